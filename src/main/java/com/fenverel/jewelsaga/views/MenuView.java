/*
 * Builds the main menu. initResources creates four image buttons numbered 500, 502, 503 and 504,
 * each with a localized label. It places play slightly below center, help at the top left, about
 * at the top right and exit near the bottom right. It then appends the logo and background layers.
 * paint lets the base class draw the layers and then prints each button's label. buttonIsReleased
 * maps the play, about, help and exit buttons to listener events 104, 102, 103 and 333.
 * refreshResources asks the listener to remove its text.
 */
package com.fenverel.jewelsaga.views;

import com.fenverel.jewelsaga.components.Activity;
import com.fenverel.jewelsaga.components.NewButton;
import com.fenverel.jewelsaga.content.L10n;
import com.fenverel.jewelsaga.interfaces.ActivityInterface;
import com.fenverel.jewelsaga.interfaces.ActivityListener;
import com.fenverel.jewelsaga.statemachine.StateMachine;
import com.fenverel.jewelsaga.utils.Log;
import com.am.activity.tools.ImageHelper;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * @category Menu Canvas
 * 
 *           Contain application menu options
 * 
 */
public class MenuView extends Activity implements ActivityInterface {

	private Sprite background, logo;
	private Image bg;
	private NewButton btnPlay, btnExit, btnHelp, btnAbout;
	private ActivityListener listener;

	/**
	 * @category Constructor
	 * @param width
	 *            - current canvas width
	 * @param height
	 *            - current canvas height
	 */
	public MenuView(int width, int height) {
		super(width, height);
		Log.log("MenuView()");
	}

	/**
	 * @category Constructor
	 * @param l
	 *            - ActivityListener - interface to handle activity events
	 * @param width
	 *            - current canvas width
	 * @param height
	 *            - current canvas height
	 */
	public MenuView(ActivityListener l, int width, int height) {
		super(width, height);
		listener = l;
		Log.log("MenuView()");
	}

	public void initResources() {
		Log.log("MenuView.initResources()");
		btnPlay = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnPlay.png"), 500);
		// Centers the play button horizontally and drops it 30 pixels below vertical center. For
		// example, a 100x40 button on a 240x320 display lands at x = 70, y = 150 + 30 = 180.
		btnPlay.setPosition((StateMachine.displayWidth - btnPlay.getWidth()) / 2, (StateMachine.displayHeight - btnPlay
				.getHeight())/2+30);
		btnPlay.setText(L10n.get("Play"), Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE),0);
		
		btnHelp = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnHelp.png"), 502);
		btnHelp.setText(L10n.get("btnHelp"));
		btnHelp.setPosition(0, 0);
		
		btnAbout = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnAbout.png"), 503);
		btnAbout.setText(L10n.get("btnAbout"));
		btnAbout.setPosition(StateMachine.displayWidth-btnAbout.getWidth(), 0);
		
		btnExit = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/img/btnExit.png"), 504);
		btnExit.setText(L10n.get("btnExit"));
		// Aligns the exit button to the right edge, 40 pixels above the bottom. For example, a
		// 40-pixel-high button on a 320-pixel display gets y = 240.
		btnExit.setPosition(StateMachine.displayWidth-btnExit.getWidth(), 
				(StateMachine.displayHeight-btnExit.getHeight())-40);

		System.out.println("height = " + StateMachine.displayHeight + " width = " + StateMachine.displayWidth);

		// Only the background image depends on display height; button placement uses the measured
		// width and height directly.
		if (StateMachine.displayHeight < 400) {							
			bg = ImageHelper.loadCached("/img/back_320.png");
		} else {
			bg = ImageHelper.loadCached("/img/back_400.png");
		}
		background = new Sprite(bg);
		logo = new Sprite(ImageHelper.loadCached("/img/logo.png"));
		// The logo sits at the left edge, 50 pixels down, below the top-row help and about
		// buttons.
		logo.setPosition(0, 50);
		append(logo);
		append(background);
	}

	public void paint(Graphics g, int x, int y) {		
		super.paint(g, x, y);
		// Labels are printed after super.paint so they appear over the layers.
		btnPlay.printText(g);
		btnHelp.printText(g);
		btnAbout.printText(g);
		btnExit.printText(g);
	}

	public void refreshResources() {
		Log.log("MenuView.refreshResources()");
		listener.removeText();		
	}
	
	public void buttonIsPressed(int btnNum) {
	}

	/**
	 * Each button number is tested in turn, and the listener receives the event code for whichever
	 * button matches.
	 */
	public void buttonIsReleased(int btnNum) {
		if(btnNum== btnHelp.getBtnNum()){
			listener.handleEvent(103);
		}
		
		if(btnNum==btnAbout.getBtnNum()){
			listener.handleEvent(102);
		}
		
		if(btnNum==btnPlay.getBtnNum()){
			listener.handleEvent(104);
		}
		
		if(btnNum==btnExit.getBtnNum()){
			listener.handleEvent(333);
		}
	}

	public boolean isReady() {	
		return true;
	}

	public void buttonIsDragged(int btnNum) {
	}
}
