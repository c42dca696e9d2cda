/*
 * Connects the game to the QuickSDK channel through the Platform base class, with all channel
 * results arriving through the notifiers that initQkNotifiers registers. Login runs in two steps:
 * User.login opens the channel login, then the LoginNotifier passes the UID and token to
 * loginServer, which has the game server verify them before the caller is answered. The inherited
 * listener field is shared by login, account change, logout and exit, so each notifier answers
 * whichever listener was stored most recently. Role data submitted by the game is cached so that
 * later payments can reuse it, and the lifecycle callbacks are forwarded to Sdk after the base
 * class runs.
 */
package com.belvazo.msdk.api.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.belvazo.msdk.BaseBelvaZoCore;
import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.MRequestCallBack;
import com.belvazo.msdk.api.MRequestManager;
import com.belvazo.msdk.api.SQResultListener;

import java.util.HashMap;

/*******************************
 * @说明 QuickSDK平台
 ********************************/
public class Quicksdk extends Platform {

	/**
	 * Receives the result of re-verifying an account switched from the floating window, through
	 * loginServer.
	 */
	private SQResultListener switchAccountListener;//QuickSDK切换账号回调
	/**
	 * Replaced on every payPlatform call, so the PayNotifier answers only the most recent payment
	 * caller.
	 */
	private SQResultListener payListener;
	/**
	 * Kept locally because the LogoutNotifier calls it on a successful channel logout.
	 */
	private SQResultListener backToGameLoginListener;
	/**
	 * Written by submitInfoToQuick and read by payPlatform, and null until role info has been
	 * submitted at least once.
	 */
	private String balance,partyName,vipLevel;//角色信息
	
	/**
	 * All arguments go to Platform, and the init bean read in init() (landscape flag, app id, app
	 * key) comes from there.
	 */
	public Quicksdk(Context pContext, InitBean pInitBean,
			SQResultListener pInitListener) {
		super(pContext, pInitBean, pInitListener);
	}

	// 初始化平台信息
	@Override
	protected void initPlatform() {
		init();
	}

	/**
	 * 初始化QuickSDK
	 */
	private void init() {

		((Activity) context).runOnUiThread(new Runnable() {
			// Notifiers are registered before Sdk.init so the InitNotifier is already in place
			// when init reports its result.
			@Override
			public void run() {
				// Only a value of 1 selects landscape, and any other value leaves it false.
				QuickSDK.getInstance().setIsLandScape(init.getLandScape() == 1);
				// 初始化通知,需要通知到游戏的消息找对应的listener设置
				initQkNotifiers();
				Sdk.getInstance().init((Activity) context, init.getAppid(), init.getAppkey());
				Sdk.getInstance().onCreate((Activity) context);
			}
		});

	}

	// 平台登录接口
	@Override
	protected void loginPlatform(SQResultListener pLoginListener) {
		// The stored listener is what the LoginNotifier answers once the channel login finishes.
		verifyingToken = false;
		listener = pLoginListener;
		User.getInstance().login((Activity) context);
	}

	/**
	 * Results go to the listener passed in, not to the field, so a floating-window switch reports
	 * to switchAccountListener. For puid "u1" and channel type 5, the map is {puid: "u1",
	 * channel_code: "5"}, turned into JSON by mapToJson and sent along with the token.
	 */
	public void loginServer(final SQResultListener listener, String puid, String ptoken) {
		HashMap<String, String> loginMap = new HashMap<String, String>();
		loginMap.put("puid", puid);
		loginMap.put("channel_code", String.valueOf(Extend.getInstance().getChannelType()));
		String loginPdata = mapToJson(loginMap);
		new MRequestManager(context).verifyTokenRequst(loginPdata, ptoken,
				new MRequestCallBack() {
					@Override
					public void onRequestSuccess(String content) {
						// verifyingToken is cleared on both success and error, so a finished request
						// never leaves it set.
						verifyingToken = false;
						loginSuccessCallBack(content, listener);
					}

					@Override
					public void onRequestError(String errorMsg) {
						verifyingToken = false;
						// Code 203 is used for every failure this class reports.
						listener.onFailture(203, errorMsg);
					}
				}, true);
	}

