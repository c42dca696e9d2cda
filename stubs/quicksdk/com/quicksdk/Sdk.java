package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

/**
 * QuickSDK stand-in: init checks appid and appkey, exit always succeeds; lifecycle calls do
 * nothing.
 */
public class Sdk {

	private static final Sdk INSTANCE = new Sdk();

	public static Sdk getInstance() {
		return INSTANCE;
	}

	public void init(Activity pActivity, String pAppid, String pAppkey) {
		if (pAppid == null || pAppid.isEmpty() || pAppkey == null || pAppkey.isEmpty()) {
			QuickSDK.getInstance().getInitNotifier().onFailed("appid or appkey is empty", "-1");
		} else {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * Succeeds at once, unlike real QuickSDK's channel exit.
	 */
	public void exit(Activity pActivity) {
		QuickSDK.getInstance().getExitNotifier().onSuccess();
	}

	/**
	 * These are empty here; real QuickSDK forwards lifecycle calls to the channel.
	 */
	public void onCreate(Activity pActivity) {
	}

	public void onStart(Activity pActivity) {
	}

	public void onRestart(Activity pActivity) {
	}

	public void onPause(Activity pActivity) {
	}

	public void onResume(Activity pActivity) {
	}

	public void onStop(Activity pActivity) {
	}

	public void onDestroy(Activity pActivity) {
	}

	public void onNewIntent(Intent pIntent) {
	}

	public void onActivityResult(Activity pActivity, int pRequestCode, int pResultCode, Intent pData) {
	}
}
