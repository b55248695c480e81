/*
 * Immutable value object for a quantity change in a cart reminder: the currently selected items,
 * the single item being updated and the message text to show, each nullable and fixed at
 * construction.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CartReminderUpdateQuantity implements VO {
    public CartReminderUpdateQuantity(@Nullable List<CartInterstitialItemVO> selectedItems, @Nullable CartInterstitialItemVO updateItem, @Nullable List<? extends TextAttributeVO> updateItemMessage) {
        this.selectedItems = selectedItems;
        this.updateItem = updateItem;
        // The message list arrives as List<? extends TextAttributeVO> and is stored through an
        // unchecked cast. The list itself is kept, not copied, so changes the caller makes later
        // show through getUpdateItemMessage.
        this.updateItemMessage = (List<TextAttributeVO>) updateItemMessage;
    }

    @Nullable
    public final List<CartInterstitialItemVO> getSelectedItems() {
        return this.selectedItems;
    }

    @Nullable
    public final CartInterstitialItemVO getUpdateItem() {
        return this.updateItem;
    }

    @Nullable
    public final List<TextAttributeVO> getUpdateItemMessage() {
        return this.updateItemMessage;
    }

    @Nullable
    private final List<CartInterstitialItemVO> selectedItems;
    @Nullable
    private final CartInterstitialItemVO updateItem;
    @Nullable
    private final List<TextAttributeVO> updateItemMessage;
}
