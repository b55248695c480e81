/*
 * Declares one fragment-scoped LiveDataBus channel that carries the OptionPickerItem chosen when
 * the instant option picker switches options.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.fragment;

import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem;
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

@ProductDetailEvent(scope = ProductDetailEvent.SCOPE_FRAGMENT)
public interface InstantOptionPickerSwitchOptionEvent {

    @NotNull
    LiveDataBus.BusMutableLiveData<OptionPickerItem> onOptionChanged();
}
