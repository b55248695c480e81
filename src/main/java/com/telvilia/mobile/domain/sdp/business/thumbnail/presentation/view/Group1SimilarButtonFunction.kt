/*
 * Wraps ThumbnailEvent's onSimilarButtonUpdated as a Function1, so a caller holding a
 * ThumbnailEvent can reach its DealListVO bus live data through a plain function value.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ThumbnailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings describe the referenced member for reflection, and arity 1 counts
 * the ThumbnailEvent receiver.
 */
internal object Group1SimilarButtonFunction: FunctionReferenceImpl(1, ThumbnailEvent::class.java, "onSimilarButtonUpdated", "onSimilarButtonUpdated()Lcom/telvilia/mobile/domain/sdp/presentation/view/util/LiveDataBus\$BusMutableLiveData;", 0),
    Function1<ThumbnailEvent, LiveDataBus.BusMutableLiveData<DealListVO>> {
    override fun invoke(p1: ThumbnailEvent) = p1.onSimilarButtonUpdated()
}
