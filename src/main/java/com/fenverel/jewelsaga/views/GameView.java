/*
 * Runs the timed game screen. initResources resets the score and message, then creates a GameLogic
 * tied to this view and a sound toggle button. It picks the background, the optional back button
 * and the text margin gl.delta by display height. It fills the buttons table through
 * gl.makeButtons and starts the TimerThread if it is not already running. While the timer shows
 * seconds left, grid presses and releases are passed to GameLogic. printScore(int) stores the
 * latest points and adds them to the total. refreshResources rebuilds the grid and resets the
 * total and the timer for a new round.
 */
package com.fenverel.jewelsaga.views;

import com.fenverel.jewelsaga.components.Activity;
import com.fenverel.jewelsaga.components.NewButton;
import com.fenverel.jewelsaga.interfaces.ActivityInterface;
import com.fenverel.jewelsaga.interfaces.ActivityListener;
import com.fenverel.jewelsaga.statemachine.GameLogic;
import com.fenverel.jewelsaga.statemachine.StateMachine;
import com.fenverel.jewelsaga.statemachine.TimerThread;
import com.am.activity.tools.ImageHelper;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameView extends Activity implements ActivityInterface {
	private Image bg;
	private NewButton btnBack;
	private GameLogic gl;
	/**
	 * totalScore accumulates across moves; score holds only the latest gain, which is drawn as a
	 * rising label while it is nonzero.
	 */
	int totalScore, score;
	int seconds;
	private NewButton btnSound;
	public Hashtable buttons;

	String text;
	private ActivityListener listener;
	/**
	 * Created once in the constructor and reused for every round.
	 */
	public TimerThread tt;

	/**
	 * Flipped on each release of the sound button.
	 */
	public boolean sound = true;

	public GameView(StateMachine l, int w, int h) {
		super(w, h);
		listener = l;
		tt = new TimerThread();
	}

	public void initResources() {

		buttons = new Hashtable();
		score = 0;
		totalScore = 0;
		text = "";
		gl = new GameLogic(this);

		// Sound button number 555, shown at frame 0 in the top-left corner.
		btnSound = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnSoundSeq.png"), 40, 40, 555);
		btnSound.setPosition(0, 0);
		btnSound.setFrame(0);

		if (StateMachine.displayHeight < 400) {
			bg = ImageHelper.loadCached("/img/back_320.png");
			// gl.delta is the y position of the timer and score text: 0 on short displays and 5 on
			// tall ones.
			gl.delta = 0;
		} else {
			btnBack = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnBack.png"), 510);
			System.out.println("Display width = " + StateMachine.displayWidth + " btnBack.getWidth() = "
					+ btnBack.getWidth());
			btnBack.setPosition(200, 0);
			bg = ImageHelper.loadCached("/img/back_400.png");
			gl.delta = 5;
		}

		gl.makeButtons(buttons);
		this.append(new Sprite(bg));

		// Starting a Java thread a second time throws IllegalThreadStateException, so a repeated
		// initResources skips the start.
		if (!tt.isAlive()) {
			tt.start();
		}// Launches the timer thread
	}

	public void printScore(int points) {
		score = points;
		// yText restarts at mid height, and paint decrements it once per frame, so the "+points"
		// label rises one pixel per repaint.
		yText = this.getActivityHeight() / 2;
		totalScore += points;
	}

	int yText;

	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);
		g.setColor(0x00);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE));

		// A negative seconds value hides the countdown.
		if (tt.getSeconds() >= 0) {
			g.drawString(tt.getSeconds() + "", this.getActivityWidth() / 2, gl.delta, Graphics.HCENTER | Graphics.TOP);
		}
		g.drawString(totalScore + "", this.getActivityWidth() - 50, gl.delta, Graphics.HCENTER | Graphics.TOP);

		if (tt.getSeconds() == 0) {
			text = "Your score: " + totalScore;
		}

		// Walks the table by index through gl.keys and skips keys with no button. This assumes
		// gl.keys holds at least buttons.size() entries.
		for (int i = 0; i < buttons.size(); i++) {
			if (buttons.get(gl.keys.elementAt(i)) != null) {
				btn = (NewButton) buttons.get(gl.keys.elementAt(i));
				btn.paint(g);
			}
		}

		// the last gained points float upwards
		if (score != 0) {
			// The post-decrement draws at the current y before moving it up. For example, 160
			// draws at 160 and leaves 159.
			g.drawString("+" + score, this.getActivityWidth() / 2, yText--, Graphics.HCENTER | Graphics.TOP);
		}

		if (text != "") {
			g.drawString(text, this.getActivityWidth() / 2, this.getActivityHeight() / 2, Graphics.HCENTER
					| Graphics.TOP);
		}
	}

	public void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
	}

	public void refreshResources() {
		gl.removeButtons();
		gl.makeButtons(buttons);
		totalScore = 0;
		// Each new round starts with 100 seconds.
		tt.setSeconds(100);
		text = "";
	}

	public boolean isReady() {
		return false;
	}

	public void buttonIsPressed(int btnNum) {
		System.out.println("Pressed btn " + btnNum);
		// Only button numbers below GameLogic.CN * GameLogic.RN reach GameLogic as pressed cells.
		if (btnNum < GameLogic.CN * GameLogic.RN) {
			gl.setBtnPressed(btnNum);
		}
	}

	/**
	 * Scratch reference reused by the paint loop.
	 */
	NewButton btn;

	public void buttonIsReleased(int btnNum) {

		System.out.println("Released btn " + btnNum);

		// A back release leaves the view and goes no further.
		if (btnBack != null && btnNum == btnBack.getBtnNum()) {
			System.out.println(btnBack.getID());
			listener.handleEvent(101);
			return;
		}

		if (btnSound.getBtnNum() == btnNum) {
			sound = !sound;
			// Advances the button image to the next frame.
			btnSound.nextFrame();
		} else {

			// Moves are accepted only while time remains; after a release, GameLogic evaluates the
			// move.
			if (tt.getSeconds() > 0) { // time still left
				gl.setBtnReleased(btnNum);
				gl.analysMove();
			}
			// Once the timer hits zero, any non-sound release sets the final score message.
			if (tt.getSeconds() == 0) {
				text = "Your score: " + totalScore;
				printScore(text);
			}
		}
	}

	public int getTotalScore() {
		return totalScore;
	}

	public void printScore(String s) {
		text = s;
	}
	
	public void buttonIsDragged(int btnNum) {
	}
}
