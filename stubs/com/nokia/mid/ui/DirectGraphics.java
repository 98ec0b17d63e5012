/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui), which no registry serves: the drawing calls
 * EuroCorner2 makes beyond MIDP's Graphics. A manipulation is a MIDP 2.0 Sprite transform.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public interface DirectGraphics {

	int FLIP_HORIZONTAL = Sprite.TRANS_MIRROR;
	int ROTATE_270 = Sprite.TRANS_ROT270;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);

	void setARGBColor(int argbColor);
}
