/*
 * Stand-in for the Nokia UI API's sound (com.nokia.mid.sound), which no registry serves. A phone's
 * speaker is a device: this keeps the tune, its gain and whether it plays, and makes no noise.
 */
package com.nokia.mid.sound;

public class Sound {

	private final byte[] data;
	private final int type;
	private int gain;
	private boolean playing;

	public Sound(byte[] data, int type) {
		this.data = data;
		this.type = type;
	}

	public void setGain(int gain) {
		this.gain = gain;
	}

	public void play(int loop) {
		playing = true;
	}

	public void stop() {
		playing = false;
	}
}
