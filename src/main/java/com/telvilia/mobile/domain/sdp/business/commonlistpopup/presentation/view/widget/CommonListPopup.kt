/*
 * Loads a deal list from the server and shows it in an RdsListPopup, optionally with a fresh-food
 * threshold progress row placed first, whose data comes from a second endpoint. The public entry
 * points first check the host activity. They then either ask for progress data through
 * getProgressAsync and pass the result on, or go straight to the deal-list request: GET in
 * showProgressPopup and showCommonListPopup, POST in postAndShowProgressPopup. Each deal-list
 * request uses the injected network with a PacExtractor-based parser and an optional validation
 * interceptor. Its callback rechecks the activity, rejects an empty list, stores the layout map,
 * reports ad tracking logs and builds the dialog. A failed progress lookup never blocks the popup;
 * the list is shown without the progress row, and callers learn the outcome through
 * isPopupShownCallback.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

import android.content.Context
import android.os.Bundle
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.sdp.progress.JsonProgressVO
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.uri.appendQueryParam
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.util.ICommonListPopupEventHandler
import com.telvilia.mobile.domain.sdp.data.extractor.PacExtractor
import com.telvilia.mobile.domain.sdp.dto.FreshThresholdProgressEntity
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.parser.ResponseParser
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException
import java.io.Reader

/**
 * Holds no state of its own: each call looks up the network, Gson provider, crash reporter and
 * layout use case from Hilt entry points at the moment it needs them.
 */
object CommonListPopup {

    /**
     * isDisplay=true인 경우, 신선식품 임계점 프로그레스 바를 리스트 첫 번째 아이템으로 삽입합니다.
     */
    private fun DealListVO.prependFreshProgress(
        freshProgress: ProgressDTO?,
    ): DealListVO {
        // Only an isDisplay of exactly true adds the row; null, false or a null freshProgress
        // return the receiver unchanged.
        if (freshProgress?.isDisplay == true) {
            val mutableList = ArrayList<CommonListEntity>()
            mutableList.add(
                FreshThresholdProgressEntity(
                    CommonViewType.PAC_FRESH_THRESHOLD_PROGRESS.value(),
                    freshProgress,
                )
            )
            // For example, entities [A, B] become [progressRow, A, B]; the row's view type is
            // PAC_FRESH_THRESHOLD_PROGRESS, so the list adapter can render it differently from
            // deals.
            mutableList.addAll(this.entityList)
            // Replaces entityList on the receiver itself, so the caller's DealListVO is changed as
            // well; the returned value is that same object, not a copy.
            this.entityList = mutableList
        }
        return this
    }

    /**
     * isPacLanding 파라미터를 URL에 추가합니다.
     */
    private fun String?.appendPacLanding(isPacLanding: Boolean): String? {
        // A null URL stays null, so callers can chain this without checking first.
        if (this == null) return null
        return this.appendQueryParam("isPacLanding", isPacLanding.toString())
    }

    /**
     * 서버에서 받았던 요청 파라미터의 thresholdResidual 정보를
     * 기존 URL의 queryParameter에 붙혀주기 위한 확장 함수
     */
    private fun String?.appendThresholdResidual(
        thresholdResidual: Long,
    ): String? {
        // For example, a residual of 2500 adds a thresholdResidual query parameter with the text
        // "2500" to the existing URL.
        if (this == null) return null
        return this.appendQueryParam("thresholdResidual", thresholdResidual.toString())
    }

    /**
     * Map형태일 경우 thresholdResidual을 Map에 Put합니다.
     */
    private fun Any?.putThresholdResidual(thresholdResidual: Long) {
        // Only Map bodies are touched; any other body type is left as it is. For example,
        // {freshEligible=true} with 1200 gains thresholdResidual=1200 as a Long, and an existing
        // thresholdResidual key is overwritten.
        if (this is Map<*, *>) {
            @Suppress("UNCHECKED_CAST", "CheckResult")
            (this as? MutableMap<Any?, Any?>)?.put("thresholdResidual", thresholdResidual)
        }
    }

