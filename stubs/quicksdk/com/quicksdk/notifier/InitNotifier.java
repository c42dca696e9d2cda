package com.quicksdk.notifier;

/**
 * QuickSDK stand-in: reports init.
 */
public interface InitNotifier {

	void onSuccess();

	void onFailed(String error, String code);
}
