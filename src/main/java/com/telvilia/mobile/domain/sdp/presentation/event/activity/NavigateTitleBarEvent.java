/*
 * Declares one non-null channel whose payload is a NavigateTitleBarState from the viewstate
 * package.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;
import com.telvilia.mobile.domain.sdp.presentation.viewstate.NavigateTitleBarState;

import org.jetbrains.annotations.NotNull;

public interface NavigateTitleBarEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<NavigateTitleBarState> onChangeTitleBarState();
}
