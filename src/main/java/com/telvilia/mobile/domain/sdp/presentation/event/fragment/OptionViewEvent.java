/*
 * Declares fragment-scoped option channels: one carries a CommonTabItemDTO when the option
 * changes, and a second carries an OptionPickerItem.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.fragment;

import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO;
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem;
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

@ProductDetailEvent(scope = ProductDetailEvent.SCOPE_FRAGMENT)
public interface OptionViewEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<CommonTabItemDTO> onChangeOption();

    /**
     * Marked deprecated for Kotlin callers, who get a warning at each use.
     */
    @NotNull
    @kotlin.Deprecated(message = "remove after 41596 and 41599 launched")
    LiveDataBus.BusMutableLiveData<OptionPickerItem> onOptionChanged();
}
