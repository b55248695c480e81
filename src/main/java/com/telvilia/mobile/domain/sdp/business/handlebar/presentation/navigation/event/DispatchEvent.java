/*
 * Exposes two LiveDataBus channels as mutable live data. callback carries HandleBarResponse values
 * and dispatch carries EventInfo values.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarResponse;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface DispatchEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<HandleBarResponse> callback();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventInfo> dispatch();
}
