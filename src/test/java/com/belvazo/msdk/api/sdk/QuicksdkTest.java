/*
 * Robolectric tests for the QuickSDK channel adapter. They drive it through Platform's public
 * methods and also fire the notifiers held by the shared QuickSDK singleton, as the channel would.
 * One loopback login server serves the whole class, and each test builds a fresh activity and
 * adapter. Answers that pass through the login server are collected with await; the others are
 * read right after the call.
 */
package com.belvazo.msdk.api.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import com.belvazo.msdk.api.InitBean;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

import loginserver.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class QuicksdkTest {

	private static HttpServer server;
	private Activity activity;
	private Answer initAnswer = new Answer();
	private Quicksdk sdk;

	@BeforeClass
	public static void startLoginServer() throws Exception {
		server = LoginServer.start(0);
	}

	@AfterClass
	public static void stopLoginServer() {
		server.stop(0);
	}

	@Before
	public void setUp() {
		// Reset before every test because one test points the property at an unreachable port.
		System.setProperty("belvazo.verify.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = new Quicksdk(activity, new InitBean("appid", "appkey", 1), initAnswer);
	}

	@Test
	public void initReportsToTheInitListenerAndIsRefusedWithoutAppkey() {
		// The init answer is expected to be present right after construction, without idling the
		// looper.
		assertNotNull(initAnswer.bundle);
		Answer refused = new Answer();
		// An empty appkey makes Sdk.init report failure; the adapter is expected to pass this on
		// as code 203.
		new Quicksdk(activity, new InitBean("appid", "", 1), refused);
		assertEquals(203, refused.code);
	}

	@Test
	public void loginAndChangeAccountReportTheVerifiedUserAndCancelFails() throws Exception {
		Answer login = new Answer(), changed = new Answer();
		sdk.login(activity, login);
		// channel_code is expected to be "0", the fixed channel type of Extend here, echoed back
		// by the login server.
		assertEquals("0", login.await().bundle.getString("channel_code"));
		assertNotNull(login.bundle.getString("uid"));
		sdk.changeAccount(activity, changed);
		assertNotNull(changed.await().bundle.getString("token"));
		// A cancel from the channel after changeAccount is expected to reach the changed listener
		// with the message checked below.
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		assertEquals("登录取消", changed.msg);
	}

	@Test
	public void floatingWindowSwitchIsVerifiedAndAnEmptyTokenOrNoServerRefused() throws Exception {
		Answer switched = new Answer(), refused = new Answer(), unreachable = new Answer();
		sdk.setSwitchAccountListener(switched);
		// Simulates an account switch started by the channel: the new token is expected to be
		// verified with the server and uid u2 reported.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
		assertEquals("u2", switched.await().bundle.getString("uid"));
		sdk.setSwitchAccountListener(refused);
		// The empty token is still sent, the server answers code 1, and that code is expected to
		// arrive unchanged.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", ""));
		assertEquals(1, refused.await().code);
		// Port 1 on loopback is assumed closed, so the request fails and the adapter is expected
		// to report 203.
		System.setProperty("belvazo.verify.url", "http://127.0.0.1:1/");
		sdk.setSwitchAccountListener(unreachable);
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
		assertEquals(203, unreachable.await().code);
	}

	@Test
	public void payIsUnpaidUntilTheSdkReportsSuccess() {
		Answer pay = new Answer();
		// Payment.pay fails every order at once, so the failure message is already present. The
		// kept order is expected to carry the amount 6f as 6.0.
		sdk.pay(activity, "doid", "gem", "dcn", "s1", "server1", null, "r1", "hero", 10, 6f, 10, "order1", "data", pay);
		assertEquals("支付失败", pay.msg);
		assertEquals(6.0, Payment.getInstance().getOrderInfo().getAmount(), 0);
		// A later success from the channel for the same order is expected to set a success Bundle.
		QuickSDK.getInstance().getPayNotifier().onSuccess("sdk1", "order1", "");
		assertNotNull(pay.bundle);
	}

	@Test
	public void onlyRoleCreationIsReportedAsCreate() {
		HashMap<String, String> role = new HashMap<String, String>();
		role.put("roleId", "r1");
		// Creation must reach User with the create flag set; an upgrade of the same role is
		// expected to clear the flag.
		sdk.creatRoleInfo(role);
		assertTrue(User.getInstance().isCreateRole());
		assertEquals("r1", User.getInstance().getGameRoleInfo().getGameRoleID());
		sdk.upgradeRoleInfo(role);
		assertFalse(User.getInstance().isCreateRole());
	}

	@Test
	public void exitAsksFirstAndCancellingCallsNothing() throws Exception {
		Answer cancelled = new Answer(), exited = new Answer();
		// logout is expected to ask first. Pressing the negative button and running the looper
		// must leave the listener uncalled.
		sdk.logout(activity, cancelled);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(cancelled.called);
		sdk.showExitDailog(activity, exited);
		// Confirming the dialog leads to Sdk.exit, which always succeeds here.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertNotNull(exited.await().bundle);
	}

	@Test
	public void sdkLogoutReportsToTheBackToLoginListener() {
		Answer back = new Answer();
		sdk.setBackToGameLoginListener(back);
		// A logout from the channel is expected to reach the back-to-login listener without idling
		// the looper.
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		assertNotNull(back.bundle);
	}
}
