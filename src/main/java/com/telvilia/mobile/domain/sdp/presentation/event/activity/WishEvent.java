/*
 * Declares the wish-list channels on LiveDataBus and marks them as activity scoped through the
 * ProductDetailEvent annotation. Payloads range from Boolean status and click signals to a fetched
 * ModularWidgetEntity and a WishToastViewState for the toast.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import android.os.Bundle;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

@ProductDetailEvent(scope = ProductDetailEvent.SCOPE_ACTIVITY)
public interface WishEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> onWishStatusUpdated();

    @NotNull
    LiveDataBus.BusMutableLiveData<ModularWidgetEntity> onWishFSPFetched();

    @NotNull
    LiveDataBus.BusMutableLiveData<WishToastViewState> showWishToast();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> onWishButtonClick();

    /**
     * The Kotlin Pair holds the DealListVO first and the Bundle second, so observers read them in
     * that order when opening the ads bottom sheet.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Pair<DealListVO, Bundle>> showWishAdsBottomSheet();
}
