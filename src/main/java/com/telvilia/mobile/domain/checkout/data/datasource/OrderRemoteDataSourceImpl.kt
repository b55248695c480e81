/*
 * Builds and sends the checkout order request. It copies identifiers from the intent DTO into a
 * landing request parameter and fills event data from the caller's map, the session id, campaign
 * tracking, agreements, delivery email and card options. It then POSTs this to the render endpoint
 * or, for repayments, POSTs repayment parameters to a repayment endpoint. The response is parsed
 * as JsonCheckoutPageDTO.
 */
package com.telvilia.mobile.domain.checkout.data.datasource

import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.checkout.data.CheckoutApiDataHandler
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.dto.AgreementCheckStatus
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.dto.CheckoutOrderParams
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO
import com.telvilia.mobile.domain.checkout.dto.LandingPostData
import com.telvilia.mobile.domain.checkout.dto.RequestPaginationParams
import com.telvilia.mobile.domain.checkout.mornitoring.malfunction.CheckoutAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter
import com.telvilia.mobile.foundation.util.NumberUtil
import io.reactivex.rxjava3.core.Single

class OrderRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val checkoutSharedPref: CheckoutSharedPreference,
    private val campaignLogProvider: CampaignLogProvider
) : OrderRemoteDataSource {

    override fun requestOrder(
        dto: CheckoutIntentDTO?,
        eventData: HashMap<String, Any>?,
        params: CheckoutOrderParams?
    ): Single<JsonCheckoutPageDTO> {
        val postObject: LandingPostData = LandingPostData()
        postObject.event = "order"
        var dataParam: RequestPaginationParams.CheckoutLandingRequestParam = RequestPaginationParams.CheckoutLandingRequestParam()
        // Starts as dataParam but is swapped for repayment parameters below, so the body type
        // depends on the intent.
        var dataParamObject: Any = dataParam
        dataParam.upstreamService = dto?.upstreamService
        dataParam.version = dto?.version
        dataParam.business = dto?.business
        dataParam.checkoutId = dto?.checkoutId
        dataParam.referrer = dto?.landingReferrer

        // Built before the repayment and tlf steps, which may replace this path or append a query
        // to it.
        var flamingoLandingUrl = "/modular/v1/endpoints/627/api/checkout/render/checkoutId/${dataParam.checkoutId}/event/${postObject.event}"

        val campaignVO = campaignLogProvider.campaignVO
        val sid = checkoutSharedPref.getSid()
        // A non-null caller map is used as is, so the keys added below also appear in the caller's
        // map.
        postObject.eventData = eventData ?: hashMapOf()
        postObject.eventData["sid"] = sid
        if (campaignVO != null) {
            val trackInfoMap = hashMapOf<String, Any?>()
            trackInfoMap["src"] = campaignVO.src
            trackInfoMap["spec"] = campaignVO.spec
            trackInfoMap["addtag"] = campaignVO.addtag
            trackInfoMap["ctag"] = campaignVO.ctag
            trackInfoMap["lptag"] = campaignVO.lptag
            postObject.eventData["trackInfo"] = trackInfoMap
        }
        postObject.eventData["noFtiValidation"] = dto?.isNoFtiValidation ?: false
        // Cleared after being read, so the flag applies to one order request only; a retry with
        // the same dto sends false.
        dto?.isNoFtiValidation = false

        // 약관별 동의 정보를 전달한다.
        val agreements = arrayListOf<AgreementCheckStatus>()
        // Each entry becomes one name/checked pair, e.g. {terms=true} gives one status named terms
        // with checked true; an empty map still adds an empty list.
        if (params?.agreement != null) {
            params.agreement.iterator().forEach {
                val status = AgreementCheckStatus()
                status.name = it.key
                status.checked = it.value
                agreements.add(status)
            }
            postObject.eventData.put("agreements", agreements)
        }

        if (params != null) {
            // Only one of the two email keys is sent, chosen by the masking setting.
            if (params.isEmailMaskingEnabled) {
                postObject.eventData["deliveryEmailToken"] = params.emailInputToken
            } else {
                postObject.eventData["deliveryEmail"] = params.email
            }
            dataParam.store = params.store
            postObject.eventData["ignoreCutOffDateValidation"] = params.isIgnoreCutOffDateValidation
            if (params.oneTouchChecked != null) {
                postObject.eventData["isOneTouchChecked"] = params.oneTouchChecked
            }

            params.sharedCardRequestToken?.let {
                postObject.eventData["sharedCardRequestToken"] = it
            }
        }

        // 카드사 코드 추가
        dto?.data?.eventData?.let { eventData ->
            if (eventData.containsKey("cardCompanyCode")) {
                // Copied whenever the key exists, even when its value is null.
                postObject.eventData["cardCompanyCode"] =
                    eventData["cardCompanyCode"]
            }
        }

        // Defaults to 10000 when dto or its throttleTimeout is null.
        val throttleTimeout = dto?.throttleTimeout ?: 10000
        if (dto != null && "y" == dto.tlf) {
            val collection = dto.postData?.postData?.get("vendorItems")
            // A missing or non-collection vendorItems value adds nothing, and elements that are
            // not maps are skipped.
            for (item in (collection as? Collection<*> ?: emptyList<Any>())) {
                if (item is MutableMap<*, *>) {
                    postObject.vendorItems.add(item as MutableMap<String, Any>)
                }
            }
        }
        dataParam.data = postObject

        // With repaymentInfo present, the body becomes its params with a numeric checkout id
        // ("123" becomes 123, an unparsable id becomes 0), and the event data built above is not
        // sent. A repayment without repaymentInfo falls through to the normal order request.
        if (dto != null && dto.isRepayment) {
            val repaymentInfo = dto.repaymentInfo
            if (repaymentInfo != null) {
                repaymentInfo.checkoutId = NumberUtil.parseLongOrDefault(dto.checkoutId, 0)
                dataParamObject = repaymentInfo.params()
                flamingoLandingUrl = "/modular/v1/endpoints/12502/api/repayment/prepay"
            }
        }

        // Any non-null tlf is appended to whichever path was chosen, so repayments carry it too,
        // e.g. ?tlf=y.
        if (dto != null && dto.tlf != null) {
            flamingoLandingUrl = flamingoLandingUrl + "?tlf=${dto.tlf}"
        }

        // doOnError only reports a PAY_CHECK failure metric as a side effect; the error still
        // reaches the subscriber.
        return network.post(flamingoLandingUrl, JsonCheckoutPageDTO::class.java)
            .addInterceptor(CheckoutAbnormalApiValidationInterceptor("order"))
            .timeout(throttleTimeout)
            .body(dataParamObject)
            .toObservable()
            .singleOrError()
            .c(CheckoutApiDataHandler(false, JsonCheckoutPageDTO::class))
            .doOnError { CheckoutMalfunctionReporter.sendFailureMetric(CheckoutMalfunctionReporter.CheckoutAction.PAY_CHECK) }
    }
}
