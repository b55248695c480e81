/*
 * Declares the single bus channel through which a gift-wrapping selection, carried as
 * GiftWrappingSelectInfo, is handed out.
 */
package com.telvilia.mobile.domain.checkout.presentation.event.giftwrapping;

import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface GiftWrappingPageEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<GiftWrappingSelectInfo> selectGiftWrappingItem();
}
