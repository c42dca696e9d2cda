package com.quicksdk;

/**
 * QuickSDK stand-in: there is no channel behind it, so the channel type is 0.
 */
public class Extend {

	private static final Extend INSTANCE = new Extend();

	public static Extend getInstance() {
		return INSTANCE;
	}

	/**
	 * Fixed 0 here; real QuickSDK returns the running channel's type.
	 */
	public int getChannelType() {
		return 0;
	}
}
