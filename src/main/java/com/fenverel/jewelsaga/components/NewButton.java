package com.fenverel.jewelsaga.components;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A button: a Sprite with a number that the activity reports, and an optional label.
 */
public class NewButton extends Sprite {

	private static int count;
	private int id = ++count;
	private int btnNum;
	private String text;
	private Font font = Font.getDefaultFont();
	private int color;

	private NewButton(Image image, int frameWidth, int frameHeight, int btnNum) {
		super(image, frameWidth, frameHeight);
		this.btnNum = btnNum;
	}

	/** Makes a button of the whole image and appends it to the activity. */
	public static NewButton createButtonWithImage(Activity activity, Image image, int btnNum) {
		return createButtonWithImage(activity, image, image.getWidth(), image.getHeight(), btnNum);
	}

	/** Makes a button whose frames are cut from the image and appends it to the activity. */
	public static NewButton createButtonWithImage(Activity activity, Image image, int frameWidth, int frameHeight,
			int btnNum) {
		NewButton button = new NewButton(image, frameWidth, frameHeight, btnNum);
		activity.append(button);
		return button;
	}

	public int getBtnNum() {
		return btnNum;
	}

	public int getID() {
		return id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setText(String text, Font font, int color) {
		this.text = text;
		this.font = font;
		this.color = color;
	}

	/** Draws the label centred on the button. */
	public void printText(Graphics g) {
		if (text == null) return;
		g.setFont(font);
		g.setColor(color);
		g.drawString(text, getX() + getWidth() / 2, getY() + (getHeight() - font.getHeight()) / 2, Graphics.HCENTER
				| Graphics.TOP);
	}
}
