package com.fenverel.jewelsaga.components;

import com.fenverel.jewelsaga.interfaces.ActivityInterface;

import javax.microedition.lcdui.game.LayerManager;

/**
 * A screen of the given size whose layers are drawn by the LayerManager. Pointer calls are passed
 * to the view as the number of the topmost visible button under the point.
 */
public abstract class Activity extends LayerManager implements ActivityInterface {

	private int width, height;

	public Activity(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getActivityWidth() {
		return width;
	}

	public int getActivityHeight() {
		return height;
	}

	/** The number of the topmost visible button at (x, y), or -1 where there is none. */
	public int buttonAt(int x, int y) {
		for (int i = 0; i < getSize(); i++) {
			if (getLayerAt(i) instanceof NewButton) {
				NewButton b = (NewButton) getLayerAt(i);
				if (b.isVisible() && x >= b.getX() && y >= b.getY() && x < b.getX() + b.getWidth()
						&& y < b.getY() + b.getHeight()) {
					return b.getBtnNum();
				}
			}
		}
		return -1;
	}

	public void pointerPressed(int x, int y) {
		int n = buttonAt(x, y);
		if (n >= 0) buttonIsPressed(n);
	}

	public void pointerDragged(int x, int y) {
		int n = buttonAt(x, y);
		if (n >= 0) buttonIsDragged(n);
	}

	public void pointerReleased(int x, int y) {
		int n = buttonAt(x, y);
		if (n >= 0) buttonIsReleased(n);
	}
}
