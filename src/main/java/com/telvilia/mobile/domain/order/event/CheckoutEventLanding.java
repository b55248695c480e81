/*
 * Declares three String event channels, for landing events, landing updates and landing refreshes,
 * each a LiveDataBus.BusMutableLiveData.
 */
package com.telvilia.mobile.domain.order.event;

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;

public interface CheckoutEventLanding {
    LiveDataBus.BusMutableLiveData<String> landingEvents();

    LiveDataBus.BusMutableLiveData<String> landingUpdateEvents();

    LiveDataBus.BusMutableLiveData<String> landingRefreshEvents();
}
