/*
 * Cart section backed by a nullable list of nudge items that reports the CART_WOW_NUDGE view type
 * and counts one item per list entry, or zero when the list is null. getNudgeItemList creates and
 * stores an empty list on its first call, so items added to that list are seen by both the lookup
 * and the count.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.cart.util.CartWowNudgeUtil;

import java.util.ArrayList;
import java.util.List;

public class WowNudgeSection extends CartSection {
    @Nullable
    private List<CartNudgeItem> cartNudgeList;

    @Nullable
    private SectionHeaderV2 sectionHeaderV2;

    @Nullable
    private List<TextAttributeVO> title;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_WOW_NUDGE;
    }

    @Nullable
    public CartNudgeItem getNudgeItem(int position) {
        // With three items, positions 0 to 2 return entries and -1 or 3 return null.
        if (cartNudgeList != null && position >= 0 && cartNudgeList.size() > position) {
            return cartNudgeList.get(position);
        }
        return null;
    }

    @NonNull
    public List<CartNudgeItem> getNudgeItemList() {
        if (cartNudgeList == null) {
            cartNudgeList = new ArrayList<>();
        }
        return cartNudgeList;
    }

    @Override
    public int getNumberOfItems() {
        return cartNudgeList != null ? cartNudgeList.size() : 0;
    }

    @Nullable
    @Override
    public SectionHeaderV2 getSectionHeaderV2() {
        // The stored header is hidden whenever CartWowNudgeUtil reports the nudge active.
        return CartWowNudgeUtil.isNudgeActive() ? null : sectionHeaderV2;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }
}
