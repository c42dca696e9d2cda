/*
 * Sends a token check as a form POST on a new worker thread and hands the result back through a
 * Handler bound to the main looper. An optional progress dialog opens on the caller's thread
 * before the worker starts and closes just before the callback runs. Exactly one of the two
 * callback methods is called per request that reaches the end of the worker.
 */
package com.belvazo.msdk.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/*******************************
 * @说明 登录服务器请求, 地址由系统属性belvazo.verify.url给出
 ********************************/
public class MRequestManager {

	private final Context context;

	public MRequestManager(Context pContext) {
		context = pContext;
	}

	/**
	 * 验证token: pdata和token作为表单字段POST, 在工作线程请求, 在主线程回调
	 */
	public void verifyTokenRequst(final String pdata, final String token,
			final MRequestCallBack pCallBack, boolean pShowDialog) {
		// Created on the caller's thread before the worker starts; null when no dialog is wanted,
		// which the main-thread step checks before dismissing.
		final ProgressDialog dialog = pShowDialog ? ProgressDialog.show(context, null, "请稍候...") : null;
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				String error;
				try {
					// The address is read on every call, so changing the property affects the next
					// request; a malformed address throws an IOException, which is reported as the
					// error text.
					HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("belvazo.verify.url")).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					// pdata and token go straight into URLEncoder.encode, so both must be
					// non-null.
					conn.getOutputStream().write(("pdata=" + URLEncoder.encode(pdata, "UTF-8")
							+ "&token=" + URLEncoder.encode(token, "UTF-8")).getBytes("UTF-8"));
					// getResponseCode sends the body and waits for the status; error is preset so
					// that, for example, a 500 answer is reported as "HTTP 500".
					int status = conn.getResponseCode();
					error = "HTTP " + status;
					if (status == 200) {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						// read returns -1 at end of stream, so the loop copies the whole body in
						// chunks of up to 1024 bytes.
						for (int n; (n = in.read(buffer)) > 0;) {
							out.write(buffer, 0, n);
						}
						body = out.toString("UTF-8");
					}
				} catch (IOException e) {
					error = e.toString();
				}
				// Only a 200 answer sets body; a null content is what selects onRequestError.
				// Effectively final copies let the main-thread Runnable capture both values.
				final String content = body, errorMsg = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
						if (content != null) {
							pCallBack.onRequestSuccess(content);
						} else {
							pCallBack.onRequestError(errorMsg);
						}
					}
				});
			}
		}).start();
	}
}
