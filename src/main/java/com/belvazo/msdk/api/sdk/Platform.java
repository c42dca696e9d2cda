/*
 * Base for channel adapters. The game calls the public methods: login and pay delegate to abstract
 * methods that a channel subclass supplies, and every other hook does nothing until it is
 * overridden. The constructor stores the context, init values and init listener in protected
 * fields, then calls initPlatform. loginSuccessCallBack turns a login server's JSON reply into
 * exactly one listener call.
 */
package com.belvazo.msdk.api.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.SQResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/*******************************
 * @说明 渠道平台基类: 游戏调用公开方法, 渠道实现抽象方法
 ********************************/
public abstract class Platform {

	protected Context context;
	protected InitBean init;
	protected SQResultListener initListener;
	protected SQResultListener listener;//当前登录/退出回调
	protected boolean verifyingToken;//登录验证请求进行中

	public Platform(Context pContext, InitBean pInitBean,
			SQResultListener pInitListener) {
		context = pContext;
		init = pInitBean;
		initListener = pInitListener;
		// This runs before the subclass constructor body and its field initializers. initPlatform
		// can therefore rely only on the three fields set above, because subclass fields still
		// hold their default values.
		initPlatform();
	}

	protected abstract void initPlatform();

	protected abstract void loginPlatform(SQResultListener pLoginListener);

	protected abstract void payPlatform(Context pContext, String doid, String dpt,
			String dcn, String dsid, String dsname, String dext, String drid,
			String drname, int drlevel, float dmoney, int dradio, String moid,
			String data, SQResultListener pListener);

	// 登录
	public void login(Context pContext, SQResultListener pListener) {
		// pContext is dropped here: loginPlatform receives only the listener.
		loginPlatform(pListener);
	}

	// 支付
	public void pay(Context pContext, String doid, String dpt,
			String dcn, String dsid, String dsname, String dext, String drid,
			String drname, int drlevel, float dmoney, int dradio, String moid,
			String data, SQResultListener pListener) {
		payPlatform(pContext, doid, dpt, dcn, dsid, dsname, dext, drid, drname,
				drlevel, dmoney, dradio, moid, data, pListener);
	}

	// 以下为渠道可覆盖的接口, 基类不做处理
	public void setBackToGameLoginListener(SQResultListener pListener) {
	}

	public void setSwitchAccountListener(SQResultListener pListener) {
	}

	public void changeAccount(Context pContext, SQResultListener pListener) {
	}

	public void submitRoleInfo(HashMap<String, String> pInfos) {
	}

	public void upgradeRoleInfo(HashMap<String, String> pRoleInfoMap) {
	}

	public void creatRoleInfo(HashMap<String, String> pRoleInfoMap) {
	}

	public void logout(Context pContext, SQResultListener pListener) {
	}

	public void showExitDailog(Context pContext, SQResultListener pListener) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent pIntent) {
	}

	public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
	}

	protected String mapToJson(HashMap<String, String> pMap) {
		// Builds a JSON object text from the map's entries; for example, roleId=r1 gives
		// {"roleId":"r1"}.
		return new JSONObject(pMap).toString();
	}

	/**
	 * 登录服务器的验证结果: code为0时其余字段放入Bundle回调onSuccess, 否则回调onFailture(code, msg)
	 */
	protected void loginSuccessCallBack(String pContent, SQResultListener pListener) {
		try {
			// A reply that is not JSON, or that has no integer code, ends in the catch below as
			// failure 203.
			JSONObject json = new JSONObject(pContent);
			int code = json.getInt("code");
			if (code != 0) {
				// msg is optional; a missing msg is passed on as an empty string.
				pListener.onFailture(code, json.optString("msg"));
				return;
			}
			// code is removed so that only the other fields reach the Bundle. For example,
			// {"code":0,"uid":"u2","token":"t"} yields a Bundle holding uid and token.
			json.remove("code");
			Bundle bundle = new Bundle();
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				// getString turns numbers and booleans into text, so every Bundle value is a
				// String.
				bundle.putString(key, json.getString(key));
			}
			pListener.onSuccess(bundle);
		} catch (JSONException e) {
			// Every JSON problem is reported with the same code 203 and a fixed message.
			pListener.onFailture(203, "登录验证失败");
		}
	}
}
