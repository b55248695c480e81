/*
 * Declares one non-null channel, logNewVendorItemId, whose payload is a Long value.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface LogSDPDuration {
    @NotNull
    LiveDataBus.BusMutableLiveData<Long> logNewVendorItemId();
}
