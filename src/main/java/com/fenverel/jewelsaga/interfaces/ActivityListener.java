package com.fenverel.jewelsaga.interfaces;

/**
 * Handles the events that activities send, such as 101 back to the menu.
 */
public interface ActivityListener {

	public void handleEvent(int event);

	public void removeText();
}
