/*
 * Mutable bean describing one subscription cart entry: identifiers, quantity, checkout channel and
 * an interval split into unit and value, each with a plain getter and setter.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class SubscriptionCartVO implements VO {

	private String sid;
	private String optionSrl;
	private String productId;
	/**
	 * Primitive, so it reads 0 until setQuantity is called, and no range is enforced.
	 */
	private int quantity;
	private String checkoutChannel;
	private String intervalUnit;
	/**
	 * Also 0 by default, and it is set apart from intervalUnit with no check between the two.
	 */
	private int intervalValue;

	public String getSid() {
		return sid;
	}

	public String getOptionSrl() {
		return optionSrl;
	}

	public String getProductId() {
		return productId;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getCheckoutChannel() {
		return checkoutChannel;
	}

	public String getIntervalUnit() {
		return intervalUnit;
	}

	public int getIntervalValue() {
		return intervalValue;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setOptionSrl(String optionSrl) {
		this.optionSrl = optionSrl;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setCheckoutChannel(String checkoutChannel) {
		this.checkoutChannel = checkoutChannel;
	}

	public void setIntervalUnit(String intervalUnit) {
		this.intervalUnit = intervalUnit;
	}

	public void setIntervalValue(int intervalValue) {
		this.intervalValue = intervalValue;
	}
}
