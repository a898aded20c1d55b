package com.fenverel.jewelsaga.statemachine;

/**
 * Counts the seconds of a round down from 100 to 0, then waits, alive, to be set again.
 */
public class TimerThread extends Thread {

	private int seconds = 100;

	public void run() {
		while (true) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			synchronized (this) {
				if (seconds > 0) seconds--;
			}
		}
	}

	public synchronized int getSeconds() {
		return seconds;
	}

	public synchronized void setSeconds(int seconds) {
		this.seconds = seconds;
	}
}
