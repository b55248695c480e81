/*
 * Fetches the target promotion banner for the search home from a network endpoint and reports it
 * through the callback. requestData replaces any in-flight request and keeps the new one in
 * request, so cancel can stop it. Errors and unexpected payloads report null instead of a banner.
 */
package com.telvilia.mobile.domain.search.searchhome.model.interactor

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.tti.Falcon

class SearchHomeTargetPromotionBannerInteractor : SearchHomeTargetPromotionBanner {

    private var request: IRequest<JsonDealList>? = null

    override fun requestData(callback: SearchHomeTargetPromotionBanner.Callback) {
        // Cancels the previous call so that an older response cannot arrive after a newer request
        // has started.
        request?.cancel()
        val falconNode = Falcon.getLogger("searchHome")
        request = ModuleManager.get(CommonModule.NETWORK)
            .newBuilder("/modular/v1/endpoints/11044/banners/target-promotion", JsonDealList::class.java)
            .addInterceptor(TimeInterceptor.create(falconNode, "targetPromotionBanner"))
            .build()?.apply {
                execute(object : HttpResponseCallback<JsonDealList>() {
                    override fun onResponse(response: JsonDealList?) {
                        val rdata = response?.rdata
                        // A missing response, a missing rdata, or an rdata of another type all end
                        // in onBannerLoaded(null).
                        if (rdata is DealListVO) {
                            callback.onBannerLoaded(extractBanner(rdata))
                        } else {
                            callback.onBannerLoaded(null)
                        }
                    }
                    override fun onError(response: HttpNetworkError) {
                        callback.onBannerLoaded(null)
                    }
                })
            }
    }

    /**
     * Only the first entity is checked. A list whose first entry is not a BannerEntity yields
     * null, even if a later entry is one.
     */
    private fun extractBanner(dealListVO: DealListVO): BannerEntity? {
        return if (CollectionUtil.isNotEmpty(dealListVO.entityList) && dealListVO.entityList[0] is BannerEntity) {
            dealListVO.entityList[0] as BannerEntity
        } else null
    }

    override fun cancel() {
        request?.cancel()
    }
}
