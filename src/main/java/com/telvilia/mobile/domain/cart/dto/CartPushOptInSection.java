/*
 * Cart section of type CART_SECTION_PUSH_OPT_IN whose content is kept as a raw Gson JsonElement
 * rather than a parsed object.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CartPushOptInSection extends CartSection {

    @Nullable
    public final JsonElement getPushOptInInfo() {
        return pushOptInInfo;
    }

    public final void setPushOptInInfo(@Nullable JsonElement pushOptInInfo) {
        this.pushOptInInfo = pushOptInInfo;
    }

    @Override
    @NotNull
    public CartSection.SectionType getType() {
        return SectionType.CART_SECTION_PUSH_OPT_IN;
    }

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_SECTION_PUSH_OPT_IN;
    }

    @Override
    public int getNumberOfItems() {
        // One row when real, none while a placeholder, so CartPageVO.getNumberOfItemsInSection
        // reports 0 for it until the placeholder flag is cleared.
        return !this.isPlaceholder() ? 1 : 0;
    }

    @Nullable
    private JsonElement pushOptInInfo;
}
