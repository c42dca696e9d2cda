package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * QuickSDK stand-in: sign-in is not rebuilt: login signs in a new guest; role reports are kept.
 */
public class User {

	private static final User INSTANCE = new User();
	private GameRoleInfo gameRoleInfo;
	private boolean isCreateRole;

	public static User getInstance() {
		return INSTANCE;
	}

	/**
	 * Signs in a random guest at once, with no UI; real QuickSDK shows the channel's login.
	 */
	public void login(Activity pActivity) {
		UserInfo userInfo = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
		QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
	}

	public void setGameRoleInfo(Activity pActivity, GameRoleInfo pRoleInfo, boolean pIsCreateRole) {
		gameRoleInfo = pRoleInfo;
		isCreateRole = pIsCreateRole;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public boolean isCreateRole() {
		return isCreateRole;
	}
}
