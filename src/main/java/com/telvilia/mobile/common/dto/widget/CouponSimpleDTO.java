/*
 * Holds one CouponSimpleVO behind a plain getter and setter.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.foundation.dto.DTO;

public class CouponSimpleDTO implements DTO {
	private CouponSimpleVO coupon;

	public CouponSimpleVO getCoupon() {
		return coupon;
	}

	public void setCoupon(CouponSimpleVO coupon) {
		this.coupon = coupon;
	}
}
