/*
 * Maps a WishEvent to the bus LiveData from showWishAdsBottomSheet(). Each value pairs a
 * DealListVO with an Android Bundle, so both arrive together in one emission.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

import android.os.Bundle
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.Pair

/**
 * Pair here is kotlin.Pair, imported explicitly.
 */
internal object ViewModelObservingWishAdsBottomSheetReference : (WishEvent) -> LiveDataBus.BusMutableLiveData<Pair<DealListVO, Bundle>> {
    override operator fun invoke(
        event: WishEvent
    ): LiveDataBus.BusMutableLiveData<Pair<DealListVO, Bundle>> =
        event.showWishAdsBottomSheet()
}
