/*
 * Tests the menu on the headless 240x400 emulator that Phone starts. The first test taps each menu
 * button, checks which view StateMachine switches to, and ends with Exit closing the MIDlet. The
 * second test feeds press and release pairs to a MenuView of its own and records the events it
 * sends to a listener.
 */
package com.fenverel.jewelsaga.statemachine;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.fenverel.jewelsaga.interfaces.ActivityListener;
import com.fenverel.jewelsaga.views.*;

public class MenuTest {

	@Test
	public void menuLeadsToEveryScreenAndExitEndsTheMIDlet() throws Exception {
		StateMachine sm = Phone.start();
		assertEquals(240, StateMachine.displayWidth);
		assertEquals(400, StateMachine.displayHeight);
		assertTrue(sm.current instanceof MenuView);
		// Exit's flat button shows its label
		Image screen = Image.createImage(240, 400);
		sm.current.paint(screen.getGraphics(), 0, 0);
		int[] exit = new int[80 * 40];
		// Reads the 80x40 area at (160, 320), where Exit lies; pixels that differ from the first
		// one count as the label.
		screen.getRGB(exit, 0, 80, 160, 320, 80, 40);
		int label = 0;
		for (int i = 0; i < exit.length; i++) {
			if (exit[i] != exit[0]) label++;
		}
		assertTrue(label > 0);
		Phone.tap(40, 20);
		assertTrue(sm.current instanceof HelpView);
		Phone.tap(220, 20);
		assertTrue(sm.current instanceof MenuView);
		Phone.tap(200, 20);
		assertTrue(sm.current instanceof AboutView);
		Phone.tap(220, 20);
		Phone.tap(120, 230);
		assertTrue(sm.current instanceof GameView);
		Phone.tap(220, 20);
		assertTrue(sm.current instanceof MenuView);
		Phone.tap(200, 340);
		// After Exit another MIDlet is current, so the next Phone.start launches a fresh
		// MainMIDlet.
		assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
		assertTrue(Phone.start().current instanceof MenuView);
	}

	@Test
	public void aReleaseSendsTheEventOfTheButtonUnderIt() throws Exception {
		Phone.start();
		final StringBuffer events = new StringBuffer();
		MenuView menu = new MenuView(new ActivityListener() {
			public void handleEvent(int event) {
				events.append(event).append(' ');
			}

			public void removeText() {
			}
		}, 240, 400);
		menu.initResources();
		// pressed x, y and released x, y: Help's corners, beside Help, Help to About, Play, the logo,
		// Exit's lower right corner and just under it
		int[] taps = { 0, 0, 0, 0, 79, 39, 79, 39, 80, 20, 80, 20, 0, 0, 200, 20, 120, 230, 120, 230, 120, 80, 120,
				80, 239, 359, 239, 359, 239, 360, 239, 360 };
		for (int i = 0; i < taps.length; i += 4) {
			menu.pointerPressed(taps[i], taps[i + 1]);
			menu.pointerReleased(taps[i + 2], taps[i + 3]);
		}
		// Each event follows the button under the release: a press on Help released on About sends
		// 102. Beside Help, the logo, and (239, 360), one pixel below Exit, send nothing.
		assertEquals("103 103 102 104 333 ", events.toString());
	}
}
