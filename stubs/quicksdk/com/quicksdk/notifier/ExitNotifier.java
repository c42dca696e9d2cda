package com.quicksdk.notifier;

/**
 * QuickSDK stand-in: reports exit.
 */
public interface ExitNotifier {

	void onSuccess();

	void onFailed(String error, String code);
}
