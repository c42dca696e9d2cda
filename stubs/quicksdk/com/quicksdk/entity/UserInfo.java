/*
 * A uid and token, fixed once constructed.
 */
package com.quicksdk.entity;

/**
 * QuickSDK stand-in: the signed-in user.
 */
public class UserInfo {

	private final String uid;
	private final String token;

	public UserInfo(String pUid, String pToken) {
		uid = pUid;
		token = pToken;
	}

	public String getUID() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
