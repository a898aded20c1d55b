package com.fenverel.jewelsaga.interfaces;

import javax.microedition.lcdui.Graphics;

/**
 * What every view implements: its resources, painting and the pointer and button calls.
 */
public interface ActivityInterface {

	public void initResources();

	public void refreshResources();

	public boolean isReady();

	public void paint(Graphics g, int x, int y);

	public void pointerPressed(int x, int y);

	public void pointerDragged(int x, int y);

	public void pointerReleased(int x, int y);

	public void buttonIsPressed(int btnNum);

	public void buttonIsReleased(int btnNum);

	public void buttonIsDragged(int btnNum);
}
