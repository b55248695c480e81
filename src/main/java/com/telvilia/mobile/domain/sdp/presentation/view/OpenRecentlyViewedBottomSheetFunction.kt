/*
 * Singleton function object that takes an ActivityEvent, not the BodyEvent or ThumbnailEvent used
 * by the others here, and returns its RecentlyViewedProductBannerVO bus channel via
 * openRecentlyViewedBottomSheet().
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.RecentlyViewedProductBannerVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus.BusMutableLiveData

internal object OpenRecentlyViewedBottomSheetFunction: ((ActivityEvent) -> BusMutableLiveData<RecentlyViewedProductBannerVO>) {
    override fun invoke(event: ActivityEvent): BusMutableLiveData<RecentlyViewedProductBannerVO> {
        return event.openRecentlyViewedBottomSheet()
    }
}
