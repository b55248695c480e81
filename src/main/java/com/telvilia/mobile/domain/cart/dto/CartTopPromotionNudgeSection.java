/*
 * Represents a cart section that holds a single top promotion nudge VO and reports the merged
 * nudge type for both its view type and its section type.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.cart.dto.vo.CartTopPromotionNudgeVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartTopPromotionNudgeSection extends CartSection {
    @Nullable
    private CartTopPromotionNudgeVO cartTopPromotionNudgeVO;

    @Nullable
    public final CartTopPromotionNudgeVO getCartTopPromotionNudgeVO() {
        return cartTopPromotionNudgeVO;
    }

    public final void setCartTopPromotionNudgeVO(@Nullable CartTopPromotionNudgeVO vo) {
        cartTopPromotionNudgeVO = vo;
    }

    @Override
    public int getNumberOfItems() {
        // Fixed at one item, even while cartTopPromotionNudgeVO is still null.
        return 1;
    }

    @NotNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_SECTION_MERGED_NUDGE;
    }

    @Nullable
    @Override
    public SectionType getType() {
        return SectionType.CART_SECTION_MERGED_NUDGE;
    }
}
