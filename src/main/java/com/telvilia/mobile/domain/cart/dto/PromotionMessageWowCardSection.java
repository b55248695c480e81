/*
 * Pins the promotion message section to the wow-card type; it is visible only when its card banner
 * has a view type, and it always counts one row.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

public class PromotionMessageWowCardSection extends PromotionMessageSection{
	@Override
	@Nullable
	public SectionType getType() {
		return SectionType.PROMOTION_MESSAGE_WOW_CARD;
	}

	@Override
	public boolean isVisible() {
		return getCardBannerInfo() != null && getCardBannerInfo().getViewType() != null;
	}

	@Override
	public int getNumberOfItems() {
		return 1;
	}
}
