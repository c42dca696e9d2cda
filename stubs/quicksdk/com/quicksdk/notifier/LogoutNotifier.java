package com.quicksdk.notifier;

/**
 * QuickSDK stand-in: reports a logout.
 */
public interface LogoutNotifier {

	void onSuccess();

	void onFailed(String error, String code);
}
