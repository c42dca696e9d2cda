/*
 * Three login outcome callbacks.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/**
 * QuickSDK stand-in: reports login.
 */
public interface LoginNotifier {

	void onSuccess(UserInfo userInfo);

	void onFailed(String error, String code);

	void onCancel();
}
