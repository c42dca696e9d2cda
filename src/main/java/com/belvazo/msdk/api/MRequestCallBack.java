/*
 * Receives a request's outcome: the response body, or an error text.
 */
package com.belvazo.msdk.api;

/*******************************
 * @说明 网络请求回调, 在主线程调用
 ********************************/
public interface MRequestCallBack {

	void onRequestSuccess(String content);

	void onRequestError(String errorMsg);
}
