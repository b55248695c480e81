/*
 * Exposes WishEvent.showWishAdsBottomSheet as a one-argument function object: given a WishEvent,
 * it returns that event's bus live data, whose values pair a DealListVO with a Bundle.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.os.Bundle
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to WishEvent::showWishAdsBottomSheet
internal object WishAdsBottomSheetReference :
    FunctionReferenceImpl(
        1,
        WishEvent::class.java,
        "showWishAdsBottomSheet",
        "showWishAdsBottomSheet()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;",
        0
    ),
    (Any?) -> Any? {

    fun invoke(p0: WishEvent): LiveDataBus.BusMutableLiveData<Pair<DealListVO, Bundle>> {
        return p0.showWishAdsBottomSheet()
    }

    /**
     * Casts its untyped argument to WishEvent before delegating, so a null or any other type makes
     * the cast throw.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as WishEvent)
}
