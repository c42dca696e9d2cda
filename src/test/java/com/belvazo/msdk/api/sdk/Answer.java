/*
 * Test listener that keeps whichever callback arrived last. called tells a test that any answer
 * came, and toString prints it for failure messages and GameExample output.
 */
package com.belvazo.msdk.api.sdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.belvazo.msdk.api.SQResultListener;

/**
 * Records the last answer a listener receives; await idles the main looper until there is one.
 */
class Answer implements SQResultListener {

	boolean called;
	Bundle bundle;
	int code;
	String msg;

	@Override
	public void onSuccess(Bundle pBundle) {
		called = true;
		bundle = pBundle;
	}

	@Override
	public void onFailture(int pCode, String pMsg) {
		called = true;
		code = pCode;
		msg = pMsg;
	}

	Answer await() throws InterruptedException {
		// Polls every 10 ms for up to 10 seconds, idling the paused Robolectric main looper so
		// that callbacks posted there run. On timeout it returns with called still false.
		for (long end = System.currentTimeMillis() + 10000; !called && System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(getMainLooper()).idle();
		}
		return this;
	}

	@Override
	public String toString() {
		return !called ? "no answer" : bundle != null ? "onSuccess " + bundle : "onFailture " + code + " " + msg;
	}
}
