/*
 * Declares login event channels: loginSuccess and login carry String payloads, while
 * loginWithParam carries an EventInfo. Each accessor must return a non-null channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface LoginEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<String> loginSuccess();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> login();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> loginWithParam();
}
