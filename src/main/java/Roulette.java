/*
 * Simulates even-money red/black betting on a roulette wheel in a Swing window, both played by
 * hand and as automated sessions that double the stake after every loss. createGUI builds the
 * buttons, text fields, settings panel, log pane and four BarChart panels, and init then resets
 * the budget and chart data; init must run after createGUI because resetLists writes into the
 * charts that createGUI creates. Manual play runs through the AL1 chip listener and the AL2
 * command dispatcher, which share the budget, bet and color fields and log every step through
 * output. The Statistics command runs calculate once per session, and both paths feed the same
 * counters, lists and chart datasets.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * All game state lives in package-visible fields that the nested listener classes read and write
 * directly, so any handler may change what another handler sees on its next event.
 */
class Roulette extends JFrame{

	private static final long serialVersionUID = 1L;
	/**
	 * budgetField text is the authoritative budget: most handlers re-read it with Integer.parseInt
	 * instead of trusting the budget field.
	 */
	JTextField budgetField; JTextField betField;
	JTextField autoAlternate;
	JTextField autoBet;
	JTextField autoRounds;
	JTextField autoGoal;
	JTextField autoSessions;
	/**
	 * doc is the styled document behind pane; output appends to it and positionCursor scrolls pane
	 * to its end.
	 */
	JTextPane pane; Document doc;
	RouletteNumbers rouletteNumbers = new RouletteNumbers();
	SimpleAttributeSet set0, set1, set2, set3, set4, set5,set6, set7,set8, set9;
	BarChart bar1, bar2, bar3, bar4;
	JButton one, two, five, ten, twentyfive, hundred;
	JButton last, clear, doubleBet, red, black, partage;
	JButton prison, next, spin, statistics, reset, help;
	JRadioButton rRed, rBlack, rGoal, rRounds, rCol, rAlter, rRand;
	JCheckBox limit;
	/**
	 * list1 counts finished losing streaks by length (index = number of consecutive losses, 20
	 * slots); list2 counts sessions that ended above, even with or below budgetReset (3 slots).
	 */
	List<Integer> list1; List<Integer> list2;
	/**
	 * bLose and bLoseCounter track the current manual losing streak until a win or Next records it
	 * in list1.
	 */
	boolean bLose = false;
	/**
	 * True between a Spin and its settlement; when Next finds it false, the chips still in
	 * betField are handed back to the budget before the session is scored.
	 */
	boolean bSubtractBetNext = false;
	/**
	 * Set while a manual bet is locked by a zero, which keeps the round number from advancing
	 * until En Prison or La Partage resolves it.
	 */
	boolean bLock = false;
	boolean bStatistics = false;
	int countRounds = 1;
	int bLoseCounter = 0;
	int budget = 0;
	int bet = 0;
	int lastBet = 0;
	/**
	 * Starting budget of a session; Next, init and init2 restore budget to it, and session results
	 * are measured against it.
	 */
	int budgetReset = 0;
	/**
	 * Manual bet color: 1 red, 2 black, 999 none chosen yet; bets placed while it is 999 are
	 * refunded instead of settled.
	 */
	int color = 999;
	/**
	 * Stake that calculate restores after a won prison spin; updated on each automated win and
	 * loss.
	 */
	int lastAutoBet = 0;
	/**
	 * Set to 1 for a locked bet of 1 so disableButtons keeps La Partage off, since half of 1
	 * rounds down to nothing.
	 */
	int betSwitch = 0;

	/**
	 * Per-outcome tallies shown in bar1; resetCounters zeroes them and both Spin and calculate
	 * increment them.
	 */
	int statCountRed=0; int statCountBlack=0;
	int statCountZero=0; int statCountWin=0;
	int statCountLose=0; int statCountPWin=0;
	int statCountPart=0;

	int sessions = 1;
	int alternateAmount = 1;
	int defaultBetAmount = 5;
	int betAmount = 5;
	int rounds = 20;
	int prisontimes = 0;
	int roundcounter = 0;
	int moneygoal = 1200;
	int startingCol = 1; //red = 1 / black = 2
	int totalGewinn = 0;
	int totalVerlust = 0;
	int totalResult = 0;
	int limitN = 0;

	int sieg = 0;
	int mode = 1;

	/**
	 * Widgets come first because init writes into budgetField, pane and the chart datasets; the
	 * header row and round number 1 are then printed so that each later output call continues that
	 * row.
	 */
	public Roulette(){

		createGUI();
		init();
		output("Round\tYour bet\tRoulette\tResult\tChange\tBudget\n", set0);
		output(""+countRounds, set0);
	}

