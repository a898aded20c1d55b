// Stand-in for com.am.activity.tools.ImageHelper, outside code that no registry serves:
// it loads each image of the suite once and serves it from a cache after that.
package com.am.activity.tools;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class ImageHelper {

	private static Hashtable cache = new Hashtable();

	public static Image loadCached(String path) {
		Image image = (Image) cache.get(path);
		if (image == null) {
			try {
				image = Image.createImage(path);
			} catch (IOException e) {
				throw new RuntimeException(path + ": " + e);
			}
			cache.put(path, image);
		}
		return image;
	}
}
