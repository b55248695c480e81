/*
 * Declares two quick view channels, closeQuickView and onDirectPurchase, both carrying EventInfo
 * payloads and never returning null.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface QuickViewEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> closeQuickView();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> onDirectPurchase();
}
