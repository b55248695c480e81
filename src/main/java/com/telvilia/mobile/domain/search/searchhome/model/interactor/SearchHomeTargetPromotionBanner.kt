/*
 * Contract for loading one target promotion banner asynchronously, with a way to cancel the load.
 */
package com.telvilia.mobile.domain.search.searchhome.model.interactor

import com.telvilia.mobile.common.dto.widget.BannerEntity

interface SearchHomeTargetPromotionBanner {
    fun requestData(callback: Callback)
    fun cancel()

    interface Callback {
        fun onBannerLoaded(banner: BannerEntity?)
    }
}
