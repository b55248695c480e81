/*
 * Declares two LiveDataBus channels: updated web view item data as a WebViewItemDTO, and a Boolean
 * that toggles the top button's visibility.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface WebInfoEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<WebViewItemDTO> onWebInfoUpdated();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> onChangeTopButtonVisibility();
}
