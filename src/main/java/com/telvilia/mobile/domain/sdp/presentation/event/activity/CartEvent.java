/*
 * Declares the cart-related event channels of the product detail screen. Each accessor returns a
 * non-null LiveDataBus.BusMutableLiveData, with a String payload for startCartCountAnimation and
 * EventInfo for the rest.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface CartEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<String> startCartCountAnimation();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> addCart();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> addSubscribeCart();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> changeOptionInCart();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> openCartInterstitialPage();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> openSeeAllOptionPage();
}
