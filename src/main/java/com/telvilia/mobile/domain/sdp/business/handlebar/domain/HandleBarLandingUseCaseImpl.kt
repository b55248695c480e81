/*
 * Produces the handle bar's widget list for a landing. It returns a list already in hand when
 * caching is allowed; otherwise it builds a product-detail request and streams the list from the
 * response. The URL comes from param.productId, or else from a LandingParam built out of
 * param.requestParam plus the device's sid and Chromium version, and the repository's metaData is
 * appended to any non-blank URL. Non-null landing parameters travel as string entries beside the
 * URL. The throwable overload reports a failed landing event to the callback registered in
 * HandleBarPool under instanceId.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.HandleBarRepository
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.getMetaData
import com.telvilia.mobile.domain.sdp.business.handlebar.dto.HandleBarResponseImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarInitParam
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.LandingParam
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.invokeCallbackById
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailRequest
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailResponse
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.foundation.util.UrlUtil

import io.reactivex.rxjava3.core.Observable

class HandleBarLandingUseCaseImpl(
        private val deviceUser: DeviceUser,
        private val deviceInfo: DeviceInfoProvider,
        private val network: CoupangNetwork,
        private val linkParser: LinkParser,
        private val repository: HandleBarRepository,
        private val productDetailRepository: ProductDetailRepository,
        private val instanceId: Int,
        private val statusProvider: StatusProvider
) : HandleBarLandingUseCase {

    override fun invoke(param: HandleBarInitParam, getList: (() -> List<CommonListEntity>?)?): Observable<List<CommonListEntity>> {
        // getList is called only when param.entities is null or empty, and an empty list from
        // either source counts as no cache.
        val cachedList = param.entities?.takeIf { it.isNotEmpty() } ?: getList?.invoke()?.takeIf { it.isNotEmpty() }

        // When the config disables the cache, a cached list is ignored and the network path runs
        // anyway.
        if (cachedList != null && !param.config.disableCache()) {
            return Observable.just(cachedList)
        }

        val requestParam = param.requestParam
        // Without requestParam there is no LandingParam, so the URL can only come from productId
        // and no extra data is sent.
        val landingParam = if (requestParam != null) {
            LandingParam().withSourceType(requestParam.sourceType)
                .withVendorItemId(requestParam.vendorItemId)
                .withItemId(requestParam.itemId)
                .setProductId(requestParam.productId)
                .putAllParams(requestParam.extraParams)
                .withSid(deviceUser.sid)
                .withChromeVersion(deviceInfo.chromiumVersion)
        } else {
            null
        }

        // A non-empty productId is used as the request URL itself; if neither source yields one,
        // the URL stays "" and the request is still made.
        var requestUrl = param.productId.takeIf { !it.isNullOrEmpty() } ?: landingParam?.buildUrl(network.baseApiUrl) ?: ""
        // Decoding before appending keeps an already-encoded URL from being encoded twice; a null
        // result from appendQueryParameter leaves the URL empty.
        if (requestUrl.isNotBlank()) {
            requestUrl = UrlUtil.decodeUrl(requestUrl)
            requestUrl = linkParser.appendQueryParameter(requestUrl, "metaData", UrlUtil.encodeURL(repository.getMetaData())) ?: ""
        }

        // Entries with null values are dropped and the rest are stringified, e.g. {a=1, b=null}
        // becomes [a="1"].
        val data = (landingParam?.params ?: emptyMap()).mapNotNull {
            if (it.value != null) {
                it.key to it.value!!
            } else {
                null
            }
        }.toMap().mapValues { it.value.toString() }.entries.toList()

        val request = ProductDetailRequest(requestUrl, data)
        // Only Data responses emit a list; ExtraInfo responses emit nothing, so subscribers see
        // only widget lists.
        return productDetailRepository.requestProductDetail(request, isExtraInfo = true, statusProvider = statusProvider).flatMap {
            when (it) {
                is ProductDetailResponse.Data -> Observable.just(it.data)
                is ProductDetailResponse.ExtraInfo -> Observable.empty()
            }
        }
    }

    override fun invoke(throwable: Throwable) {
        invokeCallbackById(HandleBarPool, instanceId, HandleBarResponseImpl.obtainFailedEvent(HandleBarEvent.EVENT_LANDING, throwable))
    }

}
