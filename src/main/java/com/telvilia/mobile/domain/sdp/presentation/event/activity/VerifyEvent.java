/*
 * Declares a single LiveDataBus channel whose EventInfo payload asks observers to run real-name
 * verification.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface VerifyEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> verifyRealName();
}