	public void createGUI(){
		// Every button image below is looked up as a classpath resource through this loader.
		ClassLoader cls = this.getClass().getClassLoader();
		// Created here because resetLists only clears and refills list2 and would fail if it were
		// null.
		list2 = new LinkedList<Integer>();
		JPanel panel = new JPanel();
		JPanel panel1 = new JPanel(); //buttons panel
		JPanel panel2 = new JPanel(); //barchart panel
		JPanel panel3 = new JPanel();
		budgetField = new JTextField();
		budgetField.setEditable(true);
		// KL2 copies every typed value into both budget and budgetReset, so typing a budget also
		// sets the session's starting amount.
		budgetField.addKeyListener( new KL2() );
		budgetField.setPreferredSize(new Dimension( 170, 40 ) );
		budgetField.setText("" + budget);
		budgetField.setBackground (new Color(255,248,207));
		budgetField.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		budgetField.setFont(new Font("Arial", Font.PLAIN, 44));

		betField = new JTextField();
		// Read-only: the bet changes only through the chip and command buttons, and Spin, Clear,
		// Double, Last and Next parse this text back as the current bet.
		betField.setEditable(false);
		betField.setText("" + bet);
		betField.setBackground (new Color(184,207,229));
		betField.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		betField.setFont(new Font("Arial", Font.PLAIN, 28));

		red = new JButton();
		// Action commands are the strings AL2 compares against to pick its branch.
		red.setActionCommand("Red");
		red.setPreferredSize(new Dimension(80,60));
		red.setBackground (new Color(238,238,238));
		red.addActionListener( new AL2() );

		black = new JButton();
		black.setActionCommand("Black");
		black.setPreferredSize(new Dimension(80,60));
		black.setBackground (new Color(238,238,238));
		black.addActionListener( new AL2() );

		red.setIcon(new ImageIcon(cls.getResource("red.png"))); red.setPressedIcon(new ImageIcon(cls.getResource("redb.png")));
		black.setIcon(new ImageIcon(cls.getResource("black.png"))); black.setPressedIcon(new ImageIcon(cls.getResource("blackb.png")));

		red.setBorder(null); black.setBorder(null); red.setContentAreaFilled(false); black.setContentAreaFilled(false);

		spin = new JButton();
		spin.setIcon(new ImageIcon(cls.getResource("spin.png")));
		spin.setPressedIcon(new ImageIcon(cls.getResource("spinb.png")));
		spin.setActionCommand("Spin");
		spin.setPreferredSize(new Dimension(143,143));
		spin.setBackground(new Color(238,238,238));
		spin.addActionListener( new AL2());
		spin.setBorder(null);
		spin.setContentAreaFilled(false);

		one = new JButton();
		two = new JButton();
		five = new JButton();
		ten = new JButton();
		twentyfive = new JButton();
		hundred = new JButton();

		// Each chip's action command is its value, which AL1 parses to move that amount from
		// budget to bet.
		one.setActionCommand("1"); two.setActionCommand("2"); five.setActionCommand("5");
		ten.setActionCommand("10"); twentyfive.setActionCommand("25"); hundred.setActionCommand("100");
		one.setIcon(new ImageIcon(cls.getResource("1.png"))); one.setPressedIcon(new ImageIcon(cls.getResource("1b.png")));
		two.setIcon(new ImageIcon(cls.getResource("2.png"))); two.setPressedIcon(new ImageIcon(cls.getResource("2b.png")));
		five.setIcon(new ImageIcon(cls.getResource("5.png"))); five.setPressedIcon(new ImageIcon(cls.getResource("5b.png")));
		ten.setIcon(new ImageIcon(cls.getResource("10.png"))); ten.setPressedIcon(new ImageIcon(cls.getResource("10b.png")));
		twentyfive.setIcon(new ImageIcon(cls.getResource("25.png"))); twentyfive.setPressedIcon(new ImageIcon(cls.getResource("25b.png")));
		hundred.setIcon(new ImageIcon(cls.getResource("100.png"))); hundred.setPressedIcon(new ImageIcon(cls.getResource("100b.png")));

		one.setBorder(null);two.setBorder(null);five.setBorder(null);ten.setBorder(null);twentyfive.setBorder(null);hundred.setBorder(null);
		one.setContentAreaFilled(false);two.setContentAreaFilled(false);five.setContentAreaFilled(false);ten.setContentAreaFilled(false);twentyfive.setContentAreaFilled(false);hundred.setContentAreaFilled(false);

		Dimension dim1 = new Dimension(53,53);
		one.setPreferredSize(dim1);  two.setPreferredSize(dim1); five.setPreferredSize(dim1);
		ten.setPreferredSize(dim1);  twentyfive.setPreferredSize(dim1); hundred.setPreferredSize(dim1);

		one.addActionListener( new AL1() );
		two.addActionListener( new AL1() );
		five.addActionListener( new AL1() );
		ten.addActionListener( new AL1() );
		twentyfive.addActionListener( new AL1() );
		hundred.addActionListener( new AL1() );

		Color color1 = new Color(122, 138, 153);
		Font fx = new Font("Arial", Font.PLAIN, 10);
		int lineWidth = 1;
		int lineMode = TitledBorder.DEFAULT_POSITION; //title position

		// The five fields below hold the automated-session settings that calculate reads; each has
		// a key listener that copies its parsed value into a field.
		autoBet = new JTextField();
		autoBet.setEditable(true);
		autoBet.addKeyListener(new KL4());
		autoBet.setPreferredSize(new Dimension( 40, 28));
		autoBet.setText("" + defaultBetAmount);
		autoBet.setBackground (new Color(238,238,238));
		autoBet.setBorder(BorderFactory.createLineBorder(color1));
		autoAlternate = new JTextField();
		autoAlternate.setEditable(true);
		autoAlternate.addKeyListener(new KL5());
		autoAlternate.setPreferredSize(new Dimension( 40, 28 ));
		autoAlternate.setText("" + alternateAmount);
		autoAlternate.setBackground (new Color(238,238,238));
		autoAlternate.setBorder(BorderFactory.createLineBorder(color1));

		autoRounds = new JTextField();
		autoRounds.setEditable(true);
		autoRounds.addKeyListener(new KL6());
		autoRounds.setPreferredSize(new Dimension( 80, 28 ));
		autoRounds.setText("" + rounds);
		autoRounds.setBackground (new Color(238,238,238));
		autoRounds.setBorder(BorderFactory.createLineBorder(color1));

		autoGoal = new JTextField();
		autoGoal.setEditable(true);
		autoGoal.addKeyListener(new KL3());
		autoGoal.setPreferredSize(new Dimension( 40, 28 ));
		// Shows budget only until init overwrites it with moneygoal.
		autoGoal.setText("" + budget);
		autoGoal.setBackground (new Color(238,238,238));
		autoGoal.setBorder(BorderFactory.createLineBorder(color1));

		autoSessions = new JTextField();
		autoSessions.setEditable(true);
		autoSessions.addKeyListener(new KL1());
		autoSessions.setPreferredSize(new Dimension( 40, 28 ));
		autoSessions.setText("" + sessions);
		autoSessions.setBackground (new Color(238,238,238));
		autoSessions.setBorder(BorderFactory.createLineBorder(color1));

		Dimension dim2 = new Dimension(82,31);

		last = new JButton();
		last.setActionCommand("Last");
		last.setPreferredSize(dim2);
		last.addActionListener(new AL2());
				
		doubleBet = new JButton();
		doubleBet.setActionCommand("Double");
		doubleBet.setPreferredSize(dim2);
		doubleBet.addActionListener(new AL2());
		
		partage = new JButton();
		partage.setPreferredSize(dim2);
		partage.setActionCommand("La Partage");
		partage.addActionListener(new AL2());		
		// La Partage and En Prison stay disabled until a locked bet calls disableButtons.
		partage.setEnabled(false);
		
		prison = new JButton();
		prison.setActionCommand("En Prison");
		prison.setPreferredSize(dim2);
		prison.addActionListener(new AL2());
		prison.setEnabled(false);
		
		statistics = new JButton();
		statistics.setActionCommand("Statistics");
		statistics.addActionListener(new AL2());
		statistics.setPreferredSize(dim2);
		
		help = new JButton();
		help.setActionCommand("Help");
		help.addActionListener(new AL2());
		help.setPreferredSize(new Dimension(80,65));
	
		next = new JButton();
		next.setActionCommand("Next");
		next.addActionListener(new AL2());
		next.setPreferredSize(new Dimension(82,31));
		next.setBackground (new Color(238,238,238));
		next.setForeground(new Color(0,0,0));
		
		reset = new JButton();
		reset.setActionCommand("Reset");
		reset.setPreferredSize(new Dimension(80,65));
		reset.addActionListener(new AL2());
		
		// No action command is set, so Swing uses the button text "Clear" as the command AL2
		// matches.
		clear = new JButton("Clear");
		clear.addActionListener(new AL2());
        clear.setPreferredSize(new Dimension(65,30));
        betField.setPreferredSize(new Dimension(100,30));

		reset.setIcon(new ImageIcon(cls.getResource("reset.png"))); reset.setPressedIcon(new ImageIcon(cls.getResource("resetb.png")));
		last.setIcon(new ImageIcon(cls.getResource("f1a.png")));last.setPressedIcon(new ImageIcon(cls.getResource("f1b.png")));
		doubleBet.setIcon(new ImageIcon(cls.getResource("f2a.png")));doubleBet.setPressedIcon(new ImageIcon(cls.getResource("f2b.png")));
		partage.setIcon(new ImageIcon(cls.getResource("f3a.png")));partage.setPressedIcon(new ImageIcon(cls.getResource("f3b.png")));
		prison.setIcon(new ImageIcon(cls.getResource("f4a.png")));prison.setPressedIcon(new ImageIcon(cls.getResource("f4b.png")));
		statistics.setIcon(new ImageIcon(cls.getResource("f5a.png")));statistics.setPressedIcon(new ImageIcon(cls.getResource("f5b.png")));
		next.setIcon(new ImageIcon(cls.getResource("f6a.png")));next.setPressedIcon(new ImageIcon(cls.getResource("f6b.png")));
		help.setIcon(new ImageIcon(cls.getResource("help.png"))); help.setPressedIcon(new ImageIcon(cls.getResource("helpb.png")));
		statistics.setBorder(null); partage.setBorder(null); prison.setBorder(null);
		last.setBorder(null);  reset.setBorder(null); doubleBet.setBorder(null); help.setBorder(null); next.setBorder(null);
		help.setContentAreaFilled(false); last.setContentAreaFilled(false); doubleBet.setContentAreaFilled(false);
		partage.setContentAreaFilled(false); prison.setContentAreaFilled(false); statistics.setContentAreaFilled(false);
		next.setContentAreaFilled(false); reset.setContentAreaFilled(false);

		pane = new JTextPane();
		doc = pane.getStyledDocument();
		JScrollPane scrollPane = new JScrollPane(pane);

		scrollPane.setPreferredSize(new Dimension(434, 457));

		// set1 carries no attributes, so text written with it uses the pane's default style.
		set1 = new SimpleAttributeSet(); //BLACK N
		set0 = new SimpleAttributeSet(); //ITALIC L
		StyleConstants.setItalic(set0, true);
		StyleConstants.setForeground(set0, Color.lightGray);

		set2 = new SimpleAttributeSet(); //RED
		StyleConstants.setBold(set2, true);
		StyleConstants.setForeground(set2, Color.RED);

		set3 = new SimpleAttributeSet(); //BLACK
		StyleConstants.setBold(set3, true);
		StyleConstants.setForeground(set3, Color.BLACK);

		set4 = new SimpleAttributeSet(); //WINGREEN
		StyleConstants.setFontSize(set4, 16);
		StyleConstants.setBold(set4, true);
		StyleConstants.setForeground(set4,new Color(0,200,0));

		set5 = new SimpleAttributeSet(); //LOSEORANGE
		StyleConstants.setFontSize(set5, 16);
		StyleConstants.setBold(set5, true);
		StyleConstants.setForeground(set5,new Color(255,155,0));

		set6 = new SimpleAttributeSet(); //ZERO
		StyleConstants.setBold(set6, true);
		StyleConstants.setForeground(set6,new Color(0,210,90));

		set7 = new SimpleAttributeSet(); //LOCK
		StyleConstants.setFontSize(set7, 16);
		StyleConstants.setBold(set7, true);
		StyleConstants.setForeground(set7,new Color(255,215,0));

		set8 = new SimpleAttributeSet(); //UNLOCK
		StyleConstants.setFontSize(set8, 16);
		StyleConstants.setBold(set8, true);
		StyleConstants.setForeground(set8,new Color(195,215,0));

		set9 = new SimpleAttributeSet();
		StyleConstants.setBold(set9, true);
		StyleConstants.setForeground(set9, new Color(0,0,0));

		//SWING RADIOBUTTONS:

		rRounds = new JRadioButton("Rounds", true);
		// The ItemListener fields passed below are field initializers, which run before the
		// constructor body, so they are already non-null here.
		rGoal = new JRadioButton("Goal", false);
		ButtonGroup gPlayMode = new ButtonGroup();
		gPlayMode.add(rRounds); gPlayMode.add (rGoal);
		rRounds.addItemListener(UrGoal);
		rGoal.addItemListener(UrGoal);

		rRed = new JRadioButton("Red", true);
		rBlack = new JRadioButton("Black", false);
		ButtonGroup gColor = new ButtonGroup();
		gColor.add(rRed); gColor.add(rBlack);
		rRed.addItemListener(UrColor);
		rBlack.addItemListener(UrColor);

		rCol = new JRadioButton("1 Color", true);
		rAlter = new JRadioButton("Alternate", false);
		rRand = new JRadioButton("Random", false);
		ButtonGroup gBetMode = new ButtonGroup();
		gBetMode.add(rCol); gBetMode.add(rRand); gBetMode.add(rAlter);
		rCol.addItemListener(UrBet);
		rRand.addItemListener(UrBet);
		rAlter.addItemListener(UrBet);

		// Checked means limitN 0, where calculate stops a session when the next doubled bet
		// exceeds the budget; unchecked means limitN 1, where it stops after too many doublings
		// instead.
		limit = new JCheckBox("Limit Money", true);
		limit.setPreferredSize(new Dimension( 120, 34 ));
		limit.addItemListener( UrLimit );


		// Five rows of field-and-label pairs, in the same order the fields were created above.
		GridLayout grid1 = new GridLayout(5,2, 5,5);
		JPanel inner1 = new JPanel();
		inner1.setPreferredSize(new Dimension(170,140));
		inner1.setLayout(grid1);
		inner1.add(autoGoal);
		inner1.add(new JLabel("Money Goal"));
		inner1.add(autoRounds);
		inner1.add(new JLabel("Rounds"));
		inner1.add(autoSessions);
		inner1.add(new JLabel("Sessions"));
		inner1.add(autoBet);
		inner1.add(new JLabel("Default Bet"));
		inner1.add(autoAlternate);
		inner1.add(new JLabel("Alternation"));



		GridLayout grid2 = new GridLayout(2,1, 5,5);
		JPanel in2a = new JPanel();
		in2a.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder( color1, lineWidth ), "Alternate Start / 1 Color" , TitledBorder.DEFAULT_JUSTIFICATION, lineMode,
        			  fx,color1 ) );
		in2a.setPreferredSize(new Dimension(125,66));
		in2a.setLayout(grid2);
		in2a.add(rRed);
		in2a.add(rBlack);
		GridLayout grid3 = new GridLayout(3,1, 5,5);
		JPanel in3a = new JPanel();
		in3a.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder( color1, lineWidth ), "Bet Mode" , TitledBorder.DEFAULT_JUSTIFICATION, lineMode,
        		  fx,color1 ) );
		in3a.setPreferredSize(new Dimension(120,98));
		in3a.setLayout(grid3);
		in3a.add(rCol);
		in3a.add(rRand);
		in3a.add(rAlter);

		GridLayout grid4 = new GridLayout(2,1, 5,5);
		JPanel in2b = new JPanel();
		in2b.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder( color1, lineWidth ), "Play Mode" , TitledBorder.DEFAULT_JUSTIFICATION, lineMode,
        			  fx,color1 ) );
		in2b.setPreferredSize(new Dimension(125,66));
		in2b.setLayout(grid4);
		in2b.add(rRounds);
		in2b.add(rGoal);


		JPanel inner2 = new JPanel();
		JPanel inner3 = new JPanel();
		inner2.add(in2b);
		inner2.add(in2a);
		inner2.setPreferredSize(new Dimension(125,140));
		inner3.add(limit);
		inner3.add(in3a);
		inner3.setPreferredSize(new Dimension(120,140));

		// The four charts are fed through their Ddataset fields by resetLists, Spin, Next and
		// calculate.
		bar3 = new BarChart("", 3);
		bar3.chartPanel.setPreferredSize(new Dimension( 270, 140 ));
		
		bar4 = new BarChart("", 4);
		bar4.chartPanel.setPreferredSize(new Dimension( 270, 140 ));
				
		bar2 = new BarChart("", 2);
		bar2.chartPanel.setPreferredSize(new Dimension( 270, 166 ));
		
		bar1 = new BarChart("", 1);
		bar1.chartPanel.setPreferredSize(new Dimension( 270, 142 ));

		JSeparator sep = new JSeparator();
	    sep.setPreferredSize(new Dimension(170,10));
	    sep.setForeground(new Color(238,238,238));
	    sep.setBackground(new Color(238,238,238));
	    JSeparator sep2 = new JSeparator();
	    sep2.setPreferredSize(new Dimension(170,1));
	    sep2.setForeground(new Color(238,238,238));
	    sep2.setBackground(new Color(238,238,238));
	    
		panel1.add(budgetField);
		panel1.add(betField);
		panel1.add(clear);
		panel1.add(one);
		panel1.add(two);
		panel1.add(five);
		panel1.add(ten);
		panel1.add(twentyfive);
		panel1.add(hundred);
		panel1.add(red);
		panel1.add(black);
		panel1.add(spin);
		panel1.add(sep);
		panel1.add(last);
		panel1.add(doubleBet);
		panel1.add(partage);
		panel1.add(prison);
		panel1.add(statistics);
		panel1.add(next);
		panel1.add(sep2);
		panel1.add(reset);
		panel1.add(help);

		panel2.add(bar4.chartPanel);
		panel2.add(bar3.chartPanel);
		panel2.add(bar2.chartPanel);
		panel2.add(bar1.chartPanel);

		panel3.add(scrollPane);
		panel3.add(inner1);
		panel3.add(inner3);
		panel3.add(inner2);


		panel2.setPreferredSize(new Dimension( 280, 690 ));
		panel3.setPreferredSize(new Dimension( 440, 690 ));
		panel1.setPreferredSize(new Dimension( 180, 690 ));
		// Charts sit on the west side, the log and settings in the centre, and the betting
		// controls on the east side.
		panel.setLayout(new BorderLayout());
		panel.add(panel2, BorderLayout.WEST);
		panel.add(panel3, BorderLayout.CENTER);
		panel.add(panel1, BorderLayout.EAST);
		add(panel);
		addWindowListener( new WL() );
	}
	class WL extends WindowAdapter
	{
		/**
		 * Closing the window ends the whole JVM rather than just disposing of the frame.
		 */
		public void windowClosing( WindowEvent we )
		{
			System.exit(0);
		}
	}
	class KL1 implements KeyListener{

		public void keyTyped(KeyEvent ke){}
		/**
		 * Parses on key release so the field already holds the new character; text that is empty
		 * or not a number leaves sessions at its last value.
		 */
		public void keyReleased(KeyEvent ke){

			try {
				sessions = Integer.parseInt(autoSessions.getText());
			}
			catch (NumberFormatException nfe){};}
		public void keyPressed(KeyEvent ke){}
	}

	class KL2 implements KeyListener{

		public void keyTyped(KeyEvent ke){}
		/**
		 * Updates budget and budgetReset together, so the typed amount becomes the reference for
		 * scoring sessions.
		 */
		public void keyReleased(KeyEvent ke){
			try {
				budget = Integer.parseInt(budgetField.getText());
				budgetReset = budget;
			}
			catch (NumberFormatException nfe){};}
		public void keyPressed(KeyEvent ke){}
	}

	class KL3 implements KeyListener{

		public void keyTyped(KeyEvent ke){}
		public void keyReleased(KeyEvent ke){

			try {
				moneygoal = Integer.parseInt(autoGoal.getText());
			}
			catch (NumberFormatException nfe){};}
		public void keyPressed(KeyEvent ke){}
	}

	class KL4 implements KeyListener{

		public void keyTyped(KeyEvent ke){}
		/**
		 * Sets both the current and the default automated bet, so the next calculate session
		 * starts from the typed stake.
		 */
		public void keyReleased(KeyEvent ke){

			try {
				betAmount = Integer.parseInt(autoBet.getText());
				defaultBetAmount=Integer.parseInt(autoBet.getText());
			}
			catch (NumberFormatException nfe){};}
		public void keyPressed(KeyEvent ke){}
	}

	class KL5 implements KeyListener{

		public void keyTyped(KeyEvent ke){}
		public void keyReleased(KeyEvent ke){
			try {
				alternateAmount = Integer.parseInt(autoAlternate.getText());
			}
			catch (NumberFormatException nfe){};}
		public void keyPressed(KeyEvent ke){}
	}

	class KL6 implements KeyListener{

		public void keyTyped(KeyEvent ke){}
		public void keyReleased(KeyEvent ke){
			try {
				rounds = Integer.parseInt(autoRounds.getText());
			}
			catch (NumberFormatException nfe){};}
		public void keyPressed(KeyEvent ke){}
	}

	class AL1 implements ActionListener{
		/**
		 * Moves a chip from budget to bet: with 1000 in budgetField, the 25 chip leaves budget 975
		 * and raises bet by 25.
		 */
		public void actionPerformed(ActionEvent ae){
			budget = Integer.parseInt(budgetField.getText()) - Integer.parseInt(ae.getActionCommand());
			bet += Integer.parseInt(ae.getActionCommand());
			betField.setText(""+bet);
			budgetField.setText(""+budget);
		}
	}

	/**
	 * sieg 0 plays a fixed number of rounds in calculate; sieg 1 plays until the money goal is
	 * reached or the round cap is hit.
	 */
	ItemListener UrGoal  = new ItemListener(){
		public void itemStateChanged(ItemEvent e){
			if(rRounds.isSelected()) {
				sieg = 0;
			}
			else if(rGoal.isSelected()){
				sieg = 1;
			}
		}
	};

	/**
	 * mode 1 bets one fixed color, mode 2 picks red or black at random each round, and mode 3
	 * alternates colors in blocks of alternateAmount rounds.
	 */
	ItemListener UrBet  = new ItemListener(){
		public void itemStateChanged(ItemEvent e){
			if(rCol.isSelected()) {
				mode = 1;
			}
			else if(rRand.isSelected()){
				mode = 2;
			}
			else if(rAlter.isSelected()){
				mode = 3;
			}
		}
	};

	/**
	 * startingCol is the fixed color for mode 1 and the first color for mode 3.
	 */
	ItemListener UrColor  = new ItemListener(){
		public void itemStateChanged(ItemEvent e){
			if(rRed.isSelected()) {
				startingCol = 1;
			}
			else if(rBlack.isSelected()){
				startingCol = 2;
			}
		}
	};

	/**
	 * limitN selects which stopping rule calculate applies after a loss.
	 */
	ItemListener UrLimit  = new ItemListener(){
		public void itemStateChanged(ItemEvent e){
			if(limit.isSelected()) {
				limitN = 0;
			}
			else {
				limitN = 1;
			}
		}
	};

	class AL2 implements ActionListener{
		/**
		 * One listener serves every command button; each branch is a separate if keyed on the
		 * action command, and every event ends by scrolling the log to its end.
		 */
		public void actionPerformed(ActionEvent ae){
			String label = ae.getActionCommand();

			// Accepts the prison rule for a locked bet: prisontimes 1 makes the next Spin resolve
			// the bet that is still on the table, on a new log row.
			if(label.equals("En Prison")){
				bLock = false;
				output("\n", set1);
				countRounds++;
				output(""+countRounds, set0);
				prison.setEnabled(false);
				partage.setEnabled(false);
				spin.setEnabled(true);

				prisontimes = 1;
			}

			// Only records the chosen color; the bet itself stays on the table until Spin.
			if (label.equals("Red")){
				output("\tRED\n", set2);
				color = 1;
			}
			if (label.equals("Black")){
				output("\tBLACK\n", set3);
				color = 2;
			}
			// Returns half of the bet, rounded down, and writes the rest off: a bet of 5 gives
			// back 2 and logs -3.
			if (label.equals("La Partage")){
				int amount = 0;
				int amount2 = 0;
				amount2 = bet/2;
				amount = bet-amount2;
				output("\t-" + amount, set1);
				budget += amount2;
				budgetField.setText("" + budget);
				output("\t"+budget+"\n", set1);
				// The partage tally counts only when a real bet on a color was at stake.
				if(bet>0 && color != 999){
					statCountPart++;
					bar1.Ddataset.setValue( statCountPart, bar1.series8, bar1.category1 );
				}

				bet = 0;
				betField.setText("" + bet);
				enableButtons();
				bLock = false;
				bSubtractBetNext = false;
				countRounds++;
				output(""+countRounds, set0);
			}

			// Marks that a bet is in play, then settles it according to whether the En Prison rule
			// is active for this spin.
			if (label.equals("Spin")){
				bSubtractBetNext = true;

				Random generator = new Random();
				// Draws an index from 0 to 36; the value found at that slot is read as 1 for red,
				// 2 for black, and anything else as zero.
				int random = generator.nextInt(37);
				int number = rouletteNumbers.list.get(random);
				output("\t\t", set1);

				if (number == 1) {
					output("RED", set2); statCountRed++;
				}
				else if (number == 2) {
					output("BLACK", set3); statCountBlack++;
				}
				else {
					output("ZERO", set6); statCountZero++;
				}

				// With no bet or no color there are no result columns, so the row is closed right
				// after the wheel result.
				if (Integer.parseInt(betField.getText()) == 0 || color == 999) {
					output("\n", set1);
				}

				// Prison resolution: the locked bet is neither paid out nor added to the streak
				// counter here, it either survives or is lost.
				if (prisontimes == 1) {
					// A matching color frees the bet, which stays in betField for the following
					// spin without changing the budget.
					if (number == color) {
						if(bet>0 && color != 999){
							statCountPWin++;
						}
						output("\tUNLOCK\n", set8);
						bSubtractBetNext = false;
					}
					else {
						// The locked stake was already taken from the budget by the chips, so a
						// lost prison spin only clears the bet and extends the losing streak.
						output("\tLOSE", set5);
						output("\t-"+Integer.parseInt(betField.getText()), set1);
						if (bet>0 && color != 999){
							bet = 0;
							betField.setText(""+bet);
							output("\t"+budget+"\n", set1);
							statCountLose++;
							bSubtractBetNext = false;
							bLose = true;
							bLoseCounter++;
						}
					}
					// enableButtons also clears prisontimes, so the prison rule applies to exactly
					// one spin.
					enableButtons();

				}
				else {
					// Remembers the stake for the Last button; spins with nothing on the table
					// leave the previous value in place.
					if (Integer.parseInt(betField.getText()) != 0) {
						lastBet = Integer.parseInt(betField.getText());
					}
					// A win pays back the stake plus the same again: with 990 in budgetField and a
					// bet of 10, budget becomes 990 + 2*10 = 1010.
					if (number == color) {

						if(bet>0 && color != 999){
							output("\tWIN", set4);
							output("\t+"+Integer.parseInt(betField.getText()), set1);
							statCountWin++;
							// A win ends a losing streak, so its length is counted in list1 and
							// mirrored into the matching bar2 series before the streak resets.
							if (bLose){

								int tempEintrag = 0;
								tempEintrag = list1.get(bLoseCounter);
								tempEintrag++;
								list1.set(bLoseCounter, tempEintrag);
								bar2.Ddataset.setValue( tempEintrag, bar2.seriesN[bLoseCounter], bar2.category1 );

								bLose = false; bLoseCounter = 0;
							}

						}
						bSubtractBetNext = false;
						budget = Integer.parseInt(budgetField.getText()) + 2*Integer.parseInt(betField.getText());							
						budgetField.setText(""+budget);
						if(bet>0 && color != 999){
							output("\t"+budget+"\n", set1);
						}
						bet = 0;
						betField.setText(""+bet);

					}
					else if (number != color && number != 0) {

						if(bet>0 && color != 999){
							output("\tLOSE", set5);
							output("\t-"+Integer.parseInt(betField.getText()), set1);
							output("\t"+budget, set1);
							statCountLose++;
							bSubtractBetNext = false;
							bLose = true;
							bLoseCounter++;
						}
						else
						{
							// A bet without a chosen color is refunded in full rather than lost.
							budget = Integer.parseInt(budgetField.getText())+ Integer.parseInt(betField.getText());
							budgetField.setText(""+budget);
							bSubtractBetNext = false;
						}
						bet = 0;
						betField.setText(""+bet);
						output("\n", set1);
					}

					else {
						if (bet>0 && color != 999){
							output("\tLOCK", set7);
							if (bet==1) {betSwitch = 1;} //La Partage is not offered when the bet is 1
							disableButtons();
							bLock = true;
						}

						else {
							// With no real bet at stake, any chips on the table are returned and
							// the zero has no effect.
							budget = Integer.parseInt(budgetField.getText())+ Integer.parseInt(betField.getText());
							budgetField.setText(""+budget);
							bet = 0;
							betField.setText(""+bet);
							bSubtractBetNext = false;
						}

					}
				}

				bar1.Ddataset.setValue( statCountRed, bar1.series1, bar1.category1 );
				bar1.Ddataset.setValue( statCountBlack, bar1.series2, bar1.category1 );
				bar1.Ddataset.setValue( statCountZero, bar1.series3, bar1.category1 );
				bar1.Ddataset.setValue( statCountWin, bar1.series4, bar1.category1 );
				bar1.Ddataset.setValue( statCountLose, bar1.series5, bar1.category1 );
				bar1.Ddataset.setValue( statCountPWin, bar1.series7, bar1.category1 );

				// While locked, the row stays open; En Prison and La Partage print the next round
				// number themselves.
				if(!bLock){
				countRounds++;
				output(""+countRounds, set0);
				}
			}

			if (label.equals("Last")){
				// Puts the current chips back, then stakes lastBet again from the budget: with
				// budget 980, bet 20 and lastBet 10, the result is budget 990 and bet 10.
				if (lastBet != 0){
					budget = Integer.parseInt(budgetField.getText()) + Integer.parseInt(betField.getText());
					budgetField.setText(""+budget);
					bet = 0;
					betField.setText(""+bet);
					bet = lastBet;
					betField.setText(""+lastBet);
					budget = Integer.parseInt(budgetField.getText()) - bet;
					budgetField.setText(""+budget);
				}
			}
			// Restores the starting budget and clears the log, charts and tallies, including any
			// open losing streak, then starts a new table at round 1.
			if(label.equals("Reset")) {
				init();
				resetCounters();
				if (bLose){ bLose = false; bLoseCounter = 0;}
				countRounds = 1;
				output("Round\tYour bet\tRoulette\tResult\tChange\tBudget\n", set0);
				output(""+countRounds, set0);
			}
			if(label.equals("Clear")){
				// Returns every chip on the table to the budget.
				budget = Integer.parseInt(budgetField.getText()) + Integer.parseInt(betField.getText());
				budgetField.setText(""+budget);
				bet = 0;
				betField.setText(""+bet);
			}
			if(label.equals("Double")){
				// Takes the current bet again from the budget: budget 990 with bet 10 becomes
				// budget 980 with bet 20.
				int tmpDouble = Integer.parseInt(betField.getText());
				budget = Integer.parseInt(budgetField.getText()) - tmpDouble;
				bet = tmpDouble * 2;
				betField.setText(""+bet);
				budgetField.setText(""+budget);
			}

			// Ends a manual session: scores the final budget against budgetReset, records any open
			// losing streak, then restores the starting budget for the next session.
			if (label.equals("Next")){

				// Chips placed but never spun are still counted as budget when the session is
				// scored.
				if (!bSubtractBetNext){
					budget = (Integer.parseInt(budgetField.getText()) + Integer.parseInt(betField.getText()));
					budgetField.setText(""+budget);
				}
				// The session lands in one of three list2 slots (above, even, below); the distance
				// from budgetReset is added to the earned or lost total, and the result bar shows
				// their difference.
				if (budget>budgetReset) {
					int tempEintragA = 0;
					tempEintragA = list2.get(0);
					tempEintragA++;
					list2.set(0, tempEintragA);
					bar3.Ddataset.setValue( tempEintragA, bar3.seriesMore, bar3.category1 );
					
					int tempTotalG = Math.abs(budgetReset - budget);
					totalGewinn = tempTotalG+totalGewinn;
					bar4.Ddataset.setValue( totalGewinn, bar4.earned, bar4.category1 );
												
				}
				else if (budget == budgetReset){
					int tempEintragX = 0;
					tempEintragX = list2.get(1);
					tempEintragX++;
					list2.set(1, tempEintragX);
					bar3.Ddataset.setValue( tempEintragX, bar3.seriesEven, bar3.category1 );
				}
				else {
					int tempEintragB = 0;
					tempEintragB = list2.get(2);
					tempEintragB++;
					list2.set(2, tempEintragB);
					bar3.Ddataset.setValue( tempEintragB, bar3.seriesLess, bar3.category1 );
					
					int tempTotalV = Math.abs(budgetReset - budget);
					totalVerlust = tempTotalV+totalVerlust;
					bar4.Ddataset.setValue( totalVerlust, bar4.lost, bar4.category1 );
				}
				output("\n", set1);
				// A streak still open when the session ends is recorded at its current length, as
				// it would be on a win.
				if (bLose){

					int tempEintrag = 0;
					tempEintrag = list1.get(bLoseCounter);
					tempEintrag++;
					list1.set(bLoseCounter, tempEintrag);
					bar2.Ddataset.setValue( tempEintrag, bar2.seriesN[bLoseCounter], bar2.category1 );
					bLose = false; bLoseCounter = 0;
				}
				totalResult = totalGewinn-totalVerlust;
				bar4.Ddataset.setValue( totalResult, bar4.result, bar4.category1 );
								
				// Every session starts again from budgetReset, and color returns to 999 so a fresh
				// color must be picked.
				budget = budgetReset;
				budgetField.setText(""+budget);
				bet = 0;
				betField.setText(""+bet);
				bSubtractBetNext = false;
				lastBet = 0; color = 999;
				output("__________________________________________________________\n", set0);
				countRounds = 1;
				output(""+countRounds, set0);
			}
			if (label.equals("Help")){
				new SubDialog();
			}
			// Clears the log and every statistic, then runs calculate for the configured number of
			// sessions, whose charts accumulate across those sessions.
			if (label.equals("Statistics")){

				spin.setEnabled(false);
				next.setEnabled(false);
				pane.setText("");
				resetLists();
				roundcounter = 0;
				totalGewinn = 0;
				totalVerlust = 0;
				totalResult = 0;
				resetCounters();
				// sessions comes from KL1; a value of zero or less runs no session at all.
				for (int j=0; j<sessions; j++) { calculate(); bStatistics = true;}
				// init2 inside calculate re-enables Spin and Next, so they are disabled again
				// after the loop to keep manual play from mixing with the automated results.
				spin.setEnabled(false);
				next.setEnabled(false);
			}
			positionCursor();
		}
	}
	/**
	 * Moves the caret to the end so the scroll pane follows the newest log text.
	 */
	public void positionCursor(){
		pane.setCaretPosition(pane.getDocument().getLength());
	}

	/**
	 * Lock state: betting, color and spin controls go off and En Prison comes on, with La Partage
	 * also offered unless betSwitch marked a bet of 1.
	 */
	public void disableButtons() {
		one.setEnabled(false);
		two.setEnabled(false);
		five.setEnabled(false);
		ten.setEnabled(false);
		twentyfive.setEnabled(false);
		hundred.setEnabled(false);
		red.setEnabled(false);
		black.setEnabled(false);
		last.setEnabled(false);
		clear.setEnabled(false);
		doubleBet.setEnabled(false);
		next.setEnabled(false);
		spin.setEnabled(false);
		if (betSwitch == 1) {partage.setEnabled(false);} else {partage.setEnabled(true);};
		prison.setEnabled(true);
		// betSwitch is cleared so the next lock starts with La Partage available again.
		betSwitch = 0;
	}

	/**
	 * Restores normal betting; La Partage and En Prison are valid only while a bet is locked, so
	 * they are switched off here.
	 */
	public void enableButtons() {
		one.setEnabled(true);
		two.setEnabled(true);
		five.setEnabled(true);
		ten.setEnabled(true);
		twentyfive.setEnabled(true);
		hundred.setEnabled(true);
		red.setEnabled(true);
		black.setEnabled(true);
		last.setEnabled(true);
		clear.setEnabled(true);
		doubleBet.setEnabled(true);
		next.setEnabled(true);
		spin.setEnabled(true);
		partage.setEnabled(false);
		prison.setEnabled(false);
		// Ends any pending prison rule, which is why the prison branch of Spin calls this after
		// resolving.
		prisontimes = 0;
	}

	public void resetCounters(){
		statCountRed=0; statCountBlack=0;
		statCountZero=0; statCountWin=0;
		statCountLose=0; statCountPWin=0;
		statCountPart=0;

	}

	/**
	 * Rebuilds list1 and refills list2, then zeroes every series of the four charts so their bars
	 * match the emptied lists.
	 */
	public void resetLists(){
		list1 = new LinkedList<Integer>();
		if (list1!=null) {list1.clear();}
		if (list2!=null) {list2.clear();}

		// Slot 0 counts sessions above budgetReset, slot 1 even sessions, slot 2 sessions below
		// it.
		list2.add(0); list2.add(0); list2.add(0);

		bar1.Ddataset.setValue( 0, bar1.series1, bar1.category1 );
		bar1.Ddataset.setValue( 0, bar1.series2, bar1.category1 );
		bar1.Ddataset.setValue( 0, bar1.series3, bar1.category1 );
		bar1.Ddataset.setValue( 0, bar1.series4, bar1.category1 );
		bar1.Ddataset.setValue( 0, bar1.series5, bar1.category1 );
		bar1.Ddataset.setValue( 0, bar1.series7, bar1.category1 );
		bar1.Ddataset.setValue( 0, bar1.series8, bar1.category1 );
		
		// list1 gets one slot per streak length 0 to 19, and the loop zeroes bar2.seriesN at the
		// same indexes, so seriesN must hold at least 20 entries.
		for (int i=0; i<20; i=i+1){
			list1.add(0);
			bar2.Ddataset.setValue( 0, bar2.seriesN[i], bar2.category1 );
		}
		
		bar3.Ddataset.setValue( 0, bar3.seriesMore, bar3.category1 );
		bar3.Ddataset.setValue( 0, bar3.seriesEven, bar3.category1 );
		bar3.Ddataset.setValue( 0, bar3.seriesLess, bar3.category1 );
		
		bar4.Ddataset.setValue( 0, bar4.earned, bar4.category1 );
		bar4.Ddataset.setValue( 0, bar4.lost, bar4.category1 );
		bar4.Ddataset.setValue( 0, bar4.result, bar4.category1 );
				
		totalGewinn = 0; totalVerlust = 0; totalResult = 0;
	}

	/**
	 * Full reset used at startup and by the Reset button: restores the budget, clears the bet, the
	 * color and the log, and re-enables betting.
	 */
	public void init() {

		// A budgetReset of 0 means no budget was ever typed, so 1000 becomes both the budget and
		// the starting amount.
		if (budgetReset != 0) {budget = budgetReset;}
		else { budget = 1000; budgetReset = 1000;}
		bet = 0;
		betField.setText(""+bet);
		color = 999;
		budgetField.setText(""+budget);
		pane.setText("");
		lastBet = 0;
		autoGoal.setText(""+moneygoal);
		enableButtons();
		bLock = false;
		bSubtractBetNext = false;
		next.setEnabled(true);
		resetLists();
	}

	/**
	 * Per-session reset for calculate: like init, but it keeps the log and the charts so several
	 * sessions stack up.
	 */
	public void init2() {
		if (budgetReset != 0) {budget = budgetReset;}
		else { budget = 1000; budgetReset = 1000;}
		bet = 0;
		betField.setText(""+bet);
		color = 999;
		budgetField.setText(""+budget);
		// roundcounter is 0 only before the first session of a Statistics run; later sessions
		// still hold the previous session's count and get a separator line instead of the header.
		if (roundcounter == 0) {
		output("Round\tYour bet\tRoulette\tResult\tBudget\tNext bet\n", set0);
		}
		else{output("__________________________________________________________\n", set0);}
		lastBet = 0;
		autoGoal.setText(""+moneygoal);
		enableButtons();
	}

	/**
	 * Plays one automated session: each round bets betAmount on startColor, doubles the stake
	 * after a loss and returns to the default after a win, with zero handled by the prison rule.
	 */
	public void calculate(){

		init2();
		// verdopplung counts consecutive lost rounds; it indexes list1 and bar2 when a streak
		// ends.
		int verdopplung = 0;
		lastAutoBet = defaultBetAmount;
		int counter = 0;
		// Local copy, so mode 2 and mode 3 changes last only for this session.
		int startColor = startingCol;
		boolean lose = false;

		// Goal mode caps the session at 10000 rounds; otherwise the round count is re-read from
		// the field.
		if (sieg==1){rounds = 10000;} else {rounds = Integer.parseInt(autoRounds.getText());}


		roundcounter = 0;
		boolean prisonloop = false;
		for (int j=0; j < rounds; j++) {
			roundcounter++;
			output(roundcounter+"\t", set1);
			Random generator = new Random();
			int random = generator.nextInt(37);
			int number = rouletteNumbers.list.get(random);
			// Color choice is skipped on a prison round, so the locked bet is resolved on the same
			// color it was placed on.
			if (prisonloop==false) {
			if (mode==2){
					Random generator2 = new Random();
					int random2 = generator2.nextInt(2);
					if (random2 == 0) {startColor = 1;} else {startColor = 2;}
				}
			// Switches color after alternateAmount rounds: with alternateAmount 2 and red first,
			// counter runs 1, 2, 3→1, 2, 3→1, giving red, red, black, black, red.
			if (mode == 3){
					if (startColor == 1) {
						counter++;
						if (counter > alternateAmount) {counter = 1; startColor = 2;}
					} else {
						counter++;
						if (counter > alternateAmount) {counter = 1; startColor = 1;}
					}
				}
				}

			// The stake returns to the default after any win; the two limit checks below apply
			// only while a losing streak is running.
			if (lose == false){betAmount = defaultBetAmount;}

			else if (limitN==0) {//limit auf geld
				// Stops once the doubled stake exceeds the budget: with budget 30 and betAmount 40
				// the session ends, after recording the streak so the closing check after the loop
				// does not count it a second time.
				if(budget-betAmount<0) {
				     if( verdopplung!=0) {
						int tempEintrag = 0;
						tempEintrag = list1.get(verdopplung);
						tempEintrag++;
						list1.set(verdopplung, tempEintrag);
						bar2.Ddataset.setValue( tempEintrag, bar2.seriesN[verdopplung], bar2.category1 );
						}
						verdopplung = 0;
						output("Out of Money!\n",set0);
						break;}
			}
			else if (verdopplung>18) {//limit on the number of doublings
						// Stops after 19 straight losses, when a default bet of 5 has grown to 5 *
						// 2^19 = 2621440; index 19 is the last slot of list1.
						int tempEintrag = 0;
						tempEintrag = list1.get(verdopplung);
						tempEintrag++;
						list1.set(verdopplung, tempEintrag);
						bar2.Ddataset.setValue( tempEintrag, bar2.seriesN[verdopplung], bar2.category1 );
						verdopplung = 0;
						output("Session aborted. Bet amount too high!\n",set0);
						break;
			}

			// Row columns: round number, color bet on, wheel result, outcome, budget, and the
			// stake for the next round.
			if (startColor == 1) {output("RED\t", set2);} else {output("BLACK\t", set3);}

			if (number == 1) {
				output("RED\t", set2);
				statCountRed++;
			}
			else if (number == 2) {
				output("BLACK\t", set3);
				statCountBlack++;
			}
			else {
				output("ZERO\t", set6);
				statCountZero++;
			}


			// Outside prison, a match wins, a different color loses, and the remaining case is a
			// zero that locks the bet.
			if (prisonloop==false){
			if (number == startColor) {
				// Unlike manual play, the stake was not deducted beforehand, so a win adds only
				// the net gain of betAmount.
				budget += betAmount;
				lose = false;
				output("WIN", set4);
				output("\t"+budget,set1);
				output("\t"+defaultBetAmount+ "\n", set1);
				lastAutoBet = defaultBetAmount;
				if( verdopplung!=0) {
						int tempEintrag = 0;
						tempEintrag = list1.get(verdopplung);
						tempEintrag++;
						list1.set(verdopplung, tempEintrag);
						bar2.Ddataset.setValue( tempEintrag, bar2.seriesN[verdopplung], bar2.category1 );
						}
				verdopplung = 0;
				statCountWin++;
			}
			else if (number != startColor && number != 0) {
				// The loss is taken first and the stake doubled after, so the logged next bet is
				// already the doubled amount.
				budget -= betAmount; betAmount *= 2; lose = true;
				output("LOSE", set5);
				output("\t"+budget,set1);
				output("\t"+betAmount+ "\n", set1);
				lastAutoBet = betAmount;
				verdopplung++;
				statCountLose++;

			}
			else {
				// A zero holds the bet without changing the budget; the next round resolves it
				// under the prison rule.
				prisonloop = true;
				output("PRIS", set7);
				output("\t"+budget,set1);
				output("\t"+betAmount+ "\n", set1);
				// A zero on the final round of a fixed-length session can no longer be resolved,
				// so La Partage settles it: a bet of 5 costs 5 - 5/2 = 3.
				if (sieg!=1 && j==rounds-1)  {
						budget -= (betAmount - betAmount/2);
						prisonloop = false;
						output("Prison on last round - La Partage: " + budget + "\n",set0);
						statCountPart++;
				}
			}
			}
			else {
			// A won prison round only frees the stake: the budget stays the same and the next
			// stake is set back to lastAutoBet.
			if (number == startColor) {
						betAmount=lastAutoBet;
						output("PWIN", set8);
						output("\t"+budget,set1);
						output("\t"+betAmount+ "\n", set1);
						statCountPWin++;
					}

			else {
				// Any other number, including another zero, loses the locked stake and doubles as
				// an ordinary loss would.
				budget -= betAmount; betAmount *= 2; lastAutoBet = betAmount; lose = true;
				output("PLOS", set5);
				output("\t"+budget,set1);
				output("\t"+betAmount+ "\n", set1);
				verdopplung++;
				statCountLose++;
			}
			// The prison rule covers a single round, whatever its outcome.
			prisonloop = false;
			} //prison if end

			budgetField.setText(""+budget);
			// The goal test reads both values back from the text fields, which is why budgetField
			// is updated just before it.
			if (sieg==1&& Integer.parseInt(budgetField.getText())>=Integer.parseInt(autoGoal.getText())) {output("Money Goal reached!\n",set0); break;}

		}
		// Scores the finished session into list2 and the earned, lost and result totals the same
		// way Next does for manual play.
		if (budget>budgetReset) {
				int tempEintragA = 0;
				tempEintragA = list2.get(0);
				tempEintragA++;
				list2.set(0, tempEintragA);
				bar3.Ddataset.setValue( tempEintragA, bar3.seriesMore, bar3.category1 );
				
				int tempTotalG = Math.abs(budgetReset - budget);
				totalGewinn = tempTotalG+totalGewinn;
				bar4.Ddataset.setValue( totalGewinn, bar4.earned, bar4.category1 );
				
			}
			else if (budget == budgetReset){
				int tempEintragB = 0;
				tempEintragB = list2.get(1);
				tempEintragB++;
				list2.set(1, tempEintragB);
				bar3.Ddataset.setValue( tempEintragB, bar3.seriesEven, bar3.category1 );
			}
			else {
				int tempEintragX = 0;
				tempEintragX = list2.get(2);
				tempEintragX++;
				list2.set(2, tempEintragX);
				bar3.Ddataset.setValue( tempEintragX, bar3.seriesLess, bar3.category1 );
				int tempTotalV = Math.abs(budgetReset - budget);
				totalVerlust = tempTotalV+totalVerlust;
				bar4.Ddataset.setValue( totalVerlust, bar4.lost, bar4.category1 );
			}
			budgetField.setText(""+budget);

			bar1.Ddataset.setValue( statCountRed, bar1.series1, bar1.category1 );
			bar1.Ddataset.setValue( statCountBlack, bar1.series2, bar1.category1 );
			bar1.Ddataset.setValue( statCountZero, bar1.series3, bar1.category1 );
			bar1.Ddataset.setValue( statCountWin, bar1.series4, bar1.category1 );
			bar1.Ddataset.setValue( statCountLose, bar1.series5, bar1.category1 );
			bar1.Ddataset.setValue( statCountPWin, bar1.series7, bar1.category1 );
			bar1.Ddataset.setValue( statCountPart, bar1.series8, bar1.category1 );

			totalResult = totalGewinn-totalVerlust;
			bar4.Ddataset.setValue( totalResult, bar4.result, bar4.category1 );

			// A streak still open when the session ends counts at its current length.
			if (verdopplung!=0) {
			int tempEintrag = 0;
			tempEintrag = list1.get(verdopplung);
			tempEintrag++;
			list1.set(verdopplung, tempEintrag);
			bar2.Ddataset.setValue( tempEintrag, bar2.seriesN[verdopplung], bar2.category1 );
			}


	}




	public void output(String str, SimpleAttributeSet sas){ //set0 = grey italic, set1 = black N, set2 = red, set3 = black, set4 = winGreen,
	//set5 = loseOrange, set6 = zero green, set7 = prison gold, set8 = unlock yellow-green, set9 = black bold

		try{
			// Always appends at the current end of the document, so log text appears strictly in
			// call order.
			doc.insertString(doc.getLength(), str, sas);
		}
		catch (BadLocationException ble){
			System.out.println("BadLocationException happened!");
		}
	}

	/**
	 * Sets the default fonts before the frame is built so the new components pick them up, then
	 * shows the fixed-size window centred on the screen.
	 */
	public static void main(String[] args){

		Font standard = new Font("Arial", Font.PLAIN, 12  );
		Font bold = new Font("Arial", Font.BOLD, 12);
		Font big = new Font("Arial", Font.PLAIN, 24);
		// UIManager defaults affect only components created after these calls.
		UIManager.put("Label.font", bold);
		UIManager.put(  "RadioButton.font", standard );
		UIManager.put(  "CheckBox.font", standard );
		UIManager.put(  "Button.font", standard );
		UIManager.put(  "TextField.font", big );




		Roulette roulette = new Roulette();
		roulette.setTitle("Roulette Statistics");
		roulette.setSize(900,645);
		roulette.setResizable(false);
		roulette.setLocationRelativeTo(null);
		roulette.setVisible(true);
	}

}
