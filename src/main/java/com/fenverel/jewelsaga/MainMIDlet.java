/*
 * Makes one StateMachine canvas on the first start and shows it on every start, so a restart after
 * a pause keeps the same views; pause and destroy do nothing.
 */
package com.fenverel.jewelsaga;

import com.fenverel.jewelsaga.statemachine.StateMachine;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMIDlet extends MIDlet {

	private StateMachine stateMachine;

	protected void startApp() {
		if (stateMachine == null) stateMachine = new StateMachine(this);
		Display.getDisplay(this).setCurrent(stateMachine);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
