/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui), which no registry serves: hands out a
 * DirectGraphics that draws on MIDP's Graphics. MIDP has no alpha, so a colour is drawn opaque.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DirectUtils {

	public static DirectGraphics getDirectGraphics(final Graphics g) {
		return new DirectGraphics() {
			public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), manipulation, x, y, anchor);
			}

			public void setARGBColor(int argbColor) {
				g.setColor(argbColor & 0xFFFFFF);
			}
		};
	}
}
