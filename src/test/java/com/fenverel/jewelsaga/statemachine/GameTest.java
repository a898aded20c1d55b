package com.fenverel.jewelsaga.statemachine;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.fenverel.jewelsaga.components.NewButton;
import com.fenverel.jewelsaga.views.GameView;
import com.fenverel.jewelsaga.views.MenuView;

/** Rounds played on the running MIDlet: boards are laid as strings of jewel kinds, row by row. */
public class GameTest {

	/** A board with no run: each jewel differs from its neighbours. */
	static final String PLAIN = "012340234012401234123401340123012340234012";
	/** Swapping jewels 38 and 39 lines up three 3s at the bottom left. */
	static final String ACROSS = PLAIN.substring(0, 36) + "334312";
	StateMachine sm;
	GameView game;

	@Before
	public void play() throws Exception {
		sm = Phone.start();
		Phone.tap(120, 230);
		game = (GameView) sm.current;
	}

	NewButton jewel(int n) {
		return (NewButton) game.buttons.get(Integer.valueOf(n));
	}

	void lay(String kinds) {
		for (int n = 0; n < kinds.length(); n++) {
			jewel(n).setFrame(kinds.charAt(n) - '0');
		}
	}

	String board() {
		StringBuffer kinds = new StringBuffer();
		for (int n = 0; n < 42; n++) {
			kinds.append(jewel(n).getFrame());
		}
		return kinds.toString();
	}

	void move(int a, int b) throws InterruptedException {
		Phone.drag(a % 6 * 40 + 20, a / 6 * 40 + 60, b % 6 * 40 + 20, b / 6 * 40 + 60);
	}

	@Test
	public void aRoundScoresRunsAndPlayAgainStartsAfresh() throws Exception {
		assertTrue(game.tt.getSeconds() > 95);
		lay(ACROSS);
		move(38, 39);
		// the three 3s are gone and the jewels above them have fallen one row
		assertEquals("012012234234401401123123340340012412", board().substring(6));
		assertTrue(game.getTotalScore() >= 30);
		Phone.tap(20, 20);
		assertFalse(game.sound);
		assertEquals(1, ((NewButton) Phone.field(game, "btnSound")).getFrame());
		NewButton first = jewel(0);
		Phone.tap(220, 20);
		assertTrue(sm.current instanceof MenuView);
		Phone.tap(120, 230);
		assertSame(game, sm.current);
		assertNotSame(first, jewel(0));
		assertEquals(0, game.getTotalScore());
		assertEquals(100, game.tt.getSeconds());
	}

	@Test
	public void aRunDownIsRemoved() throws Exception {
		lay("012340234012401234123401340124012344234042");
		move(40, 41);
		assertEquals("234021", board().substring(36));
		assertTrue(game.getTotalScore() >= 30);
	}

	@Test
	public void runsThatFallingJewelsLineUpAreRemovedToo() throws Exception {
		lay(PLAIN.substring(0, 30) + "312340131012");
		move(36, 37);
		assertEquals("412012", board().substring(36));
		assertTrue(game.getTotalScore() >= 60);
	}

	@Test
	public void aSwapThatLinesUpNothingIsUndone() throws Exception {
		lay(PLAIN);
		move(0, 1);
		move(7, 13);
		assertEquals(PLAIN, board());
		assertEquals(0, game.getTotalScore());
	}

	@Test
	public void onlyNeighboursSwap() throws Exception {
		// 5 and 6 are side by side in the cell numbers, but at the two ends of different rows
		String board = "012340200312" + PLAIN.substring(12);
		lay(board);
		move(5, 6);
		move(0, 2);
		move(1, 8);
		assertEquals(board, board());
		assertEquals(0, game.getTotalScore());
	}

	@Test
	public void noMoveIsTakenWhenTheTimeIsUp() throws Exception {
		game.tt.setSeconds(1);
		Thread.sleep(2200);
		assertEquals(0, game.tt.getSeconds());
		lay(ACROSS);
		move(38, 39);
		assertEquals(ACROSS, board());
		assertEquals("Your score: 0", Phone.field(game, "text"));
	}
}
