package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * QuickSDK stand-in: billing is not rebuilt: every order is kept and answered unpaid.
 */
public class Payment {

	private static final Payment INSTANCE = new Payment();
	private OrderInfo orderInfo;

	public static Payment getInstance() {
		return INSTANCE;
	}

	/**
	 * Fails each order at once; real QuickSDK runs the channel's billing.
	 */
	public void pay(Activity pActivity, OrderInfo pOrderInfo, GameRoleInfo pRoleInfo) {
		orderInfo = pOrderInfo;
		QuickSDK.getInstance().getPayNotifier().onFailed(pOrderInfo.getCpOrderID(), "unpaid", "");
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}
}
