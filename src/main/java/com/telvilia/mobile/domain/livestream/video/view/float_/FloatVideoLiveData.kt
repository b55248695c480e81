/*
 * Loads the floating-video overlay for one vendor item into this LiveData as a Result, posting
 * Loading first and then whatever ResultHttpCallback produces from the response. At most one
 * request is kept; starting a new load or resetting the value cancels the previous one.
 */
package com.telvilia.mobile.domain.livestream.video.view.float_

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.dto.FloatVideoDTO
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrlWithDefaults
import com.telvilia.mobile.network.core.IRequest

/**
 * FloatVideoDTO 오버레이 정보 조회 LiveData.
 */
public class FloatVideoLiveData : LiveDataResult<FloatVideoDTO>() {

    /**
     * The in-flight request, kept so resetValue and a later load can cancel it.
     */
    private var request: IRequest? = null

    override fun resetValue() {
        super.resetValue()
        request?.cancel()
    }

    public fun loadOverlay(
        network: CoupangNetwork,
        itemId: String,
        productId: String,
        vendorItemId: String,
        key: String,
        kanCategoryId: String,
        source: String
    ) {
        // A stored result that carries data ends the call, so a loaded overlay is not fetched
        // again.
        val result = lastValue
        if (result?.dataOrNull != null) {
            return
        }

        val current = value
        // An existing Loading value means a request is already running, so this call is ignored.
        if (current != null && true == current.isLoading) {
            return
        }

        val url =
            "/modular/v1/endpoints/12631/api/v1/sdp/products/{productId}/items/{itemId}/vendor-items/{vendorItemId}/overlay"
                .buildUrlWithDefaults(productId, itemId, vendorItemId)
        // Empty kanCategoryId, key or source values are left out of the query.
        val request = network.get(
            url,
            LivePlayerInteractorImpl.FloatVideoResponse::class.java
        )
            .addParamIfNotEmpty("kanCategoryId", kanCategoryId)
            .addParamIfNotEmpty("key", key)
            .addParamIfNotEmpty("source", source)
            .build()
        // Any earlier request is cancelled before the new one replaces it.
        this.request?.cancel()
        this.request = request

        // Observers see Loading first; the callback then replaces it with the converted result or
        // error.
        postOrSetValue(Result.Loading)
        request.execute(object : ResultHttpCallback<LivePlayerInteractorImpl.FloatVideoResponse, FloatVideoDTO>() {
            override fun handleResult(ret: Result<FloatVideoDTO>) {
                this@FloatVideoLiveData.postOrSetValue(ret)
            }
        })
    }
}
