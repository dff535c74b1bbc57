/*
 * Builds a JFreeChart vertical bar chart wrapped in a ChartPanel, styled by an integer mode chosen
 * at construction. The constructor stores the mode, creates an empty DefaultCategoryDataset, and
 * passes it to createChart. createChart adds a title, series colours or bar outlines, and integer
 * axis ticks for that mode. The label strings set in createDataset are kept as fields. Because the
 * chart holds the same dataset object as Ddataset, values added to Ddataset later show up in the
 * panel without rebuilding the chart.
 */
import java.awt.Color;
import java.awt.Font;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class BarChart
{
    ChartPanel chartPanel;
    
    JFreeChart chart;

    CategoryDataset dataset;
	   
    /**
     * Refers to the same object as dataset; it is kept in its concrete type so rows can be added
     * and changed.
     */
    DefaultCategoryDataset Ddataset;
    
    String series1;
    String series2;
    String series3;
    String series4;
    String series5;
    String series7;
    String series8;
    String seriesMore;
    String seriesEven;
    String seriesLess;
    String earned;
    String lost;
    String result;

    String category1;
    String[] seriesN;
    
    /**
     * Selects the styling branch in createChart; 1 to 4 each get a title and styling, and any
     * other value gets neither.
     */
    int modus;
    
	public BarChart(String title, int mode)
	{
		// Must be set before createChart, which reads it through its parameter.
		modus = mode;
		
        dataset = createDataset();
       
        chart = createChart(dataset, modus);
            
        chartPanel = new ChartPanel(chart);
	}
    
    /**
     * Fills the label fields and returns a new dataset with no rows, so the chart starts with no
     * bars until values are added.
     */
    private CategoryDataset createDataset()
    {
        series1 = "Red";
        series2 = "Black";
        series3 = "Zero";
        series4 = "Win";
        series5 = "Lose";
        series7 = "PWin";
        series8 = "Part";
        seriesMore = "More";
        seriesEven = "Even";
        seriesLess = "Less";
        earned = "Earned";
        lost = "Lost";
        result = "Result";
        seriesN = new String[21];
        for (int i = 0; i < 20; i++)
            seriesN[i] = ""+i;
	    
	    category1 = "";
	    
	    Ddataset = new DefaultCategoryDataset();
	    
        return Ddataset;
    }
    
    private JFreeChart createChart(CategoryDataset dataset, int modus)
    {
        // The arguments are chart title, category axis label, value axis label, dataset,
        // orientation, legend, tooltips and URLs; the legend must be on for getLegend(0) below.
        JFreeChart chart = ChartFactory.createBarChart
        (
            "",
            "",
            "",  
            dataset,          
            PlotOrientation.VERTICAL,
            true, true, false
        );

        CategoryPlot plot = chart.getCategoryPlot();
        
        // An empty TextTitle is set first so that the later setTitle(String) calls only change its
        // text and keep this font.
        chart.setTitle(new TextTitle("", new Font("Verdana", Font.PLAIN, 12)));
     	
        chart.getLegend(0).setItemFont(new Font("Tahoma", Font.PLAIN, 12));
	    
        if (modus == 1)
        {
	        chart.setTitle("Colors drawn");
	
		    // Series indexes follow the order in which row keys are first added to the dataset, so
		    // index 0 is the first series added.
		    plot.getRenderer().setSeriesPaint(0, new Color(200,0,0));
		    plot.getRenderer().setSeriesPaint(1, new Color(0,0,0));
		    plot.getRenderer().setSeriesPaint(2, new Color(255,255,0));
		    plot.getRenderer().setSeriesPaint(3, new Color(0,200,0));
		    plot.getRenderer().setSeriesPaint(4, new Color(240,120,0));
		    plot.getRenderer().setSeriesPaint(5, new Color(160,160,0));
		    plot.getRenderer().setSeriesPaint(6, new Color(0,0,255));
        }
	    
        if (modus == 2)
        {
	        chart.setTitle("Consecutive duplications");
	        
			// The cast holds because createBarChart gives the plot a BarRenderer.
			BarRenderer renderer = (BarRenderer) plot.getRenderer();	
	        renderer.setShadowVisible(false);
	        renderer.setBarPainter(new StandardBarPainter());
	        renderer.setDrawBarOutline(true);
	        // Only series 0 to 19 get a black outline; any later series uses the renderer's
	        // default outline paint.
	        for (int i = 0; i < 20; i++)
	        {
	        	renderer.setSeriesOutlinePaint(i, Color.BLACK);
	        }
        }
	    
        if (modus == 3)
        {
	        chart.setTitle("Total sessions");
		    plot.getRenderer().setSeriesPaint(0, new Color(0,200,0));
		    plot.getRenderer().setSeriesPaint(1, new Color(255,155,0));
		    plot.getRenderer().setSeriesPaint(2, new Color(200,0,0));
        }
        
        if (modus == 4)
        {
	        chart.setTitle("Total money");
		    plot.getRenderer().setSeriesPaint(0, new Color(0,200,0));
		    plot.getRenderer().setSeriesPaint(1, new Color(200,0,0));
		    plot.getRenderer().setSeriesPaint(2, new Color(255,155,0));
        }
        
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // Integer tick units keep the range axis from showing fractional steps such as 0.5 for
        // counts.
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        // A null background paint leaves the area around the plot unpainted, so the container
        // behind it shows through.
        chart.setBackgroundPaint(null);
        
        return chart;     
    }
}
