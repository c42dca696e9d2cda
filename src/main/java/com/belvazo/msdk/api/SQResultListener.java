/*
 * Reports an SDK result: a Bundle on success, otherwise a code and message.
 */
package com.belvazo.msdk.api;

import android.os.Bundle;

/*******************************
 * @说明 SDK结果回调
 ********************************/
public interface SQResultListener {

	void onSuccess(Bundle pBundle);

	void onFailture(int pCode, String pMsg);
}
