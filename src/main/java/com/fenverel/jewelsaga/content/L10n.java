package com.fenverel.jewelsaga.content;

/**
 * The English texts of the application. A key with no text of its own is its own text.
 */
public class L10n {

	private static final String[] TEXTS = { "btnHelp", "Help", "btnAbout", "About", "btnExit", "Exit", "Help",
			"Swap two neighbouring jewels: press one and release on the jewel beside, above or below it. "
					+ "A swap that lines up three or more jewels of one kind in a row or a column removes them, "
					+ "and each removed jewel gives 10 points. The jewels above fall down and new ones fill the "
					+ "board. A swap that lines up nothing is undone. You have 100 seconds: score as much as you "
					+ "can before the time runs out. The button in the top left corner switches the sound." };

	public static String get(String key) {
		for (int i = 0; i < TEXTS.length; i += 2) {
			if (TEXTS[i].equals(key)) return TEXTS[i + 1];
		}
		return key;
	}
}
