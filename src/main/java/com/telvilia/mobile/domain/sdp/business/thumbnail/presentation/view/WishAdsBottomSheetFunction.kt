package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.os.Bundle

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

/**
 * pair<[DealListVO], [Bundle]>
 * WishEvent.showWishAdsBottomSheet 함수 참조
 */
internal object WishAdsBottomSheetFunction : Function1<WishEvent, LiveDataBus.BusMutableLiveData<Pair<DealListVO, Bundle>>> by (WishEvent::showWishAdsBottomSheet)
