package com.fenverel.jewelsaga.statemachine;

import com.fenverel.jewelsaga.components.NewButton;
import com.fenverel.jewelsaga.views.GameView;
import com.am.activity.tools.ImageHelper;

import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * The board of GameView: a grid of jewel buttons under the top row, numbered 0 to CN * RN - 1 row
 * by row. A move swaps two neighbours, and runs of three or more of one kind are removed.
 */
public class GameLogic {

	public static final int CN = 6, RN = 7;
	private static final int KINDS = 5;
	public int delta;
	public Vector keys = new Vector();
	private GameView view;
	private Hashtable buttons;
	private Random random = new Random();
	private int pressed = -1, released = -1;

	public GameLogic(GameView view) {
		this.view = view;
		for (int n = 0; n < CN * RN; n++) {
			keys.addElement(new Integer(n));
		}
	}

	/** Lays a new board of random jewels with no run on it. */
	public void makeButtons(Hashtable buttons) {
		this.buttons = buttons;
		Image image = ImageHelper.loadCached("/img/jewels.png");
		for (int n = 0; n < CN * RN; n++) {
			NewButton jewel = NewButton.createButtonWithImage(view, image, 40, 40, n);
			jewel.setPosition(n % CN * 40, 40 + n / CN * 40);
			jewel.setFrame(random.nextInt(KINDS));
			buttons.put(keys.elementAt(n), jewel);
		}
		while (removeRuns() > 0) {
		}
	}

	public void removeButtons() {
		for (int n = 0; n < keys.size(); n++) {
			view.remove((NewButton) buttons.remove(keys.elementAt(n)));
		}
	}

	public void setBtnPressed(int n) {
		pressed = n;
	}

	public void setBtnReleased(int n) {
		released = n;
	}

	/** Swaps the pressed jewel with the neighbour it was released on, and scores the runs that follow. */
	public void analysMove() {
		int p = pressed, r = released, d = Math.abs(p - r);
		pressed = -1;
		if (p < 0 || !(d == CN || d == 1 && p / CN == r / CN)) return;
		swap(p, r);
		int points = 0, removed;
		while ((removed = removeRuns()) > 0) {
			points += removed * 10;
		}
		if (points == 0) {
			swap(p, r);
			return;
		}
		view.printScore(points);
		if (view.sound) {
			try {
				Manager.playTone(72, 150, 80);
			} catch (MediaException e) {
			}
		}
	}

	private NewButton jewel(int n) {
		return (NewButton) buttons.get(keys.elementAt(n));
	}

	private void swap(int a, int b) {
		int kind = jewel(a).getFrame();
		jewel(a).setFrame(jewel(b).getFrame());
		jewel(b).setFrame(kind);
	}

	private void mark(boolean[] run, int n, int step, boolean fits) {
		int kind = jewel(n).getFrame();
		if (fits && jewel(n + step).getFrame() == kind && jewel(n + 2 * step).getFrame() == kind) {
			run[n] = run[n + step] = run[n + 2 * step] = true;
		}
	}

	/** Removes every run of three or more, lets the jewels above fall and fills from the top. */
	private int removeRuns() {
		boolean[] run = new boolean[CN * RN];
		for (int n = 0; n < CN * RN; n++) {
			mark(run, n, 1, n % CN < CN - 2);
			mark(run, n, CN, n / CN < RN - 2);
		}
		int removed = 0;
		for (int c = 0; c < CN; c++) {
			int to = RN - 1;
			for (int r = RN - 1; r >= 0; r--) {
				if (run[r * CN + c]) {
					removed++;
				} else {
					jewel(to-- * CN + c).setFrame(jewel(r * CN + c).getFrame());
				}
			}
			while (to >= 0) {
				jewel(to-- * CN + c).setFrame(random.nextInt(KINDS));
			}
		}
		return removed;
	}
}
