package com.fenverel.jewelsaga.utils;

public class Log {

	/** Prints one line on standard output. */
	public static void log(String text) {
		System.out.println(text);
	}
}
