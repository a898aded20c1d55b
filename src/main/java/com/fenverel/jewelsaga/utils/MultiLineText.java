/*
 * The constructor breaks the text into lines once, and paint draws only the lines that fall inside
 * the box, shifted up by scroll. pointerPressed must come before pointerDragged, because it stores
 * the starting y that the first drag step is measured from.
 */
package com.fenverel.jewelsaga.utils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A box of text, broken into lines at spaces to fit its width, that a drag scrolls.
 */
public class MultiLineText {

	private int width, height, x, y;
	private Font font = Font.getDefaultFont();
	Vector lines = new Vector();
	int scroll;
	private int lastY;
	private boolean scrollbarVisible = true, draggeable = true;

	public MultiLineText(String text, int width, int height, int x, int y) {
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
		String line = "";
		int start = 0;
		// The <= lets the last word, the one after the final space, be taken, and empty text still
		// yields one empty line. The first word of a line is always accepted, so a word wider than
		// the box stands alone.
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) end = text.length();
			String word = text.substring(start, end);
			String longer = line.length() == 0 ? word : line + " " + word;
			if (line.length() > 0 && font.stringWidth(longer) > width) {
				lines.addElement(line);
				longer = word;
			}
			line = longer;
			start = end + 1;
		}
		lines.addElement(line);
	}

	private int textHeight() {
		return lines.size() * font.getHeight();
	}

	public void paint(Graphics g) {
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, width, height);
		g.setFont(font);
		g.setColor(0);
		for (int i = 0; i < lines.size(); i++) {
			int top = y + i * font.getHeight() - scroll;
			if (top + font.getHeight() > y && top < y + height) {
				g.drawString((String) lines.elementAt(i), x, top, Graphics.LEFT | Graphics.TOP);
			}
		}
		if (scrollbarVisible && textHeight() > height) {
			// The thumb scales the visible window to the whole text: for example, 200 px of text
			// in a 100 px box gives a 50 px thumb that starts at scroll/2.
			g.fillRect(x + width - 2, y + scroll * height / textHeight(), 2, height * height / textHeight());
		}
		// Restores the caller's clip, which clipRect narrowed.
		g.setClip(cx, cy, cw, ch);
	}

	public void pointerPressed(int x, int y) {
		lastY = y;
	}

	public void pointerDragged(int x, int y) {
		if (draggeable && x >= this.x && x < this.x + width && y >= this.y && y < this.y + height) {
			// Dragging up (y falling) raises scroll, so going from lastY 40 to 30 adds 10. The
			// result is clamped to 0..textHeight-height, and text shorter than the box stays at 0.
			scroll = Math.max(0, Math.min(textHeight() - height, scroll + lastY - y));
		}
		// Updated even outside the box, so a drag that re-enters it does not jump.
		lastY = y;
	}

	public void setScrollbarVisible(boolean visible) {
		scrollbarVisible = visible;
	}

	public void setDraggeable(boolean draggeable) {
		this.draggeable = draggeable;
	}
}
