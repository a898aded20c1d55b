package com.fenverel.jewelsaga.statemachine;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.fenverel.jewelsaga.MainMIDlet;
import com.fenverel.jewelsaga.views.MenuView;

/** Starts the suite in the headless emulator as a 240x400 touch phone and taps its screen. */
public class Phone {

	public static MIDlet midlet;

	/** The StateMachine of the running MIDlet, started anew where none runs, showing the menu. */
	public static StateMachine start() throws Exception {
		if (!(MIDletBridge.getCurrentMIDlet() instanceof MainMIDlet)) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240",
					"400", "com.fenverel.jewelsaga.MainMIDlet", "--propertiesjad", "src/main/jad/jewelsaga.jad" });
			midlet = MIDletBridge.getCurrentMIDlet();
		}
		sync();
		StateMachine sm = (StateMachine) Display.getDisplay(midlet).getCurrent();
		if (!(sm.current instanceof MenuView)) tap(220, 20);
		return sm;
	}

	/** Waits until the phone has handled every event sent so far. */
	public static void sync() throws InterruptedException {
		final Object done = new Object();
		synchronized (done) {
			Display.getDisplay(midlet).callSerially(new Runnable() {
				public void run() {
					synchronized (done) {
						done.notify();
					}
				}
			});
			done.wait(5000);
		}
	}

	/** The value of a field that the class keeps to itself. */
	public static Object field(Object owner, String name) throws Exception {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	public static void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
		DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		display.pointerPressed(x1, y1);
		display.pointerDragged(x2, y2);
		display.pointerReleased(x2, y2);
		sync();
	}

	public static void tap(int x, int y) throws InterruptedException {
		drag(x, y, x, y);
	}
}
