/*
 * Declares two checkout channels, checkout and oneClickPurchase, both carrying EventInfo payloads
 * through a non-null LiveDataBus.BusMutableLiveData.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface CheckoutEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> checkout();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> oneClickPurchase();
}
