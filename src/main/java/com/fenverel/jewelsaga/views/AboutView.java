/*
 * Shows the application's about screen. initResources chooses a background by display height and,
 * on displays at least 400 pixels high, adds a back button. It then builds an info string from the
 * MIDlet's Name, Version and Vendor properties and localized labels, and wraps that string in a
 * MultiLineText. paint draws the inherited layers, then the button if there is one, then the text.
 * Pointer presses and drags go to the base class first and then to the text, so initResources must
 * run before any paint or pointer call. Releasing the back button sends event 101 to the listener.
 */
package com.fenverel.jewelsaga.views;

import com.fenverel.jewelsaga.components.Activity;
import com.fenverel.jewelsaga.components.NewButton;
import com.fenverel.jewelsaga.content.L10n;
import com.fenverel.jewelsaga.interfaces.ActivityInterface;
import com.fenverel.jewelsaga.interfaces.ActivityListener;
import com.fenverel.jewelsaga.statemachine.StateMachine;
import com.fenverel.jewelsaga.utils.Log;
import com.fenverel.jewelsaga.utils.MultiLineText;
import com.am.activity.tools.ImageHelper;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * About application information
 */
public class AboutView extends Activity implements ActivityInterface {

	private Sprite background;
	private Image bg;
	private ActivityListener listener;
	private NewButton btnBack;

	private String aboutString;
	private MultiLineText multText;

	private AboutView(int width, int height) {
		super(width, height);
		Log.log("AboutView()");
	}

	public AboutView(ActivityListener l, int width, int height) {
		super(width, height);
		listener = l;
		Log.log("AboutView()");
	}

	public void initResources() {
		Log.log("AboutView.initResources()");

		// Below 400 pixels high, the smaller background is used and no back button is created.
		// btnBack then stays null, which is why paint and buttonIsReleased check it.
		if (StateMachine.displayHeight < 400) {
			bg = ImageHelper.loadCached("/img/back_320.png");
		} else {
			bg = ImageHelper.loadCached("/img/back_400.png");
			btnBack = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnBack.png"), 300);
			// Right-aligns the button on the top edge: x is the display width minus the button
			// width, for example 360 - 60 = 300.
			btnBack.setPosition(StateMachine.displayWidth - btnBack.getWidth(), 0);	
		}
		final MIDlet midlet = StateMachine.getMainMIDlet();
		// getAppProperty results are joined with string concatenation, so a property missing from
		// the descriptor would appear as the text "null".
		aboutString = midlet.getAppProperty("MIDlet-Name") + " v "
		+ midlet.getAppProperty("MIDlet-Version") + "             "
		+ L10n.get("Developer") + ": "
		+ midlet.getAppProperty("MIDlet-Vendor") + ". "
		+ L10n.get("Feedback and bugreports") + ": "
		+ "feedback@studio.example";
		multText = new MultiLineText(aboutString, 225, StateMachine.displayHeight-30, 0, 20); 
		multText.setScrollbarVisible(false);
		multText.setDraggeable(false);
		
		// The background becomes a layer appended to this activity, so it is drawn by super.paint
		// before the button and the text.
		background = new Sprite(bg);
		this.append(background);
	}

	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);
		// The button exists only on tall displays.
		if (btnBack != null) btnBack.paint(g);
		multText.paint(g);
	}

	public void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		multText.pointerPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		multText.pointerDragged(x, y);
	}

	public void refreshResources() {
		Log.log("AboutView.refreshResources()");
	}

	public void buttonIsPressed(int btnNum) {
	}

	public void buttonIsReleased(int btnNum) {
		Log.log("AboutView.buttonIsReleased()");
		// On short displays btnBack is null, so no release ever sends the back event.
		if (btnBack != null && btnNum == btnBack.getBtnNum()) {
			System.out.println(btnBack.getID());
			listener.handleEvent(101);
		}
	}

	public boolean isReady() {
		return true;
	}

	public void buttonIsDragged(int btnNum) {
	}
}
