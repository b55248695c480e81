/*
 * Builds and sends the checkout landing, update, redirect and legacy redirect requests, returning
 * RxJava Singles for all but the legacy redirect, which runs asynchronously through OkHttp.
 * Landing and redirect first check the optional prefetch agent and return its existing call,
 * clearing its cache when that Single finishes; otherwise the request body is built from the
 * intent. For landing, the body is chosen first (the intent's own post data, a render param
 * object, or a repayment map), then values from shared preferences are written into its
 * data.eventData node before executeLandingPost sends it. Updates pick a normal or repayment
 * builder by the intent's repayment flag.
 */
package com.telvilia.mobile.domain.checkout.data.datasource

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.OkHttpClientFactory
import com.telvilia.mobile.common.tti.CollectUpstreamTtiInfo
import com.telvilia.mobile.common.tti.DelayInterceptor
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTestMap
import com.telvilia.mobile.domain.checkout.abtest.CheckoutFeatureFlag
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.data.CheckoutApiDataHandler
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO
import com.telvilia.mobile.domain.checkout.dto.JsonRedirectCheckoutDTO
import com.telvilia.mobile.domain.checkout.dto.LandingPostData
import com.telvilia.mobile.domain.checkout.dto.RepaymentLandingRequestParam
import com.telvilia.mobile.domain.checkout.dto.RequestPaginationParams
import com.telvilia.mobile.domain.checkout.mornitoring.malfunction.CheckoutAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.RedirectInterceptor
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetchAgent
import com.telvilia.mobile.domain.checkout.util.CheckoutIntentUtil
import com.telvilia.mobile.domain.checkout.util.CheckoutUtilProvider
import com.telvilia.mobile.foundation.util.JsonUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.logger.CurrentTimeProvider
import com.telvilia.mobile.network.core.callback.Interceptor
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import java.io.Reader
import java.lang.reflect.Type
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * Implements LandingRemoteDataSource; the prefetch agent is optional, and when it is null every
 * request goes straight to the network.
 */
class LandingRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val networkUtilProvider: NetworkUtilProvider,
    private val utilProvider: CheckoutUtilProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val okHttpClientFactory: OkHttpClientFactory,
    private val checkoutSharedPref: CheckoutSharedPreference,
    private val checkoutWowCardSharedPreference: CheckoutWowCardSharedPreference,
    private val checkoutWowCardFixedAmountSharedPreference: CheckoutWowCardFixedAmountSharedPreference,
    private val landingApiPrefetchAgent: CheckoutLandingApiPrefetchAgent? = null,
) : LandingRemoteDataSource {
    /**
     * Event names, request keys and header names shared by the builders below; the wow card and
     * payment-time keys become entries in the request's eventData map.
     */
    companion object {
        const val TAG: String = "LandingRemoteDataSource"
        const val TYPE_TRAVEL_INFO: String = "travelInfo"
        const val TYPE_RESERVATION_INFO: String = "reservationInfo"
        const val PAYMENT_OPTION: String = "option[]"
        const val PAYMENT_VERSION: String = "1.0"
        /**
         * Passed to setTimeout on the landing and update POSTs; the redirect POST sets no timeout.
         */
        const val REQUEST_TIME_OUT: Int = 10000

        const val KEY_ADDRESS_TYPES: String = "addressTypes"
        const val KEY_DATA: String = "data"
        const val KEY_USE_ALL_POINT_ALWAYS: String = "useAllPointAlways"
        const val KEY_LAST_PAYMENT_UPDATE_TIME: String = "lastPaymentUpdateTime"
        const val HEADER_COUPANG_APP: String = "coupang-app"
        const val HEADER_X_VIEW_NAME: String = "x-view-name"
        const val MESSAGE_RDATA_NULL: String = "rdata is null"
        const val WOW_CARD_NUDGE_ON_CARD_CLICK_INTERVAL: String = "wowCardNudgeOnCardSecondsFromLastClick"
        const val WOW_CARD_NUDGE_ON_CARD_EXPOSE_COUNT: String = "wowCardNudgeOnCardExposeCount"
        const val ISSUE_WOW_CARD_FIXED_AMOUNT_WIDGET_EXPOSED_COUNT: String = "issueWowCardFixedAmountWidgetExposedCount"
        const val ISSUE_WOW_CARD_FIXED_AMOUNT_WIDGET_LAST_CLICKED_TIME: String = "issueWowCardFixedAmountWidgetLastClickedTime"
        const val ISSUE_WOW_CARD_FIXED_AMOUNT_WIDGET_LAST_EXPOSED_ITEM: String = "issueWowCardFixedAmountWidgetLastExposedTime"
        const val WOW_CARD_USAGE_PROMOTION_WIDGET_LAST_CLICKED_TIME: String = "wowCardUsagePromotionWidgetLastClickedTime"
    }

    /**
     * Sends a one-off GET to the intent's sourceWebUrl and returns at once; the response goes to
     * LegacyRedirectCallback, not to the caller.
     */
    override fun legacyRedirect(landingIntent: CheckoutIntentDTO, eventId: Int) {
        val sourceWebUrl = landingIntent.sourceWebUrl
        val interceptor = RedirectInterceptor()
        interceptor.setEventId(eventId)
        // Redirect following is off, so the 3xx response itself reaches RedirectInterceptor,
        // tagged with eventId, instead of OkHttp following the Location header.
        val client = okHttpClientFactory.newInstance().newBuilder()
            .followRedirects(false)
            .addInterceptor(interceptor)
            .build()

        // Only two headers are copied from the shared header info; a missing one is sent with an
        // empty value rather than dropped.
        val headerMap = networkUtilProvider.createHeaderInfo()
        val request = Request.Builder()
            .url(sourceWebUrl)
            .addHeader(HEADER_COUPANG_APP, headerMap[HEADER_COUPANG_APP] ?: "")
            .addHeader(HEADER_X_VIEW_NAME, headerMap[HEADER_X_VIEW_NAME] ?: "")
            .build()
        val call = client.newCall(request)
        val callback: okhttp3.Callback = LegacyRedirectCallback()
        // Enqueued through the Firebase Performance wrapper so the call is traced; the request
        // completes on OkHttp's dispatcher thread.
        FirebasePerfOkHttpClient.enqueue(call, callback)
    }

    /**
     * Returns the prefetched redirect call when one exists, otherwise posts a newly built body to
     * the path of sourceWebUrl.
     */
    override fun redirect(landingIntent: CheckoutIntentDTO): Single<*> {
        val prefetchApiCall = landingApiPrefetchAgent?.redirectApiCall
        if (prefetchApiCall != null) {
            L.debug(TAG, "has prefetch redirect api")
            // doFinally clears the agent's cache on success, error or dispose, so a later redirect
            // cannot reuse the same prefetched Single.
            return prefetchApiCall.doFinally { this.clearRedirectPrefetchCache() }
        } else {
            val sourceWebUrl = landingIntent.sourceWebUrl
            // The same Gson instance decodes the vendor item and attribute lists for the body and
            // parses the response below.
            val gson: Gson = JsonUtil.gsonDeserializerDoubleAsLong()
            // May be null when the intent carries a post data DTO whose inner map is null.
            val postData = resolveRedirectPostData(landingIntent, sourceWebUrl, gson)

            // The response is parsed as JsonRedirectCheckoutDTO, passed through
            // CheckoutApiDataHandler, then handed to RedirectSuccessHandler, or to
            // RedirectErrorHandler on error.
            return network.post(utilProvider.getUriPath(sourceWebUrl), JsonRedirectCheckoutDTO::class.java)
                .setParser { reader, _cls, cls ->
                    this.parseJsonResponse(gson, reader, _cls, cls)
                }
                .headers(landingIntent.extraHeaders)
                .setBody(postData)
                .observe()
                .L0()
                .compose(CheckoutApiDataHandler(false, JsonRedirectCheckoutDTO::class))
                .r(RedirectSuccessHandler)
                .onErrorResumeNext(RedirectErrorHandler)
        }
    }

    /**
     * Convenience overload with no custom eventData entries.
     */
    override fun requestLanding(params: CheckoutIntentDTO, event: String?, query: String?, interceptor: Interceptor?): Single<*> {
        return requestLanding(params, event, query, interceptor, null)
    }

    /**
     * Builds the landing body in a fixed order: pick the URL and body, add addressTypes, add
     * preference-based eventData values, then caller-supplied entries, then post.
     */
    override fun requestLanding(params: CheckoutIntentDTO, event: String?, query: String?, interceptor: Interceptor?, customDataMap: Map<*, *>?): Single<*> {
        val apiCall = landingApiPrefetchAgent?.apiCall
        if (apiCall != null) {
            L.debug(TAG, "has prefetch landing api")
            // A prefetched call takes precedence outright: event, query, interceptor and
            // customDataMap are all ignored, and the cache is cleared once the Single terminates.
            return apiCall.doFinally { this.clearLandingPrefetchCache() }
        }

        var url: String?
        val rData = Ref.ObjectRef<Any?>()
        val checkoutLandingDTO = params.checkoutLandingDTO
        if (checkoutLandingDTO != null) {
            url = checkoutLandingDTO.landingUrl
            val postData = checkoutLandingDTO.postData
            // Repayment intents keep their post data untouched here: no query merge and no
            // businessVal.
            if (!params.isRepayment) {
                // Query values are merged into postData["data"]["eventData"]; when data is not
                // seen as a MutableMap, null is passed and nothing is merged.
                if (!query.isNullOrEmpty() && postData != null && postData["data"] is Map<*, *>) {
                    val data = postData["data"]
                    addQueryParamsToEventData(query, if (data is MutableMap<*, *>) data as MutableMap<String, Any?> else null)
                }
                if (postData != null) {
                    params.businessVal = postData["business"] as String?
                }
            }

            // For any event other than "landing", and only in the B group of the wow coupon test,
            // the URL switches to the render endpoint for that event and the event name is written
            // into the data map.
            if (!event.isNullOrEmpty() && (event != "landing" && isB(CheckoutABTestMap.CHECKOUT_WOW_COUPON_WITH_PAY_REGISTRATION))) {
                val checkoutId = postData?.get("checkoutId")
                // Without a checkoutId in postData, the original landingUrl is kept even though
                // data.event changes.
                if (checkoutId != null) {
                    url = "/modular/v1/endpoints/627/api/checkout/render/checkoutId/$checkoutId/event/$event"
                }
                val data = (postData as? MutableMap<String, Any?>)?.get(KEY_DATA) as MutableMap<String?, Any?>?
                data?.put("event", event)
            }
            // The intent's own map becomes the body, so every later put also changes the intent's
            // post data.
            rData.element = postData
        } else {
            if (!params.isRepayment) {
                // Builds a CheckoutLandingRequestParam and its render URL from the intent's
                // fields.
                val renderRequest = buildRenderRequest(params, event, query)
                url = renderRequest.first
                rData.element = renderRequest.second
            } else {
                // The repayment body is the map from repaymentInfo.params(), or null when there is
                // no repaymentInfo.
                val repaymentRequest = buildRepaymentLandingRequest(params)
                url = repaymentRequest.first
                rData.element = repaymentRequest.second
            }
        }

        // data 객체 안에 addressTypes 값 추가
        if (rData.element is Map<*, *>) {
            val `object` = (rData.element as Map<*, *>)[KEY_DATA]
            // A map body gets addressTypes only inside a mutable data node; without one, no
            // address type is sent.
            if (`object` is MutableMap<*, *>) {
                (`object` as MutableMap<String?, Any?>)[KEY_ADDRESS_TYPES] = checkoutSharedPref.getCheckoutAddressType(1)
            }
        }

        // For the object body, addressTypes is set directly on its data; nothing is added when
        // data is null.
        if (rData.element is RequestPaginationParams.CheckoutLandingRequestParam) {
            val param = rData.element as RequestPaginationParams.CheckoutLandingRequestParam?
            param?.data?.addressTypes = checkoutSharedPref.getCheckoutAddressType(1)
        }

        // ECFS-32330 기능 활성화 시 useAllPointAlways 값 추가
        val runnable = Runnable { this.putUseAllPointAlways(rData) }
        // useAllPointAlways is added only if FeatureControl.createFeature runs this runnable for
        // the feature key, and it reads whatever rData holds at that moment.
        FeatureControl.createFeature("ECFS-32330", runnable)

        // 와우카드 정보 세팅
        this.putEventDataValue(WOW_CARD_NUDGE_ON_CARD_EXPOSE_COUNT, checkoutWowCardSharedPreference.wowCardNudgeOnCardExposeCount, rData.element)
        // A stored click time of 0 or less counts as no recorded click, so no interval is sent.
        val wowCardNudgeOnCardLastClickTime = checkoutWowCardSharedPreference.wowCardNudgeOnCardClickTime
        if (wowCardNudgeOnCardLastClickTime > 0L) {
            // Sent in whole seconds: a click 90,500 ms ago gives 90500 / 1000 = 90, because Long
            // division truncates.
            this.putEventDataValue(WOW_CARD_NUDGE_ON_CARD_CLICK_INTERVAL, (DateUtil.getCurrentTimeMillis() - wowCardNudgeOnCardLastClickTime) / 1000, rData.element)
        }
        this.putEventDataValue("freeInstallmentToolTipExposeCount", CheckoutSharedPref.getInstallmentTooltipExposedCount(-1), rData.element)
        this.putEventDataValue(ISSUE_WOW_CARD_FIXED_AMOUNT_WIDGET_LAST_EXPOSED_ITEM, checkoutWowCardFixedAmountSharedPreference.wowCardFixedAmountLastExposeTime, rData.element)
        // The count is the number of stored exposure timestamps, not a separate counter.
        this.putEventDataValue(ISSUE_WOW_CARD_FIXED_AMOUNT_WIDGET_EXPOSED_COUNT, checkoutWowCardFixedAmountSharedPreference.wowCardFixedAmountWidgetExposedTimestamps.size, rData.element)
        this.putEventDataValue(ISSUE_WOW_CARD_FIXED_AMOUNT_WIDGET_LAST_CLICKED_TIME, checkoutWowCardFixedAmountSharedPreference.wowCardFixedAmountWidgetLastClickedTime, rData.element)
        // The usage promotion click time is sent only in the B group of that test.
        if (isB(CheckoutABTestMap.TC_MIGRATE_WOW_CARD_TO_USAGE_PROMOTION)) {
            this.putEventDataValue(WOW_CARD_USAGE_PROMOTION_WIDGET_LAST_CLICKED_TIME, checkoutWowCardFixedAmountSharedPreference.wowCardUsagePromotionWidgetLastClickedTime, rData.element)
        }
        this.putEventDataValue(KEY_LAST_PAYMENT_UPDATE_TIME, checkoutSharedPref.getLastPaymentUpdateTime(), rData.element)

        // Applied last, so a custom key equal to one set above overwrites it; entries with
        // non-String keys are skipped, and null values are dropped by putEventDataValue.
        customDataMap?.forEach { (key, value) ->
            if(key is String) {
                this.putEventDataValue(key, value, rData.element)
            }
        }

        // url can still be null when the intent's landing DTO has no landingUrl; it is passed on
        // unchanged.
        return executeLandingPost(params, event, interceptor, url, rData.element)
    }

    /**
     * Writes the stored useAllPointAlways flag into whatever body rData holds when the runnable is
     * invoked.
     */
    private fun putUseAllPointAlways(rData: Ref.ObjectRef<*>) {
        this.putEventDataValue(KEY_USE_ALL_POINT_ALWAYS, checkoutSharedPref.getUseAllPointAlways(true), rData.element)
    }

    /**
     * Posts the landing body and parses the response as JsonCheckoutPageDTO through
     * CheckoutApiDataHandler.
     */
    private fun executeLandingPost(
        params: CheckoutIntentDTO,
        event: String?,
        interceptor: Interceptor?,
        url: String?,
        requestPostData: Any?
    ): Single<*> {
        val postBuilder = network.post(url, JsonCheckoutPageDTO::class.java)
        if (CommonABTestMap.isCollectUpstreamTtiEnabled()) {
            // Upstream timing headers are attached only while that collection switch is on.
            postBuilder.headers(CollectUpstreamTtiInfo.getUpstreamHeaders())
        }
        val negativeTtiDelay: Long = CheckoutFeatureFlag.getNegativeTtiDelayTime()
        // Interceptors are registered in order: network exception collector, the caller's
        // interceptor, abnormal response validation, then a DelayInterceptor only for a positive
        // flag value; with zero or a negative value, no delay is added.
        return postBuilder.interceptor(CSPNetworkExceptionCollector<JsonCheckoutPageDTO>("CHECKOUT"))
            .interceptor(interceptor)
            .interceptor(CheckoutAbnormalApiValidationInterceptor("checkout"))
            .interceptor(if (negativeTtiDelay > 0L) DelayInterceptor(negativeTtiDelay) else null)
            .setTimeout(REQUEST_TIME_OUT)
            .setBody(requestPostData)
            .observe()
            .L0()
            .compose(CheckoutApiDataHandler(false, JsonCheckoutPageDTO::class))
    }

    /**
     * Both clear helpers call the same clearCache, so finishing either prefetched Single clears
     * the agent's whole cache.
     */
    private fun clearLandingPrefetchCache() {
        landingApiPrefetchAgent?.clearCache()
    }

    private fun clearRedirectPrefetchCache() {
        landingApiPrefetchAgent?.clearCache()
    }

    /**
     * Deserializes the Reader directly into the requested class with the given Gson.
     */
    private fun parseJsonResponse(
        gson: Gson,
        inputStreamReader: Reader?,
        cls: Class<*>,
        str: String?,
    ): Any {
        return gson.fromJson(inputStreamReader, cls as Type)
    }

    /**
     * A present post data DTO always takes precedence, even when its inner map is null; only
     * without it are params derived from the URL.
     */
    private fun resolveRedirectPostData(dto: CheckoutIntentDTO, url: String?, gson: Gson): Map<String, Any?>? {
        if (dto.postData != null) {
            val postDataDTO: CheckoutLandingPostDataDTO? = dto.postData
            return if (postDataDTO != null) postDataDTO.postData else null
        }
        return buildRedirectParams(dto, url, gson)
    }

    /**
     * Builds the redirect body from sourceWebUrl's query pairs plus a timestamp and version "1.0",
     * with vendor items and user attributes decoded from the intent's JSON.
     */
    private fun buildRedirectParams(dto: CheckoutIntentDTO, url: String?, gson: Gson): MutableMap<String, Any?> {
        val params = HashMap<String, Any?>()
        val keyValuePairsFromUrl = utilProvider.getKeyValuePairsFromUrl(url)
        if (keyValuePairsFromUrl != null) {
            params.putAll(keyValuePairsFromUrl)
        }

        val currentTimeProvider = CurrentTimeProvider()
        params["timestamp"] = currentTimeProvider.formatNow()
        params["version"] = PAYMENT_VERSION

        // option[] is always removed from the body and is used only as a fallback source of vendor
        // items.
        val option = params.remove(PAYMENT_OPTION)
        var vendorItems: List<*>? = JsonUtil.parseJsonList(gson, dto.getRequestVendorItems())
        // The fallback applies only when requestVendorItems yields null and option[] is non-empty.
        if (vendorItems == null && option != null && !option.toString().isEmpty()) {
            val optionString = option.toString()
            val optionToken = optionString.split(":").toTypedArray()
            // Expects exactly three colon-separated tokens: for "a:123:2" the list is built from
            // "123" with 2 as the second argument, and a non-numeric last token falls back to 1.
            if (optionToken.size == 3) {
                vendorItems = CheckoutIntentUtil.createVendorItemList(optionToken[1], NumberUtil.parseIntOrDefault(optionToken[2], 1))
            }
            // Any other token count leaves vendorItems null; that case is reported to Crashlytics
            // with the raw option string, and the body is still sent.
            if (vendorItems == null) {
                crashlyticsWrapper.logException(Exception("cannot produce correct requestVendorItems:$optionString"))
            }
        }

        // vendorItems is put even when null, so the key is always present; relationKey and
        // bundleItems copied from the URL are removed.
        params["vendorItems"] = vendorItems
        params["userDefinedAttribute"] = JsonUtil.parseJsonList(gson, dto.userDefinedAttribute)
        params.remove("relationKey")
        params.remove("bundleItems")
        return params
    }

    /**
     * Posts an update for one event; normal and repayment intents use different builders and body
     * types.
     */
    override fun requestLandingUpdate(landingIntent: CheckoutIntentDTO, params: CheckoutUpdateParamVO): Single<*> {
        var url: String
        var body: Any?

        if (!landingIntent.isRepayment) {
            val landingUpdateRequest = buildLandingUpdateRequest(landingIntent, params)
            url = landingUpdateRequest.first
            body = landingUpdateRequest.second
        } else {
            val repaymentUpdateRequest = buildRepaymentUpdateRequest(landingIntent, params)
            url = repaymentUpdateRequest.first
            body = repaymentUpdateRequest.second
        }

        // tlf is appended as a query parameter; the builders' URLs carry no query, so this is the
        // only query string.
        if (landingIntent.tlf != null) {
            url = "$url?tlf=" + landingIntent.tlf
        }

        return network.post(url, JsonCheckoutPageDTO::class.java)
            .setBody(body)
            .setTimeout(REQUEST_TIME_OUT)
            .observe()
            .L0()
            .compose(CheckoutApiDataHandler(false, JsonCheckoutPageDTO::class))
    }

    /**
     * travelInfo is sent as reservationInfo, and the resulting event also becomes the last path
     * segment of the render URL.
     */
    fun buildLandingUpdateRequest(landingIntent: CheckoutIntentDTO, params: CheckoutUpdateParamVO): Pair<String, RequestPaginationParams.CheckoutLandingRequestParam?> {
        val data = LandingPostData()
        var param = params.type

        if (TYPE_TRAVEL_INFO == param) {
            param = TYPE_RESERVATION_INFO
        }
        data.event = param

        val checkoutLandingDTO = landingIntent.checkoutLandingDTO
        val renderParams = params.data

        // A HashMap from the caller is used as-is, so the later FTI insertion writes into the
        // caller's map; any other map is copied.
        if (renderParams is HashMap<*, *>) {
            data.eventData = if (renderParams is HashMap<*, *>) renderParams as HashMap<String?, Any?> else null
        } else if (renderParams != null) {
            data.eventData = HashMap<String?, Any?>(renderParams)
        }

        var srp: Any? = null
        // FTI is looked up at postData["data"]["eventData"]["FTI"]; any level that is not a map
        // yields nothing.
        val landingPostData = checkoutLandingDTO?.postData
        if (landingPostData != null) {
            val data1 = landingPostData["data"]
            val dataMap = if (data1 is Map<*, *>) data1 else null
            if (dataMap != null) {
                val eventData = dataMap["eventData"]
                val fti = if (eventData is Map<*, *>) eventData else null
                if (fti != null) {
                    srp = fti["FTI"]
                }
            }
        }

        // The landing FTI is carried into the update only when the update's own eventData lacks
        // one, so a caller-supplied FTI wins.
        if (srp != null) {
            if (data.eventData == null) {
                data.eventData = HashMap<String?, Any?>()
            }
            if (data.eventData!!["FTI"] == null) {
                data.eventData!!["FTI"] = srp
            }
        }

        val requestParam = RequestPaginationParams.CheckoutLandingRequestParam()
        requestParam.business = landingIntent.business
        requestParam.checkoutId = landingIntent.checkoutId
        requestParam.data = data
        requestParam.subId = landingIntent.subId
        requestParam.upstreamService = landingIntent.upstreamService

        requestParam.version = landingIntent.version
        requestParam.paymentFailed = false // 무조건 false 로 set
        requestParam.remoteAreaDelivery = false // 무조건 false 로 set
        requestParam.direct = landingIntent.direct
        requestParam.store = params.store

        // Built with Kotlin string templates, so a null checkoutId or event appears as "null" in
        // the path.
        val url = "/modular/v1/endpoints/627/api/checkout/render/checkoutId/${requestParam.checkoutId}/event/${data.event}"

        return Pair(url, requestParam)
    }

    /**
     * Copies render fields from the intent into a new param; isGoHomeAfterPurchase is copied only
     * when non-null, so the param's own value stays otherwise.
     */
    private fun buildRenderRequest(dto: CheckoutIntentDTO, event: String?, query: String?): Pair<String, RequestPaginationParams.CheckoutLandingRequestParam?> {
        val param = RequestPaginationParams.CheckoutLandingRequestParam()
        param.business = dto.business
        param.checkoutId = dto.checkoutId
        param.data = dto.data
        param.subId = dto.subId
        param.upstreamService = dto.upstreamService
        param.version = dto.version
        param.paymentFailed = false // 무조건 false 로 set
        param.remoteAreaDelivery = false // 무조건 false 로 set
        param.direct = dto.direct
        param.giftEntry = dto.giftEntry
        param.referrer = dto.referrer
        if (dto.isGoHomeAfterPurchase != null) {
            param.isGoHomeAfterPurchase = dto.isGoHomeAfterPurchase
        }

        // param.data is the intent's own data object, so setting the event here and the eventData
        // puts below also change dto.data; an empty event keeps the existing one.
        if (!event.isNullOrEmpty()) {
            param.data.event = event
        }

        // Everything after the first '?' is split on '&' and each pair on its first '=':
        // "/x?a=1&b=2" adds a to "1" and b to "2", all as strings.
        if (!query.isNullOrEmpty() && query.indexOf('?') != -1) {
            val queryParam = query.substring(query.indexOf('?') + 1)
            for (param0 in queryParam.split("&").toTypedArray()) {
                val str0 = param0.substring(0, param0.indexOf("="))
                val str1 = param0.substring(param0.indexOf("=") + 1)
                if (param.data.eventData == null)
                    param.data.eventData = HashMap<String?, Any?>()

                param.data.eventData!!.put(str0, str1)
            }
        }

        val url = "/modular/v1/endpoints/627/api/checkout/render/checkoutId/${param.checkoutId}/event/${param.data.event}"
        return Pair(url, param)
    }

    /**
     * Uses the same query parsing as buildRenderRequest, but writes into a map-shaped data node
     * and creates eventData when it is missing.
     */
    private fun addQueryParamsToEventData(query: String, eventData: MutableMap<String, Any?>?) {
        if (eventData == null || query.isEmpty() || query.indexOf('?') == -1) {
            return
        }

        val queryParam: String = query.substring(query.indexOf('?') + 1)
        for (param in queryParam.split("&").toTypedArray()) {
            val str0 = param.substring(0, param.indexOf("="))
            val str1 = param.substring(param.indexOf("=") + 1)

            var eventDataObj = eventData["eventData"]

            // A non-map eventData value is replaced, and its old value is discarded.
            if (eventDataObj !is Map<*, *>) {
                val newEventDataMap = HashMap<String, Any?>()
                eventData["eventData"] = newEventDataMap
                eventDataObj = newEventDataMap
            }

            val eventDataMap = if (eventDataObj is MutableMap<*, *>) {
                eventDataObj as MutableMap<String, Any?>
                }else{
                null
            }

            eventDataMap?.put(str0, str1)
        }

    }


    /**
     * Sets the parsed checkoutId (0 when it does not parse) on repaymentInfo before reading
     * params(), so the body carries it.
     */
    private fun buildRepaymentLandingRequest(dto: CheckoutIntentDTO): Pair<String, Map<String, Any?>?> {
        val repaymentInfo = dto.repaymentInfo
        repaymentInfo?.setCheckoutId(NumberUtil.parseLongOrDefault(dto.checkoutId, 0))

        return Pair(
            "/modular/v1/endpoints/12501/api/repayment/landing",
            dto.repaymentInfo?.params()
        )
    }

    /**
     * Maps the event to an endpoint case-insensitively: "payBox" and "PAYBOX" both reach the
     * paybox path, cashReceipt likewise, and anything else, including null, goes to repayment
     * landing.
     */
    private fun buildRepaymentUpdateRequest(
        dto: CheckoutIntentDTO,
        vo: CheckoutUpdateParamVO
    ): Pair<String, RepaymentLandingRequestParam?> {
        val data = LandingPostData()
        var event = vo.type
        if (TYPE_TRAVEL_INFO == event) {
            event = TYPE_RESERVATION_INFO
        }
        data.event = event
        val url = when (event?.uppercase(Locale.ROOT)) {
            "PAYBOX" -> "/modular/v1/endpoints/112269/api/repayment/paybox"
            "CASHRECEIPT" -> "/modular/v1/endpoints/112270/api/repayment/cashReceipt"
            else -> "/modular/v1/endpoints/12501/api/repayment/landing"
        }

        val requestParams = vo.data

        // As in buildLandingUpdateRequest, a HashMap is shared rather than copied.
        if (requestParams is HashMap<*, *>) {
            data.eventData = requestParams as HashMap<String?, Any?>
        } else if (requestParams != null) {
            data.eventData = HashMap<String?, Any?>(requestParams)
        }

        val param = RepaymentLandingRequestParam()
        // checkoutId falls back to 0 when it does not parse, and orderId falls back to 0 when
        // repaymentInfo or its orderId is missing.
        param.setCheckoutId(NumberUtil.parseLongOrDefault(dto.checkoutId, 0))
        param.setData(data)
        param.setOrderId(dto.repaymentInfo?.orderId ?: 0)
        param.setReferrerPage(dto.repaymentInfo?.referrerPage)

        return Pair(url, param)
    }

    /**
     * Writes one key into the request's eventData: under data.eventData for a map body, or under
     * its data.eventData for the object body; any other body, a null value, or an exception leaves
     * the request unchanged.
     */
    private fun putEventDataValue(key: String?, value: Any?, target: Any?) {
        try {
            if (value == null) return

            var dataNode: MutableMap<String, Any?>? = null

            if (target is MutableMap<*, *>) {
                val root = target as MutableMap<*, *>
                val dataValue = root[KEY_DATA]
                if (dataValue is MutableMap<*, *>) {
                    dataNode = dataValue as MutableMap<String?, Any?>
                }
            }

            if (dataNode != null) {
                var eventData = dataNode.get("eventData")
                // A missing or non-map eventData is replaced by a new LinkedHashMap, which keeps
                // the values in insertion order.
                if (eventData !is Map<*, *>) {
                    eventData = LinkedHashMap<String?, Any?>()
                    dataNode.put("eventData", eventData)
                }
                if (eventData is MutableMap<*, *>) {
                    eventData as MutableMap<String?, Any?>
                }else{
                    null
                }?.put(key, value)
            } else if (target is RequestPaginationParams.CheckoutLandingRequestParam) {
                // For the object body nothing is written when its data or eventData is null,
                // unlike the map path, which creates eventData.
                target.data?.eventData?.put(key, value)
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
