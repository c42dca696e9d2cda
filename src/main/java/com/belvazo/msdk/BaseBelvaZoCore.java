/*
 * Writes SDK log messages to the Android debug log, always under the same fixed tag.
 */
package com.belvazo.msdk;

import android.util.Log;

/*******************************
 * @说明 SDK核心基类: 日志输出
 ********************************/
public class BaseBelvaZoCore {

	public static void sendLog(String pMsg) {
		Log.d("BelvaZo", pMsg);
	}
}
