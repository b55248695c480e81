/*
 * Selects the showWishAdsBottomSheet bus channel from a given WishEvent; each value on it pairs a
 * DealListVO with an Android Bundle, and the stateless object serves as a reusable Function1.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.os.Bundle
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object WishEventShowWishAdsBottomSheet: Function1<WishEvent, BusMutableLiveData<Pair<DealListVO, Bundle>>> {
    override fun invoke(event: WishEvent): BusMutableLiveData<Pair<DealListVO, Bundle>> {
        return event.showWishAdsBottomSheet()
    }
}
