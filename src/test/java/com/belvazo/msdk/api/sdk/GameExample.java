/*
 * Runs the whole game flow once against a local login server and prints each listener's answer
 * instead of asserting. The server starts first, and its address goes into the system property
 * that the request code reads, before the adapter is built. Login and exit are awaited because
 * their answers arrive through the main looper; the rest are printed right after the call.
 */
package com.belvazo.msdk.api.sdk;

import android.app.Activity;
import android.content.DialogInterface;

import com.belvazo.msdk.api.InitBean;
import com.quicksdk.User;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

import loginserver.LoginServer;

/**
 * The game's part, with Robolectric as Android: logs in, creates a role, pays and exits,
 * printing what each listener receives. Run: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void play() throws Exception {
		// Port 0 lets the system choose a free port; the chosen port is read back on the next
		// line.
		HttpServer server = LoginServer.start(0);
		System.setProperty("belvazo.verify.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Answer init = new Answer(), login = new Answer(), pay = new Answer(), exit = new Answer();
		Quicksdk sdk = new Quicksdk(activity, new InitBean("appid", "appkey", 1), init);
		System.out.println("init: " + init);
		sdk.login(activity, login);
		System.out.println("login: " + login.await());
		HashMap<String, String> role = new HashMap<String, String>();
		role.put("roleId", "r1");
		role.put("roleName", "hero");
		sdk.creatRoleInfo(role);
		// Per onlyRoleCreationIsReportedAsCreate, this is expected to print r1 and created true.
		System.out.println("role: " + User.getInstance().getGameRoleInfo().getGameRoleID()
				+ ", created " + User.getInstance().isCreateRole());
		// Amount 6f. QuickSDK's Payment here fails every order at once, so the pay answer is
		// already present when printed.
		sdk.pay(activity, "doid", "gem", "dcn", "s1", "server1", null, "r1", "hero", 10, 6f, 10, "order1", "data", pay);
		System.out.println("pay: " + pay);
		sdk.showExitDailog(activity, exit);
		// Presses the positive button of the dialog that showExitDailog opened; the exit answer is
		// awaited only after this press.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		System.out.println("exit: " + exit.await());
		server.stop(0);
	}
}
