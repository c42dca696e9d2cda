package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/**
 * QuickSDK stand-in: reports an account switch.
 */
public interface SwitchAccountNotifier {

	void onSuccess(UserInfo userInfo);

	void onFailed(String error, String code);

	void onCancel();
}
