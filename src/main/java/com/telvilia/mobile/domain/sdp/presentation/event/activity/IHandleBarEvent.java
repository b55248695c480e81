/*
 * Declares one non-null String channel, reloadWithUrl, matching the method of the same signature
 * in BodyEvent.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface IHandleBarEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<String> reloadWithUrl();
}
