/*
 * Describes a cart section that always reports exactly one simple-coupon item, whatever the index,
 * and carries its title, description, main content and sub content as lists of text attributes.
 * The fields have no initial values, so any list may be null. The adapter checks mainContent for
 * emptiness before it prefers a data-source copy of this section.
 */
package com.telvilia.mobile.domain.cart.vo;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.cart.dto.CartSection;

import java.util.List;

public class SimpleCouponSection extends CartSection {

	private List<TextAttributeVO> title;
	private List<TextAttributeVO> description;

	private List<TextAttributeVO> mainContent;
	private List<TextAttributeVO> subContent;

	@Override
	public int getNumberOfItems() {
		return 1;
	}

	@Override
	public SectionType getType() {
		return SectionType.COUPON;
	}

	@Override
	public ItemType getSectionItemUserType(int itemIndex) {
		return ItemType.SIMPLE_COUPON;
	}

	public List<TextAttributeVO> getTitle() {
		return title;
	}

	public List<TextAttributeVO> getDescription() {
		return description;
	}

	public List<TextAttributeVO> getMainContent() {
		return mainContent;
	}

	public List<TextAttributeVO> getSubContent() {
		return subContent;
	}


}
