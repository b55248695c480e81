/*
 * A styled title with a background color string and an info icon, exposed through getters only.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * No method here assigns the fields, so they stay null unless they are filled from outside, such
 * as by reflection.
 */
public class CheckoutTextVO implements VO, Serializable {
	private String backgroundColor;
	private CheckoutInfoIcon infoBtn;
	private List<TextAttributeVO> title;

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public CheckoutInfoIcon getInfoBtn() {
		return infoBtn;
	}

	public List<TextAttributeVO> getTitle() {
		return title;
	}
}
