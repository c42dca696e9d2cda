/*
 * Payment callbacks, each carrying cpOrderID.
 */
package com.quicksdk.notifier;

/**
 * QuickSDK stand-in: reports a payment.
 */
public interface PayNotifier {

	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onFailed(String cpOrderID, String message, String trace);

	void onCancel(String cpOrderID);
}
