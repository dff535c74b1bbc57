/*
 * Tests the roulette window by pressing its buttons, typing into its fields and reading back the
 * budget and bet fields, the log document and the bar chart counts. Each test gets a new window
 * from open(), and close() disposes of it. wheel() fills the shared pocket list with one value, so
 * every spin lands on a known colour whichever pocket is picked. simulatedBets() reads the
 * automatic runs back out of the log's tab-separated rows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.MediaTracker;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the window as main() builds it: buttons are pressed with doClick and fields are typed
 * into and then handed a key release, as a user's typing does. The wheel is forced by filling
 * every pocket with one colour: 1 red, 2 black, 0 zero.
 */
public class RouletteTest {

	/**
	 * A new window for each test, so chip, log and chart state never carries over from one test to
	 * the next.
	 */
	Roulette r;

	@Before
	public void open() {
		r = new Roulette();
	}

	@After
	public void close() {
		r.dispose();
	}

	void wheel(int colour) {
		// Arrays.asList gives a fixed-size list that still supports set, so fill keeps all 37
		// pockets and changes only their colours.
		Collections.fill(r.rouletteNumbers.list, colour);
	}

	void type(JTextField field, String text) {
		field.setText(text);
		// setText fires no key events, so each listener's keyReleased is called by hand, with an
		// undefined key code and character, after the text is in place.
		for (KeyListener kl : field.getKeyListeners()) {
			kl.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED));
		}
	}

	void click(JButton... buttons) {
		// doClick runs the button's action listeners before it returns, so each press takes effect
		// before the next button in the list is pressed.
		for (JButton b : buttons) {b.doClick(0);}
	}

	String log() throws BadLocationException {
		// The whole text of the log, from offset 0 to its current length.
		return r.doc.getText(0, r.doc.getLength());
	}

	int count(BarChart chart, String series) {
		// Reads the number held for one series under the chart's category1 and truncates it to an
		// int.
		return chart.Ddataset.getValue(series, chart.category1).intValue();
	}

	String budget() {
		return r.budgetField.getText();
	}

	String bet() {
		return r.betField.getText();
	}

	/** The "Your bet" column of the simulated rounds in the log. */
	List<String> simulatedBets() throws BadLocationException {
		List<String> bets = new ArrayList<String>();
		for (String line : log().split("\n")) {
			String[] cells = line.split("\t");
			// Only rows whose first cell is all digits and that have more than two cells count, so
			// the "Round" header and the bare round number on the last line are skipped. For
			// example, a row reading 3, RED and then the other columns adds "RED".
			if (cells.length > 2 && cells[0].matches("\\d+")) {bets.add(cells[1]);}
		}
		return bets;
	}

	@Test
	public void startsWithFullBudgetAndRoundOne() throws Exception {
		assertEquals("1000", budget());
		assertEquals("0", bet());
		// A new window shows the header row and the number of the first round, with nothing after
		// it.
		assertEquals("Round\tYour bet\tRoulette\tResult\tChange\tBudget\n1", log());
	}

	@Test
	public void wheelHasOneZeroAndEighteenPocketsOfEachColour() {
		assertEquals(0, (int) r.rouletteNumbers.list.get(0));
		// With one zero and 18 pockets of each colour, the wheel has 1 + 18 + 18 = 37 pockets.
		assertEquals(18, Collections.frequency(r.rouletteNumbers.list, 1));
		assertEquals(18, Collections.frequency(r.rouletteNumbers.list, 2));
	}

	@Test
	public void chipsMoveFromBudgetToBet() {
		click(r.twentyfive);
		assertEquals("25", bet());
		// 1000 - 25 = 975, and after the five-chip 970 with a bet of 30.
		assertEquals("975", budget());
		click(r.five);
		assertEquals("30", bet());
		assertEquals("970", budget());
		// with no budget in the field a chip is refused rather than added for free
		r.budgetField.setText("");
		// An empty budget field makes the chip press throw NumberFormatException, which is
		// swallowed here. Only the unchanged bet is checked.
		try {click(r.one);} catch (NumberFormatException e) {}
		assertEquals("30", bet());
	}

	@Test
	public void winOnRedPaysTheStakeTwice() throws Exception {
		wheel(1);
		click(r.twentyfive, r.red, r.spin);
		// The 25 stake comes back with 25 more: 975 + 50 = 1025.
		assertEquals("1025", budget());
		assertEquals("0", bet());
		assertTrue(log().contains("WIN"));
		assertEquals(1, count(r.bar1, r.bar1.series4));
		assertEquals(1, count(r.bar1, r.bar1.series1));
	}

	@Test
	public void losingStreakIsCountedAtItsLengthWhenTheWinComes() throws Exception {
		wheel(2);
		// Two lost bets of 25 leave 950. The two-loss streak is not counted yet because no win has
		// ended it.
		click(r.twentyfive, r.red, r.spin, r.twentyfive, r.spin);
		assertEquals("950", budget());
		assertTrue(log().contains("LOSE"));
		assertEquals(0, count(r.bar2, r.bar2.seriesN[2]));
		wheel(1);
		click(r.twentyfive, r.spin);
		// 950 - 25 + 50 = 975, and the win records the streak under its length of two.
		assertEquals("975", budget());
		assertEquals(1, count(r.bar2, r.bar2.seriesN[2]));
		assertEquals(2, count(r.bar1, r.bar1.series5));
	}

	@Test
	public void chipsWithoutColourGoBackToTheBudget() {
		// On an all-black wheel, and again on an all-zero wheel, chips with no colour picked come
		// back to the budget.
		for (int colour : new int[] {2, 0}) {
			wheel(colour);
			click(r.twentyfive, r.spin);
			assertEquals("1000", budget());
			assertEquals("0", bet());
		}
		assertEquals(0, count(r.bar1, r.bar1.series4));
		assertEquals(0, count(r.bar1, r.bar1.series5));
		assertTrue(r.spin.isEnabled());
	}

	@Test
	public void zeroLocksTheBetUntilLaPartage() throws Exception {
		wheel(0);
		click(r.twentyfive, r.red, r.spin);
		assertTrue(log().contains("LOCK"));
		assertTrue(r.partage.isEnabled());
		assertTrue(r.prison.isEnabled());
		for (JButton b : new JButton[] {r.spin, r.next, r.one, r.red, r.black, r.last, r.clear, r.doubleBet}) {
			assertFalse(b.isEnabled());
		}
		click(r.partage);
		// La partage returns half the locked 25, rounded down: 975 + 12 = 987.
		assertEquals("987", budget());
		assertEquals("0", bet());
		assertEquals(1, count(r.bar1, r.bar1.series8));
		assertTrue(r.spin.isEnabled());

		// After a plain spin that lands on the zero again with a new bet, la partage stays off
		// while en prison is still offered.
		click(r.one, r.spin);
		assertFalse(r.partage.isEnabled());
		assertTrue(r.prison.isEnabled());
	}

	@Test
	public void enPrisonFreesTheChipsOnAMatchAndLosesThemOnAMiss() throws Exception {
		wheel(0);
		// En prison keeps the 25 locked. A red spin then frees it back onto the table, leaving the
		// budget at 975.
		click(r.twentyfive, r.red, r.spin, r.prison);
		wheel(1);
		click(r.spin);
		assertTrue(log().contains("UNLOCK"));
		assertEquals("25", bet());
		assertEquals("975", budget());
		assertEquals(1, count(r.bar1, r.bar1.series7));

		wheel(0);
		// A second lock followed by a black spin loses the chips, so the bet drops to 0 and the
		// budget stays at 975.
		click(r.spin, r.prison);
		wheel(2);
		click(r.spin);
		assertEquals("0", bet());
		assertEquals("975", budget());
		assertEquals(1, count(r.bar1, r.bar1.series5));
	}

	@Test
	public void lastDoubleAndClearMoveChipsAsTheirCommentsSay() {
		wheel(2);
		// The spin with no colour returns the 25, and the ten-chip then leaves 990. Last puts back
		// the previous bet of 25: 990 + 10 - 25 = 975.
		click(r.twentyfive, r.spin, r.ten);
		assertEquals("990", budget());
		click(r.last);
		assertEquals("25", bet());
		assertEquals("975", budget());
		click(r.clear, r.ten, r.doubleBet);
		assertEquals("20", bet());
		assertEquals("980", budget());
		click(r.clear);
		assertEquals("0", bet());
		assertEquals("1000", budget());
		click(r.ten);
		r.budgetField.setText("");
		// Doubling with an empty budget field throws NumberFormatException, and the bet stays at
		// 10.
		try {click(r.doubleBet);} catch (NumberFormatException e) {}
		assertEquals("10", bet());
	}

	@Test
	public void typedBudgetIsWhereNextAndResetReturn() {
		// A typed budget of 500 becomes the amount that Next and Reset restore, each after undoing
		// a 25 chip.
		type(r.budgetField, "500");
		click(r.twentyfive, r.next);
		assertEquals("500", budget());
		click(r.twentyfive, r.reset);
		assertEquals("500", budget());
	}

	@Test
	public void nextCountsSessionsAndMoney() {
		wheel(1);
		// The three sessions end 25 up, with no bets, and 25 down. This gives one of each session
		// result, 25 earned, 25 lost and a net of 0.
		click(r.twentyfive, r.red, r.spin, r.next);
		assertEquals("1000", budget());
		click(r.next);
		wheel(2);
		click(r.twentyfive, r.red, r.spin, r.next);
		assertEquals("1000", budget());
		assertEquals(1, count(r.bar3, r.bar3.seriesMore));
		assertEquals(1, count(r.bar3, r.bar3.seriesEven));
		assertEquals(1, count(r.bar3, r.bar3.seriesLess));
		assertEquals(25, count(r.bar4, r.bar4.earned));
		assertEquals(25, count(r.bar4, r.bar4.lost));
		assertEquals(0, count(r.bar4, r.bar4.result));
		// the losing streak still open at Next is recorded
		assertEquals(1, count(r.bar2, r.bar2.seriesN[1]));
	}

	@Test
	public void resetClearsLogCountersAndCharts() throws Exception {
		wheel(1);
		click(r.twentyfive, r.red, r.spin, r.next, r.reset);
		assertEquals("Round\tYour bet\tRoulette\tResult\tChange\tBudget\n1", log());
		assertEquals("1000", budget());
		assertEquals(0, count(r.bar1, r.bar1.series1));
		assertEquals(0, count(r.bar3, r.bar3.seriesMore));
		assertEquals(0, count(r.bar4, r.bar4.earned));
		click(r.spin);
		assertEquals(1, count(r.bar1, r.bar1.series1));
		// a bet held by a zero is let go by Reset, so Next refunds the chips placed after it
		wheel(0);
		click(r.twentyfive, r.red, r.spin, r.reset, r.ten, r.next);
		assertEquals(0, count(r.bar3, r.bar3.seriesLess));
		assertEquals(1, count(r.bar3, r.bar3.seriesEven));
	}

	@Test
	public void helpOpensTheDialogWithItsImages() throws Exception {
		// The click is posted to the event thread, so this thread stays free to poll for the
		// dialog for up to 100 × 100 ms.
		SwingUtilities.invokeLater(() -> r.help.doClick(0));
		SubDialog dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w instanceof SubDialog && w.isShowing()) {dialog = (SubDialog) w;}
			}
		}
		assertNotNull(dialog);
		try {
			assertEquals("Help", dialog.getTitle());
			JLabel about = find(dialog, JLabel.class);
			assertEquals(MediaTracker.COMPLETE, ((ImageIcon) about.getIcon()).getImageLoadStatus());
			assertEquals(200, about.getIcon().getIconWidth());
			// the handbook panel takes the size of handbook.png once it has painted it
			SubDialog.ImagePanel handbook = find(dialog, SubDialog.ImagePanel.class);
			// Waits up to 50 × 100 ms for the panel to take the image's size.
			for (int i = 0; i < 50 && !handbook.getPreferredSize().equals(new Dimension(600, 2325)); i++) {Thread.sleep(100);}
			assertEquals(new Dimension(600, 2325), handbook.getPreferredSize());
		}
		finally {
			SubDialog shown = dialog;
			// invokeAndWait lets the closing event be handled before the dialog is checked
			// afterwards.
			SwingUtilities.invokeAndWait(() -> shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)));
		}
		// closing the dialog disposes of it, not merely hides it
		assertFalse(dialog.isDisplayable());
	}

	<T> T find(Container c, Class<T> type) {
		// Searches depth-first in component order and returns the first match, or null if there is
		// none.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {return type.cast(child);}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {return found;}
			}
		}
		return null;
	}

	@Test
	public void statisticsRunsTheTypedSessionsAndRounds() throws Exception {
		wheel(1);
		type(r.autoSessions, "3");
		type(r.autoRounds, "20");
		click(r.statistics);
		// Three sessions of 20 rounds on an all-red wheel each end ahead, 100 each for 300 in
		// total, and leave 60 simulated rows.
		assertEquals(3, count(r.bar3, r.bar3.seriesMore));
		assertEquals(0, count(r.bar3, r.bar3.seriesLess));
		assertEquals(300, count(r.bar4, r.bar4.earned));
		assertEquals(300, count(r.bar4, r.bar4.result));
		assertEquals(60, simulatedBets().size());
		// The manual Spin and Next buttons stay disabled after an automatic run.
		assertFalse(r.spin.isEnabled());
		assertFalse(r.next.isEnabled());
	}

	@Test
	public void goalModeStopsAtTheMoneyGoal() throws Exception {
		wheel(1);
		r.rGoal.setSelected(true);
		type(r.autoGoal, "1050");
		click(r.statistics);
		assertTrue(log().contains("Money Goal reached!"));
		// Goal mode stops once the budget reaches the typed 1050, after 10 simulated rounds.
		assertEquals("1050", budget());
		assertEquals(10, simulatedBets().size());
	}

	@Test
	public void moneyLimitOrDoublingLimitEndsALosingSession() throws Exception {
		wheel(2);
		click(r.statistics);
		assertTrue(log().contains("Out of Money!"));
		// On an all-black wheel the session runs out of money at 365, ending a losing streak of
		// seven.
		assertEquals("365", budget());
		assertEquals(1, count(r.bar2, r.bar2.seriesN[7]));

		// With the limit off, the session instead ends when the bet grows too high, after a streak
		// of 19.
		r.limit.setSelected(false);
		click(r.statistics);
		assertTrue(log().contains("Session aborted. Bet amount too high!"));
		assertEquals(1, count(r.bar2, r.bar2.seriesN[19]));
	}

	@Test
	public void alternateAndRandomModesChooseTheColours() throws Exception {
		wheel(1);
		r.rAlter.setSelected(true);
		type(r.autoAlternate, "2");
		type(r.autoRounds, "4");
		click(r.statistics);
		// An alternate setting of 2 over 4 rounds bets red twice and then black twice.
		assertEquals(Arrays.asList("RED", "RED", "BLACK", "BLACK"), simulatedBets());

		r.rRand.setSelected(true);
		r.limit.setSelected(false);
		type(r.autoRounds, "60");
		click(r.statistics);
		List<String> bets = simulatedBets();
		assertTrue(bets.contains("RED"));
		assertTrue(bets.contains("BLACK"));
	}

	@Test
	public void zeroOnTheLastSimulatedRoundIsSettledAsLaPartage() throws Exception {
		wheel(0);
		type(r.autoRounds, "1");
		click(r.statistics);
		// A single simulated round that lands on the zero is settled as la partage, and the log
		// shows a final budget of 997.
		assertTrue(log().contains("Prison on last round - La Partage: 997"));
		assertEquals(1, count(r.bar1, r.bar1.series8));
	}
}
