package com.fenverel.jewelsaga.statemachine;

import com.fenverel.jewelsaga.interfaces.ActivityInterface;
import com.fenverel.jewelsaga.interfaces.ActivityListener;
import com.fenverel.jewelsaga.views.AboutView;
import com.fenverel.jewelsaga.views.GameView;
import com.fenverel.jewelsaga.views.HelpView;
import com.fenverel.jewelsaga.views.MenuView;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

/**
 * The full-screen canvas that shows one view at a time and moves between them on the views'
 * events: 101 menu, 102 About, 103 Help, 104 game, 333 exit.
 */
public class StateMachine extends GameCanvas implements ActivityListener, Runnable {

	public static int displayWidth, displayHeight;
	private static MIDlet mainMIDlet;
	private ActivityInterface[] views = new ActivityInterface[4];
	ActivityInterface current;
	private String text = "";

	public StateMachine(MIDlet midlet) {
		super(false);
		mainMIDlet = midlet;
		setFullScreenMode(true);
		displayWidth = getWidth();
		displayHeight = getHeight();
		handleEvent(101);
		new Thread(this).start();
	}

	public static MIDlet getMainMIDlet() {
		return mainMIDlet;
	}

	/** Shows the view of the event: made and initialised the first time, refreshed every later time. */
	public void handleEvent(int event) {
		if (event == 333) mainMIDlet.notifyDestroyed();
		if (event < 101 || event > 104) return;
		ActivityInterface view = views[event - 101];
		if (view == null) {
			view = views[event - 101] = create(event);
			view.initResources();
		} else {
			view.refreshResources();
		}
		current = view;
		repaint();
	}

	private ActivityInterface create(int event) {
		if (event == 102) return new AboutView(this, displayWidth, displayHeight);
		if (event == 103) return new HelpView(this, displayWidth, displayHeight);
		if (event == 104) return new GameView(this, displayWidth, displayHeight);
		return new MenuView(this, displayWidth, displayHeight);
	}

	public void removeText() {
		text = "";
	}

	public void paint(Graphics g) {
		current.paint(g, 0, 0);
		if (text.length() > 0) {
			g.setColor(0);
			g.drawString(text, displayWidth / 2, displayHeight / 2, Graphics.HCENTER | Graphics.TOP);
		}
	}

	protected void pointerPressed(int x, int y) {
		current.pointerPressed(x, y);
		repaint();
	}

	protected void pointerDragged(int x, int y) {
		current.pointerDragged(x, y);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		current.pointerReleased(x, y);
		repaint();
	}

	/** Repaints some 20 times a second while the current view is not still. */
	public void run() {
		while (true) {
			if (!current.isReady()) repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}
}
