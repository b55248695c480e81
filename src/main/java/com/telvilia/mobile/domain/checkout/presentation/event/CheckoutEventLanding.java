/*
 * Declares six landing-level checkout channels: one with an EventModel payload, one with Data, and
 * four with String. Only sendLogging and prepay are marked @NonNull, so the other four accessors
 * may return null.
 */
package com.telvilia.mobile.domain.checkout.presentation.event;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

public interface CheckoutEventLanding {

    @NonNull
    LiveDataBus.BusMutableLiveData<EventModel> sendLogging();

    LiveDataBus.BusMutableLiveData<String> showToast();

    LiveDataBus.BusMutableLiveData<String> OrderAction();

    LiveDataBus.BusMutableLiveData<String> requestFreshOptIn();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> prepay();

    LiveDataBus.BusMutableLiveData<Data> Test();

}