	// 支付接口
	@Override
	protected void payPlatform(Context pContext, String doid, String dpt,
			String dcn, String dsid, String dsname, String dext, String drid,
			String drname, int drlevel, float dmoney, int dradio, String moid,
			String data ,SQResultListener pListener) {
		payListener = pListener;
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(dsid);
		roleInfo.setServerName(dsname);
		roleInfo.setGameRoleName(drname);
		roleInfo.setGameRoleID(drid);
		// The int level becomes a string, so 30 becomes "30".
		roleInfo.setGameUserLevel(drlevel+"");
		// VIP level, balance and party name are the ones last submitted with the role info.
		roleInfo.setVipLevel(vipLevel);
		roleInfo.setGameBalance(balance);
		roleInfo.setPartyName(partyName);

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(moid);
		orderInfo.setGoodsName(dpt);
		// The count is fixed at 1 and dmoney is the whole amount, and dpt serves as both the goods
		// name and the goods id.
		orderInfo.setCount(1);
		orderInfo.setAmount(dmoney);
		orderInfo.setGoodsID(dpt);
		// A null dext is sent as an empty string.
		orderInfo.setExternalParams(dext == null ? "" : dext);
		// The result comes back asynchronously through the PayNotifier, not from this call.
		Payment.getInstance().pay((Activity) pContext, orderInfo, roleInfo);

	}

	@Override
	public void setBackToGameLoginListener(SQResultListener backListener) {
		// The base class still gets the listener, and the copy here is what the LogoutNotifier
		// uses.
		super.setBackToGameLoginListener(backListener);
		this.backToGameLoginListener = backListener;
	}

	@Override
	public void setSwitchAccountListener(SQResultListener pListener) {
		super.setSwitchAccountListener(pListener);
		this.switchAccountListener = pListener;
	}

	@Override
	public void changeAccount(Context context, SQResultListener listener) {
		BelvaZoCore.sendLog("quickSDK切换账号开始");
		this.listener = listener;
		loginPlatform(this.listener);
	}

	@Override
	public void submitRoleInfo(HashMap<String, String> infos) {
		super.submitRoleInfo(infos);
		submitInfoToQuick(infos, false);
	}

	@Override
	public void upgradeRoleInfo(HashMap<String, String> roleInfoMap) {
		super.upgradeRoleInfo(roleInfoMap);
		submitInfoToQuick(roleInfoMap, false);
	}

