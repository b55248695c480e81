/*
 * Declares four option list event channels, all carrying String payloads through non-null
 * LiveDataBus.BusMutableLiveData accessors.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface OptionListEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<String> updateVendorItem();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> updateOptionList();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> updateOptionTableMaxline();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> saveCollapse();
}
