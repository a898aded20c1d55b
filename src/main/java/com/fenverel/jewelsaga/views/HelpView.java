/*
 * Shows localized help text over a background. initResources chooses the background by display
 * height and, on displays at least 400 pixels high, adds a back button at the top right. It wraps
 * the L10n "Help" string in a MultiLineText. paint draws the layers, then the button and the text
 * when they exist. Pointer presses and drags go to the base class and then to the text, so they
 * need initResources to have run. Releasing the back button sends event 101 to the listener.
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

/**
 * Public class HelpView for loading and displaying help information
 */
public class HelpView extends Activity implements ActivityInterface {

	private ActivityListener listener;
	Image bg;
	private NewButton btnBack;
	private MultiLineText multText;

	/**
	 * Private constructor that leaves listener unset.
	 */
	private HelpView(int width, int height) {
		super(width, height);
		Log.log("HelpView()");
	}

	/**
	 * @category Constructor
	 * @param l - ActivityListener object to handle activity listener events
	 * @param width - current canvas width
	 * @param height - current canvas height
	 */
	public HelpView(ActivityListener l, int width, int height) {
		super(width, height);
		listener = l;
		Log.log("HelpView()");
	}

	public void initResources() {
		Log.log("HelpView.initResources()");

		// Short displays get only the smaller background and no back button, so btnBack remains
		// null.
		if (StateMachine.displayHeight < 400) {
			bg = ImageHelper.loadCached("/img/back_320.png");		
		} else {
			bg = ImageHelper.loadCached("/img/back_400.png");
			btnBack = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnBack.png"), 510);
			// The button's x is the display width minus its own width, which puts it flush against
			// the right edge.
			btnBack.setPosition(StateMachine.displayWidth - btnBack.getWidth(), 0);	
		}
		
		this.append(new Sprite(bg));
		// The text height is the display height minus 40, for example 280 on a 320-pixel display.
		multText = new MultiLineText(L10n.get("Help"), 225, StateMachine.displayHeight-40, 0, 30); 
		this.append(new Sprite(bg));
	}

	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);
		if (btnBack != null) btnBack.paint(g);
		// Both checks let paint run even if the button or text was never created.
		if (multText != null)multText.paint(g);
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
		Log.log("HelpView.refreshResources()");
	}

	public void buttonIsPressed(int btnNum) {
	}

	public void buttonIsReleased(int btnNum) {
		Log.log("HelpView.buttonIsReleased()");
		// A release can match only when the back button exists.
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