	@Override
	public void creatRoleInfo(HashMap<String, String> roleInfoMap) {
		super.creatRoleInfo(roleInfoMap);
		submitInfoToQuick(roleInfoMap, true);
	}
	// 创建角色信息
	private void submitInfoToQuick(HashMap<String, String> roleInfoMap, boolean isCreateRole){
		// Any exception is printed and logged but not rethrown, so the caller never learns that
		// the submission failed.
		try {
			//角色信息
			String roleId = roleInfoMap.get("roleId"); //ROLE_ID
			String roleName = roleInfoMap.get("roleName"); //ROLE_NAME
			String serverId = roleInfoMap.get("serverId"); //SERVER_ID
			String serverName = roleInfoMap.get("serverName"); //SERVER_NAME
			// Stored in fields, not locals, so that payPlatform can reuse them.
			vipLevel = roleInfoMap.get("vipLevel"); //VIP等级
			String level = roleInfoMap.get("roleLevel"); //用户等级
			balance = roleInfoMap.get("balance"); //虚拟货币余额
			partyName = roleInfoMap.get("partyName"); //帮派
			String roleCTime = roleInfoMap.get("roleCTime"); //roleCTime

			GameRoleInfo roleInfo = new GameRoleInfo();
			roleInfo.setServerID(serverId);  //设置服务器id
			roleInfo.setServerName(serverName); //服务器名称
			roleInfo.setGameRoleName(roleName); //角色名称
			roleInfo.setGameRoleID(roleId); //角色id
			roleInfo.setGameBalance(balance); //虚拟货币余额
			roleInfo.setVipLevel(vipLevel); //vip等级
			roleInfo.setGameUserLevel(level); //角色等级
			roleInfo.setPartyName(partyName); //公会名称
			roleInfo.setRoleCreateTime(roleCTime);//角色创建时间
			// Fixed values fill the GameRoleInfo fields that the role map does not carry.
			roleInfo.setPartyId("0"); //公会ID
			roleInfo.setGameRoleGender("无"); //角色性别
			roleInfo.setGameRolePower("无帮派"); //角色战力
			roleInfo.setPartyRoleId("0"); //角色所属公会ID
			roleInfo.setPartyRoleName("无"); //角色工会名称
			roleInfo.setProfessionId("无"); //角色职业ID
			roleInfo.setProfession("无"); //角色职业名称
			roleInfo.setFriendlist("无"); //好友关系列表
			// isCreateRole tells QuickSDK whether this report is a role creation or an update.
			User.getInstance().setGameRoleInfo((Activity) context, roleInfo, isCreateRole);
		} catch (Exception e) {
			e.printStackTrace();
			BelvaZoCore.sendLog("创建角色信息传参数错误");
		}
	}
	
