/*
 * Immutable holder for the game's init values: app id, app key and orientation flag, set once in
 * the constructor and only read afterwards.
 */
package com.belvazo.msdk.api;

/*******************************
 * @说明 游戏提供的初始化参数
 ********************************/
public class InitBean {

	private final String appid;
	private final String appkey;
	private final int landScape;//1为横屏

	public InitBean(String pAppid, String pAppkey, int pLandScape) {
		appid = pAppid;
		appkey = pAppkey;
		landScape = pLandScape;
	}

	public String getAppid() {
		return appid;
	}

	public String getAppkey() {
		return appkey;
	}

	public int getLandScape() {
		return landScape;
	}
}
