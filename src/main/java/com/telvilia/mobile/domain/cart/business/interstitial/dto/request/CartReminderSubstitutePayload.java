/*
 * Mutable request body for a cart reminder substitute call. It carries the widget source, the
 * original and replacement items, the list of selected items and an under-threshold flag. Each
 * field starts null and changes only through its setter. Each getter returns exactly what was last
 * set, so callers must null-check every value they read.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto.request;

import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CartReminderSubstitutePayload implements VO {

    @Nullable
    private String widgetSource;
    @Nullable
    private CartInterstitialItemVO originalItem;
    @Nullable
    private CartInterstitialItemVO newItem;
    @Nullable
    private List<CartInterstitialItemVO> selectedItems;
    @Nullable
    private Boolean underThreshold;

    @Nullable
    public final CartInterstitialItemVO getNewItem() {
        return newItem;
    }

    @Nullable
    public final CartInterstitialItemVO getOriginalItem() {
        return originalItem;
    }

    @Nullable
    public final List<CartInterstitialItemVO> getSelectedItems() {
        return selectedItems;
    }

    @Nullable
    public final Boolean getUnderThreshold() {
        return underThreshold;
    }

    @Nullable
    public final String getWidgetSource() {
        return widgetSource;
    }

    public final void setNewItem(@Nullable CartInterstitialItemVO cartInterstitialItemVO) {
        newItem = cartInterstitialItemVO;
    }

    public final void setOriginalItem(@Nullable CartInterstitialItemVO cartInterstitialItemVO) {
        originalItem = cartInterstitialItemVO;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getSelectedItems.
     */
    public final void setSelectedItems(@Nullable List<CartInterstitialItemVO> list) {
        selectedItems = list;
    }

    /**
     * A boxed Boolean, so the flag can hold null as well as true or false; unboxing it without a
     * null check throws.
     */
    public final void setUnderThreshold(@Nullable Boolean bool) {
        underThreshold = bool;
    }

    public final void setWidgetSource(@Nullable String str) {
        widgetSource = str;
    }
}
