/*
 * Checks how MultiLineText breaks and scrolls text on boxes made directly, and the Help and About
 * texts as the running MIDlet shows them. Each test runs with the emulator started by Phone.
 */
package com.fenverel.jewelsaga.utils;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

import com.fenverel.jewelsaga.content.L10n;
import com.fenverel.jewelsaga.statemachine.Phone;
import com.fenverel.jewelsaga.statemachine.StateMachine;
import com.fenverel.jewelsaga.views.MenuView;

public class MultiLineTextTest {

	static final String TEXT = "Swap two jewels side by side to line up three of a kind extraordinarily fast";

	@Before
	public void phone() throws Exception {
		Phone.start();
	}

	/** The lines of the box joined by single spaces, each checked to fit its width. */
	static String text(MultiLineText box, int width) {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < box.lines.size(); i++) {
			String line = (String) box.lines.elementAt(i);
			// A line may be wider than the box only when it is a single unbroken word, because the
			// constructor never splits a word.
			assertTrue(line, Font.getDefaultFont().stringWidth(line) <= width || line.indexOf(' ') < 0);
			text.append(i == 0 ? "" : " ").append(line);
		}
		return text.toString();
	}

	/** Drags from y to y + by at x, often enough to reach either end of the text. */
	static void drag(MultiLineText box, int x, int y, int by) {
		for (int i = 0; i < 50; i++) {
			box.pointerPressed(x, y);
			box.pointerDragged(x, y + by);
		}
	}

	@Test
	public void helpAndAboutShowTheirWholeTexts() throws Exception {
		StateMachine sm = Phone.start();
		Phone.tap(40, 20);
		MultiLineText help = (MultiLineText) Phone.field(Phone.field(sm, "current"), "multText");
		assertEquals(L10n.get("Help"), text(help, 225));
		drag(help, 100, 300, -100);
		// Fifty drags up of 100 px leave scroll at its maximum: the text height less 360, or 0
		// when the text fits.
		assertEquals(Math.max(0, help.lines.size() * Font.getDefaultFont().getHeight() - 360), help.scroll);
		Phone.tap(220, 20);
		Phone.tap(200, 20);
		String about = text((MultiLineText) Phone.field(Phone.field(sm, "current"), "multText"), 225);
		assertTrue(about, about.startsWith("Jewel Saga v 1.0 ") && about.endsWith(
				"Developer: Fenverel. Feedback and bugreports: feedback@studio.example"));
		Phone.tap(220, 20);
		assertTrue(Phone.field(sm, "current") instanceof MenuView);
	}

	@Test
	public void textBreaksAtSpacesToFitTheBox() {
		MultiLineText box = new MultiLineText(TEXT, 60, 40, 0, 0);
		assertTrue(box.lines.size() > 4);
		assertEquals(TEXT, text(box, 60));
		// "extraordinarily" cannot share a 60 px line, so it stands alone, just before "fast".
		assertEquals("extraordinarily", box.lines.elementAt(box.lines.size() - 2));
	}

	@Test
	public void aDragScrollsNoFurtherThanTheText() {
		MultiLineText box = new MultiLineText(TEXT, 60, 40, 10, 10);
		box.pointerPressed(20, 40);
		box.pointerDragged(20, 30);
		// Dragging from y 40 to 30 inside the box at (10, 10) raises scroll by 10.
		assertEquals(10, box.scroll);
		drag(box, 20, 49, -39);
		// Fifty 39 px drags up reach the bottom, where scroll is clamped to the text height minus
		// the 40 px box.
		assertEquals(box.lines.size() * Font.getDefaultFont().getHeight() - 40, box.scroll);
		// Dragging down as often brings scroll back to 0.
		drag(box, 20, 10, 39);
		assertEquals(0, box.scroll);
		// x 80 lies outside the box (10 to 69), so this drag leaves scroll at 0; after
		// setDraggeable(false), drags inside the box are ignored too.
		drag(box, 80, 49, -39);
		box.setDraggeable(false);
		drag(box, 20, 49, -39);
		assertEquals(0, box.scroll);
	}
}
