/*
 * Immutable value object for a removal in a cart reminder: the currently selected items, the
 * single item being deleted and the message text to show, each nullable and fixed at construction.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CartReminderRemoveCart implements VO {
    public CartReminderRemoveCart(@Nullable List<CartInterstitialItemVO> selectedItems, @Nullable CartInterstitialItemVO deleteItem, @Nullable List<? extends TextAttributeVO> removeItemMessage) {
        this.selectedItems = selectedItems;
        this.deleteItem = deleteItem;
        // The message list arrives as List<? extends TextAttributeVO> and is stored through an
        // unchecked cast. The list itself is kept, not copied, so changes the caller makes later
        // show through getRemoveItemMessage.
        this.removeItemMessage = (List<TextAttributeVO>) removeItemMessage;
    }

    @Nullable
    public final CartInterstitialItemVO getDeleteItem() {
        return this.deleteItem;
    }

    @Nullable
    public final List<TextAttributeVO> getRemoveItemMessage() {
        return this.removeItemMessage;
    }

    @Nullable
    public final List<CartInterstitialItemVO> getSelectedItems() {
        return this.selectedItems;
    }

    @Nullable
    private final List<CartInterstitialItemVO> selectedItems;
    @Nullable
    private final CartInterstitialItemVO deleteItem;
    @Nullable
    private final List<TextAttributeVO> removeItemMessage;
}