	@Override
	public void logout(Context context, SQResultListener listener) {
		super.logout(context, listener);
		this.listener = listener;
		// If QuickSDK shows its own exit dialog, exit is called at once. Otherwise a local confirm
		// dialog appears, and choosing cancel only closes it without calling any listener.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit((Activity)context);
		} else {
			new AlertDialog.Builder(context)
			.setTitle("退出")
			.setMessage("是否退出游戏?")
			.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Sdk.getInstance().exit((Activity)context);
				}
			})
			.setNegativeButton("取消", null)
			.show();
		}
	}

	@Override
	public void showExitDailog(Context context, SQResultListener listener) {
		// Runs the same exit flow as logout, and the ExitNotifier answers the listener stored on
		// the next line.
		super.showExitDailog(context, this.listener);
		this.listener = listener;
		BelvaZoCore.sendLog("退出quickSDK接口");
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit((Activity)context);
		} else {
			new AlertDialog.Builder(context)
			.setTitle("退出")
			.setMessage("是否退出游戏?")
			.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Sdk.getInstance().exit((Activity)context);
				}
			})
			.setNegativeButton("取消", null)
			.show();
		}
	}

	/**
	 * 生命周期和onActivityResult回调通知
	 */
	@Override
	public void onStart() {
		// Each lifecycle hook runs the base class first and then passes the same activity to Sdk.
		super.onStart();
		Sdk.getInstance().onStart((Activity) context);

	}

	@Override
	public void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart((Activity) context);

	}

	@Override
	public void onPause() {
		super.onPause();
		Sdk.getInstance().onPause((Activity) context);

	}

	@Override
	public void onResume() {
		super.onResume();
		Sdk.getInstance().onResume((Activity) context);

	}

	@Override
	public void onStop() {
		super.onStop();
		Sdk.getInstance().onStop((Activity) context);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy((Activity) context);

	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		super.onActivityResult(pRequestCode, pResultCode, pData);
		// Forwards the activity result with the stored context as the activity.
		Sdk.getInstance().onActivityResult((Activity) context, pRequestCode, pResultCode, pData);
	}

	/**
	 * 获取应用程序名称
	 * 
	 * @return
	 */
	public String getApplicationName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			
			// Uses the application context's package manager to look up this app's own package,
			// and the label comes from that lookup.
			packageManager = context.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
			
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}

	/**
	 * 初始化监听器
	 */
	private void initQkNotifiers() {

		// Success sends an empty Bundle. Failure sends 203 with a fixed message, and QuickSDK's
		// error and code are not passed on.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				if (initListener != null) {
					initListener.onSuccess(new Bundle());
					BelvaZoCore.sendLog("initPlatform --> 初始化成功");
				} else {
					System.err.println("SQ initListener is NULL!");
					BelvaZoCore.sendLog("initPlatform --> 初始化失败");
				}

			}

			@Override
			public void onFailed(String error, String code) {
				if (initListener != null) {
					initListener.onFailture(203, "贪玩初始化失败");
				} else {
					System.err.println("SQ initListener is NULL!");
					BelvaZoCore.sendLog("initPlatform --> 初始化失败");
				}
			}
		});

		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {

				// A null UserInfo ends the login with no callback to the listener.
				if (userInfo != null) {
					// 如需验证token,UserInfo中获取所需数据
					String puid = userInfo.getUID();
					String token = userInfo.getToken();
					BelvaZoCore.sendLog("登录成功");
					// Reads the listener field at callback time, which is the one set by the last
					// loginPlatform or changeAccount call.
					loginServer(listener, puid, token);
				}
			}

			@Override
			public void onFailed(String error, String code) {
				BelvaZoCore.sendLog("登录失败msg" + error);
				listener.onFailture(203, "登录失败");
			}

			@Override
			public void onCancel() {
				BelvaZoCore.sendLog("登录取消");
				listener.onFailture(203, "登录取消");
			}

		});

		// A successful channel logout tells the game to return to its login screen.
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				BelvaZoCore.sendLog("注销成功");
				backToGameLoginListener.onSuccess(new Bundle());
			}

			@Override
			public void onFailed(String error, String code) {
				BelvaZoCore.sendLog("注销失败:" + error);
			}

		});

		// Covers account switches started from QuickSDK's floating window, which are re-verified
		// against switchAccountListener. Failure and cancel are only logged.
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				BelvaZoCore.sendLog("悬浮窗切换账号成功");
				if (userInfo != null) {
					// 如需验证token,UserInfo中获取所需数据
					String puid = userInfo.getUID();
					String token = userInfo.getToken();
					BelvaZoCore.sendLog("悬浮窗切换账号,puid=" + puid);
					loginServer(switchAccountListener, puid, token);
				}

			}

			@Override
			public void onFailed(String error, String code) {
				BaseBelvaZoCore.sendLog("悬浮窗切换账号失败msg="+error+",trace="+code);
			}

			@Override
			public void onCancel() {
				BelvaZoCore.sendLog("悬浮窗切换账号取消");

			}

		});

		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				// 客户端支付完成
					BelvaZoCore.sendLog("支付成功，sdkOrderID:" + sdkOrderID+ ",cpOrderID:" + cpOrderID);
					// The null checks leave payment results unreported if no payment has been
					// started.
					if (payListener != null) {
						payListener.onSuccess(new Bundle());
					}
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				BelvaZoCore.sendLog("支付失败:pay failed,cpOrderID:" + cpOrderID
						+ ",message:" + message);
				if (payListener != null) {
					payListener.onFailture(203, "支付失败");
				}
				// 支付失败
			}

			@Override
			public void onCancel(String cpOrderID) {
				BelvaZoCore.sendLog("支付取消，cpOrderID:" + cpOrderID);
				if (payListener != null) {
					payListener.onFailture(203, "支付取消");
				}
			}

		});

		// Reports to the listener field stored by logout or showExitDailog, sending an empty
		// Bundle on success and 203 on failure.
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				BaseBelvaZoCore.sendLog("quick退出游戏成功");
				listener.onSuccess(new Bundle());
			}

			@Override
			public void onFailed(String error, String code) {
				BaseBelvaZoCore.sendLog("quick退出游戏失败");
				listener.onFailture(203, "退出失败");
			}
		});

	}

}
