/*
 * A serializable holder for a chip style, a delivery badge URL and a ribbon URL, and three
 * TextAttributeVO texts (main title, subtitle, description). Each field is read and written
 * through a plain getter and setter that does no validation or copying.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the JVM-derived
 * one and breaks deserialization of older serialized instances.
 */
public class ManualVO implements Serializable, VO {
	private String chipStyle;
	private String deliveryBadgeUrl;
	private TextAttributeVO description;
	private TextAttributeVO mainTitle;
	private String ribbonUrl;
	private TextAttributeVO subTitle;

	public String getChipStyle() {
		return chipStyle;
	}

	public String getDeliveryBadgeUrl() {
		return deliveryBadgeUrl;
	}

	public TextAttributeVO getDescription() {
		return description;
	}

	public TextAttributeVO getMainTitle() {
		return mainTitle;
	}

	public String getRibbonUrl() {
		return ribbonUrl;
	}

	public TextAttributeVO getSubTitle() {
		return subTitle;
	}

	public void setChipStyle(String chipStyle) {
		this.chipStyle = chipStyle;
	}

	public void setDeliveryBadgeUrl(String deliveryBadgeUrl) {
		this.deliveryBadgeUrl = deliveryBadgeUrl;
	}

	public void setDescription(TextAttributeVO description) {
		this.description = description;
	}

	public void setMainTitle(TextAttributeVO mainTitle) {
		this.mainTitle = mainTitle;
	}

	public void setRibbonUrl(String ribbonUrl) {
		this.ribbonUrl = ribbonUrl;
	}

	public void setSubTitle(TextAttributeVO subTitle) {
		this.subTitle = subTitle;
	}
}