    /**
     * Any exception from the entry-point lookup is caught and turned into null, so building a
     * request never fails here; the result, null or not, is passed straight to interceptor().
     */
    private fun createValidationInterceptor(
        context: Context,
    ): EcommerceAbnormalApiValidationInterceptor? =
        try {
            val validatorProvider: EcommerceAbnormalApiValidatorProvider =
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).validatorProvider
            // Validation is created under the "sdp" tag with the provider taken from the
            // application-level Hilt component.
            EcommerceAbnormalApiValidationInterceptor("sdp", validatorProvider)
        } catch (e: Exception) {
            null
        }

    /**
     * progress 조회 및 팝업 표시를 처리하는 함수입니다.
     * progressUrl이 있으면 먼저 progress 데이터를 조회한 후 팝업을 표시합니다.
     * progressUrl이 없으면 progress 조회 없이 팝업을 표시합니다.
     */
    @JvmStatic
    fun showPopupWithProgressFetch(
        context: Context,
        url: String?,
        progressUrl: String?,
        bundle: Bundle? = null,
        isPacLanding: Boolean = false,
        isPopupShownCallback: ((Boolean) -> Unit),
        eventHandler: ICommonListPopupEventHandler? = null
    ) {
        // Only a resolved activity that is finishing stops the flow here; if no activity can be
        // found from the context, the request still goes ahead.
        val activity = ActivityUtil.findActivity(context)
        if (activity != null && activity.isFinishing) {
            isPopupShownCallback(false)
            return
        }

        // progressUrl이 없으면 progress 조회 없이 팝업 표시
        if (progressUrl.isNullOrEmpty()) {
            // Without a progress URL there is no thresholdResidual to add and no progress row, so
            // the deal list is requested as is.
            showProgressPopup(
                context = context,
                url = url,
                freshProgress = null,
                progressUrl = progressUrl,
                bundle = bundle,
                isPacLanding = isPacLanding,
                isPopupShownCallback = isPopupShownCallback,
                eventHandler = eventHandler
            )
            return
        }

        // progressUrl이 있으면 먼저 progress 데이터 조회
        getProgressAsync(
            network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network,
            progressUrl = progressUrl,
            callback = object :
                HttpResponseCallback<JsonProgressVO?>() {

                // A null response or a null rData gives a null freshProgress, which
                // showProgressPopup treats the same as having no progress at all.
                override fun onResponse(progressVO: JsonProgressVO?) {
                    val freshProgress = progressVO?.rData
                    showProgressPopup(
                        context = context,
                        url = url,
                        freshProgress = freshProgress,
                        progressUrl = progressUrl,
                        bundle = bundle,
                        isPacLanding = isPacLanding,
                        isPopupShownCallback = isPopupShownCallback,
                        eventHandler = eventHandler
                    )
                }

                // A failed progress lookup takes the same path as a missing progress URL, so the
                // user still sees the deal list.
                override fun onError(error: HttpNetworkError?) {
                    // progress 조회 실패 시에도 progress 없이 팝업 표시 (fallback)
                    showProgressPopup(
                        context = context,
                        url = url,
                        freshProgress = null,
                        progressUrl = progressUrl,
                        bundle = bundle,
                        isPacLanding = isPacLanding,
                        isPopupShownCallback = isPopupShownCallback,
                        eventHandler = eventHandler
                    )
                }
            }
        )
    }

    /**
     * progress 조회 결과를 받아 딜 리스트를 조회하고 팝업을 표시합니다.
     */
    @JvmStatic
    fun showProgressPopup(
        context: Context,
        url: String?,
        freshProgress: ProgressDTO?,
        progressUrl: String?,
        bundle: Bundle?,
        isPacLanding: Boolean,
        isPopupShownCallback: ((Boolean) -> Unit),
        eventHandler: ICommonListPopupEventHandler?
    ) {
        // When the activity is gone, this returns without calling isPopupShownCallback at all,
        // unlike the checks in the public entry points.
        val activity = ActivityUtil.findActivity(context)
        if (activity == null || !ActivityUtil.isActivityAlive(activity)) {
            return
        }

        // thresholdResidual이 있으면 URL에 추가 (null이면 기존 url 사용)
        val finalUrl = freshProgress?.thresholdResidual?.let {
            // The residual is converted with toLong() before it is appended; for example, a
            // residual of 3000 makes the deal-list GET go to url plus thresholdResidual=3000.
            url.appendThresholdResidual(it.toLong())
        } ?: url

        val commonGsonProvider =
            EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider
        val crashlytics =
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).crashlytics
        // Adapts the network library's parser interface so the response body is read by
        // PacExtractor rather than by the default parsing.
        val parser = ResponseParser { reader, clazz, charset ->
            parseDealListResponse(
                commonGsonProvider,
                crashlytics,
                reader,
                clazz,
                charset
            )
        }

        val validationInterceptor = createValidationInterceptor(context)
        // The GET targets finalUrl and expects JsonDealList; the parser and interceptor must be
        // set before build() so the built request uses them.
        val network: Network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .network
            .get(finalUrl, JsonDealList::class.java)
        network.setParser(parser)
        network.interceptor(validationInterceptor)
            .build()
            .execute(object :
                HttpResponseCallback<JsonDealList?>() {
                override fun onResponse(jsonDealList: JsonDealList?) {
                    // The response can arrive after the user has left the screen, so a missing or
                    // dead activity ends the callback quietly without reporting to
                    // isPopupShownCallback.
                    val actCtx = ActivityUtil.findActivity(context) ?: return
                    if (ActivityUtil.isActivityAlive(actCtx).not()) return
                    // Any rdata that is not a DealListVO is treated as missing data.
                    val dealListVO = jsonDealList?.rdata as? DealListVO
                    val entityList = dealListVO?.entityList ?: emptyList()
                    // A null list and an empty list both count as nothing to show, and the caller
                    // is told false.
                    if (dealListVO == null || entityList.isEmpty()) {
                        isPopupShownCallback(false)
                        return
                    }
                    // This path stores the layout map without the empty check used in the other
                    // paths; the flag passed is true for normal pages and false for PAC landing.
                    EntryPointAccessors.fromActivity(actCtx, ActivityLevelUIModuleEntryPoint::class.java)
                        .novaUpdateLayoutMapConfigurationStoreUseCase
                        .invoke(dealListVO.layoutMap, isPacLanding.not())
                    // The flag is on only when extraDataMap holds a real Boolean true; a missing
                    // key, a string "true" or a null map all give false.
                    val isViewabilityLoggingEnabled = dealListVO.extraDataMap?.get("isViewabilityLoggingEnabled") as? Boolean ?: false

                    // Tracking logs are reported for the server's entities before any progress row
                    // is added to the list.
                    AdzerkTrackingLogFacade.reportAdzerkLogs(dealListVO.entityList)

                    // A non-null freshProgress always uses the prepended list, but the header
                    // changes below apply only when isDisplay is true.
                    if (freshProgress != null) {
                        val modifiedDealListVO = dealListVO.prependFreshProgress(freshProgress)
                        val dialog = RdsListPopup(
                            context = context,
                            dealListVO = modifiedDealListVO,
                            bundle = bundle,
                            eventHandler = eventHandler,
                            progressUrl = progressUrl,
                        )
                        // The divider is turned off, the header refreshed and the progress view
                        // shown, in that order, and all before show().
                        if (freshProgress.isDisplay == true) {
                            dialog.setHeaderDivider(false)
                            dialog.refreshHeader()
                            dialog.showFreshProgress()
                        }
                        if (isViewabilityLoggingEnabled) {
                            dialog.enableViewabilityLogging()
                        }
                        dialog.show()
                    } else {
                        val dialog = RdsListPopup(
                            context = context,
                            dealListVO = dealListVO,
                            bundle = bundle,
                            eventHandler = eventHandler,
                            progressUrl = progressUrl,
                        )
                        if (isViewabilityLoggingEnabled) {
                            dialog.enableViewabilityLogging()
                        }
                        dialog.show()
                    }
                    // True is reported only after show() has been called on one of the two
                    // dialogs.
                    isPopupShownCallback(true)
                }

                // The base class handles the error first, then the caller is told no popup
                // appeared.
                override fun onError(error: HttpNetworkError) {
                    super.onError(error)
                    isPopupShownCallback(false)
                }
            })
    }

    /**
     * 신선식품 임계점 프로그레스 바 정보를 조회합니다. 조회 API가 성공했을 경우 RdsListPopup에 신선식품 임계점 프로그레스 바를 추가하는 형태로 표시합니다.
     * 1. progressUrl이 없으면 RdsListPopup을 바로 표시합니다.
     * 2. progressUrl이 있는경우 신선식품 임계점 프로그레스 바 정보를 조회합니다.
     * 3. 조회가 성공할 경우, 신선식품 임계점 프로그레스 바를 리스트아이템으로 추가합니다.
     */
    private fun getRdsAndRenderProgress(
        context: Context,
        progressUrl: String?,
        dealListVO: DealListVO,
        bundle: Bundle?,
        eventHandler: ICommonListPopupEventHandler?
    ) {
        // progressUrl이 없으면 RdsListPopup 바로 표시
        if (progressUrl.isNullOrEmpty()) {
            val dialog = RdsListPopup(
                context = context,
                dealListVO = dealListVO,
                bundle = bundle,
                eventHandler = eventHandler,
            )
            dialog.show()
        }

        // Runs after the deal list has been loaded; the popup built in the callback reuses that
        // list, so the progress row can only be added on top of it.
        getProgressAsync(
            network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network,
            progressUrl = progressUrl,
                    callback = object :
                        HttpResponseCallback<JsonProgressVO?>() {
                        override fun onResponse(jsonProgressVO: JsonProgressVO?) {
                            // 신선식품 임계점 프로그레스 바 정보표시를 위한 액티비티 유효성 체크
                            val activity = ActivityUtil.findActivity(context)
                            // The progress request is asynchronous, so the activity is checked
                            // again before any dialog is created.
                            if (activity == null || !ActivityUtil.isActivityAlive(activity)) {
                                return
                            }
                            val freshProgress = jsonProgressVO?.rData
                            // No progress data means a plain popup, built without progressUrl.
                            if (freshProgress == null) {
                                val dialog = RdsListPopup(
                                    context = context,
                                    dealListVO = dealListVO,
                                    bundle = bundle,
                                    eventHandler = eventHandler,
                                )
                                dialog.show()
                                return
                            }

                            // The row is added only when isDisplay is true, but progressUrl is
                            // passed to the dialog whenever progress data exists.
                            val modifiedDealListVO = dealListVO.prependFreshProgress(freshProgress)
                            val dialog = RdsListPopup(
                                context = context,
                                dealListVO = modifiedDealListVO,
                                bundle = bundle,
                                eventHandler = eventHandler,
                                progressUrl = progressUrl,
                            )
                            // Same header setup order as in showProgressPopup: divider off, header
                            // refresh, progress view, then show().
                            if (freshProgress.isDisplay == true) {
                                dialog.setHeaderDivider(false)
                                dialog.refreshHeader()
                                dialog.showFreshProgress()
                            }
                            dialog.show()
                        }

                        // On a progress error the popup still appears, without the progress row
                        // and without progressUrl.
                        override fun onError(error: HttpNetworkError?) {
                            // 신선식품 임계점 프로그레스 바 정보표시를 위한 액티비티 유효성 체크
                            val activity = ActivityUtil.findActivity(context)
                            if (activity == null || !ActivityUtil.isActivityAlive(activity)) {
                                return
                            }

                            val dialog = RdsListPopup(
                                context = context,
                                dealListVO = dealListVO,
                                bundle = bundle,
                                eventHandler = eventHandler,
                            )
                            dialog.show()
                        }
                    }
                )
    }

    @JvmStatic
    @JvmOverloads
    fun showCommonListPopup(
        context: Context,
        url: String?,
        progressUrl: String?,
        bundle: Bundle? = null,
        isPopupShownCallback: ((Boolean) -> Unit),
        eventHandler: ICommonListPopupEventHandler? = null
    ) {
        // Same guard as the other entry points: a finishing activity gets false right away, while
        // an activity that cannot be found does not stop the request.
        val activity = ActivityUtil.findActivity(context)
        if (activity != null && activity.isFinishing) {
            isPopupShownCallback(false)
            return
        }

        val commonGsonProvider =
            EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider
        val crashlytics =
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).crashlytics
        val parser = ResponseParser {
                reader, clazz, charset,
            ->
            parseDealListResponse(
                commonGsonProvider,
                crashlytics,
                reader,
                clazz,
                charset
            )
        }

        val validationInterceptor = createValidationInterceptor(context)
        // Unlike showProgressPopup, the URL gets no thresholdResidual, because no progress data
        // exists before this request.
        val network: Network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .network
            .get(url, JsonDealList::class.java)
        network.setParser(parser)
        network.interceptor(validationInterceptor)
            .build()
            .execute(object :
                HttpResponseCallback<JsonDealList?>() {
                override fun onResponse(jsonDealList: JsonDealList?) {
                    val actCtx = ActivityUtil.findActivity(context) ?: return
                    if (ActivityUtil.isActivityAlive(actCtx).not()) return
                    val dealListVO = jsonDealList?.rdata as? DealListVO
                    val entityList = dealListVO?.entityList ?: emptyList()
                    if (dealListVO == null || entityList.isEmpty()) {
                        isPopupShownCallback(false)
                        return
                    }
                    // The layout use case is scoped to the activity, so it is looked up only after
                    // the activity has been confirmed alive.
                    var appliedUserExperimentData: NovaUpdateLayoutMapConfigurationStoreUseCase =
                        EntryPointAccessors.fromActivity(actCtx, ActivityLevelUIModuleEntryPoint::class.java)
                            .novaUpdateLayoutMapConfigurationStoreUseCase
                    // With the A/B flag on, a null or empty layoutMap is skipped; with it off, the
                    // map is passed in any case, and the flag argument is always true here.
                    if (CommonABTestMap.isLayoutMapEmptyCheckEnabled()) {
                        if (!dealListVO.layoutMap.isNullOrEmpty()) {
                            appliedUserExperimentData.invoke(dealListVO.layoutMap, true)
                        }
                    } else {
                        appliedUserExperimentData.invoke(dealListVO.layoutMap, true)
                    }
                    AdzerkTrackingLogFacade.reportAdzerkLogs(dealListVO.entityList)
                    // With a progress URL the dialog is created later, in the progress callback,
                    // and is not shown if the activity dies in the meantime.
                    if (!progressUrl.isNullOrEmpty()) {
                        getRdsAndRenderProgress(
                            context = context,
                            progressUrl = progressUrl,
                            dealListVO = dealListVO,
                            bundle = bundle,
                            eventHandler = eventHandler
                        )
                    } else {
                        val dialog = RdsListPopup(
                            context = context,
                            dealListVO = dealListVO,
                            bundle = bundle,
                            eventHandler = eventHandler
                        )
                        dialog.show()
                    }
                    // Reported true as soon as the dialog is shown or the progress request is
                    // started, so in the progress case it comes before any dialog is visible.
                    isPopupShownCallback(true)
                }

                // Error handling matches the other requests: base onError first, then false.
                override fun onError(error: HttpNetworkError) {
                    super.onError(error)
                    isPopupShownCallback(false)
                }
            })
    }

    /**
     * A new PacExtractor is built for each response; a null reader causes a NullPointerException
     * through the !! operator.
     */
    @Throws(IOException::class)
    private fun <E : Any> parseDealListResponse(commonGsonProvider: CommonGsonProvider, crashlytics: CrashlyticsWrapper, reader: Reader?, clazz: Class<E>?, charset: String?): JsonDealList {
        return PacExtractor(commonGsonProvider, crashlytics).extract(clazz, reader!!)
    }

    /**
     * A null URL returns at once without calling the callback, so neither onResponse nor onError
     * fires; an empty string is not rejected here.
     */
    @JvmStatic
    fun getProgressAsync(network: CoupangNetwork, progressUrl: String?, callback: HttpResponseCallback<JsonProgressVO?>) {
        if (progressUrl == null) {
            return
        }

        // A plain GET with the default parser, expecting JsonProgressVO; results go straight to
        // the caller's callback.
        network.get(progressUrl, JsonProgressVO::class.java)
            .build()
            .execute(callback)
    }

    /**
     * POST API로 딜 리스트를 조회하고 팝업을 표시하는 함수입니다.
     * freshProgress의 thresholdResidual이 있으면 body에 넣어줍니다.
     */
    @JvmStatic
    fun postAndShowProgressPopup(
        context: Context,
        url: String?,
        body: Any?,
        freshProgress: ProgressDTO?,
        progressUrl: String?,
        bundle: Bundle?,
        isPacLanding: Boolean,
        isPopupShownCallback: ((Boolean) -> Unit),
        eventHandler: ICommonListPopupEventHandler?
    ) {
        // Like showProgressPopup, a dead or missing activity ends here without calling
        // isPopupShownCallback.
        val activity = ActivityUtil.findActivity(context)
        if (activity == null || !ActivityUtil.isActivityAlive(activity)) {
            return
        }

        // thresholdResidual이 있으면 body에 넣어줌 (null이면 저장하지 않음)
        val finalBody = body
        // This changes the caller's body in place; finalBody is the same object, so setBody(body)
        // below sends the map that now holds thresholdResidual. For example, a residual of 800
        // puts thresholdResidual=800 into the map.
        freshProgress?.thresholdResidual?.let { residual ->
            finalBody?.putThresholdResidual(residual.toLong())
        }

        val commonGsonProvider =
            EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonGsonProvider
        val crashlytics =
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).crashlytics
        val parser = ResponseParser { reader, clazz, charset ->
                parseDealListResponsePost(
                    commonGsonProvider,
                    crashlytics,
                    reader,
                    clazz,
                    charset
                )
            }

        val validationInterceptor = createValidationInterceptor(context)
        // The request is a POST to url expecting JsonDealList; the URL itself gets no residual
        // parameter, only the body does.
        val network: Network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .network
            .post(url, JsonDealList::class.java)
        network.setParser(parser)
        // The body is sent after the thresholdResidual insertion above; setBody must come before
        // build().
        network.setBody(body)
            .interceptor(validationInterceptor)
            .build()
            .execute(object :
                    HttpResponseCallback<JsonDealList?>() {
                    override fun onResponse(jsonDealList: JsonDealList?) {
                        val actCtx = ActivityUtil.findActivity(context) ?: return
                        if (ActivityUtil.isActivityAlive(actCtx).not()) return
                        // Any rdata that is not a DealListVO counts as no data.
                        val dealListVO = jsonDealList?.rdata as? DealListVO
                        val entityList = dealListVO?.entityList ?: emptyList()
                        // A null or empty list means nothing is shown and the caller is told
                        // false.
                        if (dealListVO == null || entityList.isEmpty()) {
                            isPopupShownCallback(false)
                            return
                        }
                        var appliedUserExperimentData: NovaUpdateLayoutMapConfigurationStoreUseCase =
                            EntryPointAccessors.fromActivity(actCtx, ActivityLevelUIModuleEntryPoint::class.java)
                                .novaUpdateLayoutMapConfigurationStoreUseCase
                        // The A/B flag decides whether an empty or null layoutMap is still stored;
                        // the flag argument follows isPacLanding negated, so PAC landing passes
                        // false.
                        if (CommonABTestMap.isLayoutMapEmptyCheckEnabled()) {
                            if (!dealListVO.layoutMap.isNullOrEmpty()) {
                                appliedUserExperimentData.invoke(dealListVO.layoutMap, isPacLanding.not())
                            }
                        } else {
                            appliedUserExperimentData.invoke(
                                dealListVO.layoutMap,
                                isPacLanding.not()
                            )
                        }
                        // Only a real Boolean true in extraDataMap turns on viewability logging.
                        val isViewabilityLoggingEnabled = dealListVO.extraDataMap?.get("isViewabilityLoggingEnabled") as? Boolean ?: false

                        AdzerkTrackingLogFacade.reportAdzerkLogs(dealListVO.entityList)

                        // Without progress data the dialog still gets progressUrl, which the
                        // fallback in showPopupWithFreshCheck sets to the original url.
                        if (freshProgress != null) {
                            val modifiedDealListVO = dealListVO.prependFreshProgress(freshProgress)
                            val dialog = RdsListPopup(
                                context = context,
                                dealListVO = modifiedDealListVO,
                                bundle = bundle,
                                eventHandler = eventHandler,
                                progressUrl = progressUrl,
                            )
                            // The header changes apply only when isDisplay is true, even though
                            // the progress row list is used for any non-null freshProgress.
                            if (freshProgress.isDisplay == true) {
                                dialog.setHeaderDivider(false)
                                dialog.refreshHeader()
                                dialog.showFreshProgress()
                            }
                            if (isViewabilityLoggingEnabled) {
                                dialog.enableViewabilityLogging()
                            }
                            dialog.show()
                        } else {
                            val dialog = RdsListPopup(
                                context = context,
                                dealListVO = dealListVO,
                                bundle = bundle,
                                eventHandler = eventHandler,
                                progressUrl = progressUrl,
                            )
                            if (isViewabilityLoggingEnabled) {
                                dialog.enableViewabilityLogging()
                            }
                            dialog.show()
                        }
                        // True is reported only after a dialog has been shown.
                        isPopupShownCallback(true)
                    }

                    // The base class handles the error, then the caller is told false.
                    override fun onError(error: HttpNetworkError) {
                        super.onError(error)
                        isPopupShownCallback(false)
                    }
                })
    }

    @Throws(IOException::class)
    private fun <E : Any> parseDealListResponsePost(commonGsonProvider: CommonGsonProvider, crashlytics: CrashlyticsWrapper, reader: Reader?, clazz: Class<E>?, charset: String?): JsonDealList {
        // Same parsing as the GET path: a new PacExtractor per response, and a null reader causes
        // a NullPointerException through the !! operator.
        return PacExtractor(commonGsonProvider, crashlytics).extract(clazz, reader!!)
    }

    /**
     * POST API 호출 전 progress API로 thresholdResidual을 받아온 후 POST API를 호출하고 팝업을 표시하는 함수입니다.
     * url이 있으면 먼저 thresholdResidual을 받아오고, 받아온 후 POST API를 호출하여 thresholdResidual을 적용합니다.
     * POST API를 호출할때, ProgressDTO에서 thresholdResidual을 받아서 body에 넣어줍니다.
     * freshEligible이 false일 경우 url 호출을 하지 않습니다.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showPopupWithFreshCheck(
        context: Context,
        postUrl: String?,
        url: String?,
        body: Any?,
        bundle: Bundle? = null,
        isPacLanding: Boolean = false,
        isPopupShownCallback: ((Boolean) -> Unit),
        eventHandler: ICommonListPopupEventHandler? = null
    ) {
        // A finishing activity reports false at once; if no activity can be resolved, the flow
        // continues.
        val activity = ActivityUtil.findActivity(context)
        if (activity != null && activity.isFinishing) {
            isPopupShownCallback(false)
            return
        }

        // body에서 freshEligible 값 확인 (기본값 true)
        val bodyMap = if (body is LinkedTreeMap<*, *>) body as? LinkedTreeMap<String, Any> else null
        // Only a Boolean false under freshEligible in a LinkedTreeMap body turns the check off. A
        // missing key, a non-Boolean value or a body of any other type counts as true.
        val freshEligible = (bodyMap?.get("freshEligible") as? Boolean) ?: true

        // url이 없거나 비어있거나 freshEligible이 false면 progress 조회 없이 POST API 호출
        if (url.isNullOrEmpty() || !freshEligible) {
            // When there is no progress lookup, the POST goes out with the body as given, and url
            // is passed through as progressUrl without any residual.
            postAndShowProgressPopup(
                context = context,
                url = postUrl,
                body = body,
                freshProgress = null,
                progressUrl = url,
                bundle = bundle,
                isPacLanding = isPacLanding,
                isPopupShownCallback = isPopupShownCallback,
                eventHandler = eventHandler
            )
            return
        }

        // progressUrl이 있으면 먼저 progress 데이터 조회
        getProgressAsync(
            network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network,
            progressUrl = url.appendPacLanding(true),
            callback = object :
                HttpResponseCallback<JsonProgressVO?>() {

                // A null response or a null rData gives a null freshProgress, so no
                // thresholdResidual goes into the body and no progress row is added.
                override fun onResponse(progressVO: JsonProgressVO?) {
                    val freshProgress = progressVO?.rData
                    // thresholdResidual이 있으면 URL에 추가 (null이면 기존 url 사용)
                    val finalUrl = freshProgress?.thresholdResidual?.let {
                        // The residual is appended to the original url, not to the isPacLanding
                        // version used for the lookup. For example, a residual of 1500 gives url
                        // plus thresholdResidual=1500 as the dialog's progressUrl.
                        url.appendThresholdResidual(it.toLong())
                    } ?: url
                    // The same freshProgress goes on to the POST, where its thresholdResidual is
                    // also written into the body map.
                    postAndShowProgressPopup(
                        context = context,
                        url = postUrl,
                        body = body,
                        freshProgress = freshProgress,
                        progressUrl = finalUrl,
                        bundle = bundle,
                        isPacLanding = isPacLanding,
                        isPopupShownCallback = isPopupShownCallback,
                        eventHandler = eventHandler
                    )
                }

                // On a progress error the POST still runs, with no freshProgress and with the
                // original url as progressUrl, so the popup can still appear.
                override fun onError(error: HttpNetworkError?) {
                    // progress 조회 실패 시에도 POST API 호출하여 팝업 표시 (fallback)
                    postAndShowProgressPopup(
                        context = context,
                        url = postUrl,
                        body = body,
                        freshProgress = null,
                        progressUrl = url,
                        bundle = bundle,
                        isPacLanding = isPacLanding,
                        isPopupShownCallback = isPopupShownCallback,
                        eventHandler = eventHandler
                    )
                }
            }
        )
    }
}
