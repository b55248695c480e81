/*
 * Declares one fragment-scoped LiveDataBus channel that carries the InsuranceRecommendOption
 * chosen in the insurance recommendation option view to its observers.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.fragment;

import com.telvilia.mobile.domain.sdp.dto.InsuranceRecommendOption;
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

@ProductDetailEvent(scope = ProductDetailEvent.SCOPE_FRAGMENT)
public interface InsuranceRecommendOptionViewEvent {
    @NotNull LiveDataBus.BusMutableLiveData<InsuranceRecommendOption> onOptionChanged();
}
