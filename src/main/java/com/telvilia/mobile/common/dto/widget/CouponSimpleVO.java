/*
 * Describes a coupon for display: an image URL, a description made of text attributes, a scheme
 * string, an expiry time and a link group. JsonCouponSimple and CouponSimpleDTO each carry one.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CouponSimpleVO implements VO {
	private String imageUrl;
	private List<TextAttributeVO> description;
	private String scheme;
	/**
	 * A primitive long, so a value that was never set reads as 0 rather than null; this class does
	 * not fix its unit.
	 */
	private long expireTime;
	private LinkGroupEntity linkGroup;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public List<TextAttributeVO> getDescription() {
		return description;
	}

	public void setDescription(List<TextAttributeVO> description) {
		this.description = description;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public LinkGroupEntity getLinkGroup() {
		return linkGroup;
	}

	public void setLinkGroup(LinkGroupEntity linkGroup) {
		this.linkGroup = linkGroup;
	}
}
