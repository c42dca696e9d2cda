/*
 * Keeps one shared instance that holds the landscape flag and six notifiers; each setter stores
 * its notifier and the matching getter returns it unchanged.
 */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * QuickSDK stand-in: keeps the game's settings and notifiers; Sdk, User, Payment and tests
 * report through them.
 */
public class QuickSDK {

	private static final QuickSDK INSTANCE = new QuickSDK();
	private boolean isLandScape;
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return INSTANCE;
	}

	public void setIsLandScape(boolean pIsLandScape) {
		isLandScape = pIsLandScape;
	}

	// The stand-in has no exit dialog of its own: the game asks.
	public boolean isShowExitDialog() {
		return false;
	}

	public void setInitNotifier(InitNotifier pNotifier) {
		initNotifier = pNotifier;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public void setLoginNotifier(LoginNotifier pNotifier) {
		loginNotifier = pNotifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public void setLogoutNotifier(LogoutNotifier pNotifier) {
		logoutNotifier = pNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public void setSwitchAccountNotifier(SwitchAccountNotifier pNotifier) {
		switchAccountNotifier = pNotifier;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public void setPayNotifier(PayNotifier pNotifier) {
		payNotifier = pNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public void setExitNotifier(ExitNotifier pNotifier) {
		exitNotifier = pNotifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}
}
