/*
 * Holds an order's fields; only the order ID and amount are readable.
 */
package com.quicksdk.entity;

/**
 * QuickSDK stand-in: an order.
 */
public class OrderInfo {

	private String cpOrderID, goodsName, goodsID, externalParams;
	private int count;
	private double amount;

	public void setCpOrderID(String pCpOrderID) {
		cpOrderID = pCpOrderID;
	}

	public String getCpOrderID() {
		return cpOrderID;
	}

	public void setGoodsName(String pGoodsName) {
		goodsName = pGoodsName;
	}

	public void setGoodsID(String pGoodsID) {
		goodsID = pGoodsID;
	}

	public void setExternalParams(String pExternalParams) {
		externalParams = pExternalParams;
	}

	public void setCount(int pCount) {
		count = pCount;
	}

	public void setAmount(double pAmount) {
		amount = pAmount;
	}

	public double getAmount() {
		return amount;
	}
}
