/*
 * Shows a modal help dialog with a header strip and a scrollable manual image. The constructor
 * builds the header from the about.png icon and a read-only text area, puts an ImagePanel inside a
 * scroll pane, then sizes, centres and shows the dialog. Because the dialog is application-modal
 * and made visible at the end of the constructor, `new SubDialog()` does not return until the user
 * closes it. ImagePanel loads handbook.png each time it paints and sets its own sizes from that
 * image.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class SubDialog extends JDialog
{
    private static final long serialVersionUID = 1L;

    public SubDialog()
    {
        // start configuration
        setLayout (new BorderLayout ());
        // Application modality blocks input to every other window in the application while the
        // dialog is open.
        setModalityType (Dialog.ModalityType.APPLICATION_MODAL);
           
        // resource file
        ClassLoader loader = getClass().getClassLoader();
        // Looks the image up on the classpath, so about.png must sit at the resource root.
        URL imageURL = loader.getResource("about.png");
        ImageIcon icon = new ImageIcon(imageURL);
            
        // create the swing image component
        JLabel imageLabel = new JLabel(icon);
            
        JPanel topPanel = new JPanel();
            
        JTextArea textArea = new JTextArea("\n"+
                                           "   Roulette - Version 1.0\t\u00a9 2009 Jane Doe\n"+
                                           "   for Windows, Linux\tjane.doe@mail.example\n");
            
        textArea.setEditable(false);
        textArea.setBackground(Color.BLACK);
        textArea.setForeground(Color.WHITE);
                
        imageLabel.setSize (200,64);
            
        topPanel.setLayout(new BorderLayout ());
        topPanel.add (imageLabel, BorderLayout.WEST);
        topPanel.add (textArea, BorderLayout.CENTER);
        topPanel.setBackground(Color.BLACK);
        
        this.add (topPanel, BorderLayout.NORTH);
        
        JPanel imagePanel = new ImagePanel();
        JScrollPane scrollPane = new JScrollPane(imagePanel);
        // Fixes the visible area of the manual, and the image scrolls inside it.
        scrollPane.setPreferredSize(new Dimension(624, 435));
        this.add(scrollPane, BorderLayout.CENTER);
        // Ten pixels per wheel notch or arrow click; the default step for a plain panel is much
        // smaller.
        scrollPane.getVerticalScrollBar().setUnitIncrement(10);

        this.setTitle("Help");
        this.setPreferredSize(new Dimension(624,500));
        this.setResizable(false);
        // pack must run before setLocationRelativeTo so the dialog is centred on screen with its
        // final size.
        this.pack ();
        this.setLocationRelativeTo(null);
        // Disposing on close frees the window, so each help request needs a new SubDialog.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setVisible(true);
     }

    /**
     * A panel that paints the manual image and takes its preferred, minimum and maximum size from
     * that image.
     */
    class ImagePanel extends JPanel
    {
        private static final long serialVersionUID = 1L;
        
		Image imag;
		  
		@Override
		public void paintComponent(Graphics g)
		{
	   		// resource file
	   		ClassLoader loader = getClass().getClassLoader();
	   		URL imageURL = loader.getResource("handbook.png");
	   		// ImageIcon waits for the image to load, so getWidth and getHeight on the next line
	   		// return real dimensions.
	   		Image imag = new ImageIcon(imageURL).getImage();
		  
	   		Dimension size = new Dimension(imag.getWidth(null), imag.getHeight(null));
	   		// The preferred size tells the scroll pane how far the content extends and so sets the
	   		// scroll range.
	   		this.setPreferredSize(size);
	   		this.setMinimumSize(size);
	   		this.setMaximumSize(size);
	   		this.setSize(600, 2325);
		  
	   		// The image is drawn at the panel's top-left corner at its natural size, with no
	   		// scaling.
	   		g.drawImage(imag, 0, 0, null);
		}
   }
}
