/*
 * Loads the cart interstitial page for a request URL and turns the response into a stream of
 * Result values. invoke runs the repository request inside Observable.create and picks Fail,
 * Fallback or the full page path from the response. Request errors also become a Fail result.
 * applyReminderPage copies the page's URLs, flags and config into the repository's shared
 * listModel, then preprocesses the entities and emits PreMeasure followed by Success.
 * preHandleEntities reads freshReco back from that listModel, so it must run after freshReco has
 * been set.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialLandingUseCase.Result
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialBannerEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger.CartReminderLoggingInteractor
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.PreHandleResult
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.isBetterValueGroup
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.resetBetterValueSelections
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.setUseStandardCurrency
import com.telvilia.mobile.domain.cart.business.interstitial.util.InterstitialLandingHelperInternal
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * The repository's listModel is state that persists across calls: its subtitle and bannerUrl feed
 * each request, and a full page load overwrites most of its fields.
 */
class InterstitialLandingUseCaseImpl(
    private val repository: CartReminderRepository,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val loggingInteractor: CartReminderLoggingInteractor?,
    private val layoutMapConfigStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase?,
) : InterstitialLandingUseCase {

    /**
     * Each subscription starts one repository request. Results reach the caller through the outer
     * emitter from inside map, and the inner stream's own items are discarded. A null or empty URL
     * signals an error at once, without making any request.
     */
    override operator fun invoke(requestUrl: String?): Observable<InterstitialLandingUseCase.Result> {
        return Observable.create { emitter ->
            if (requestUrl.isNullOrEmpty()) {
                emitter.onError(Throwable())
                emitter.onComplete()
                return@create
            }

            // The subtitle and banner URL come from whatever the current listModel holds, such as
            // values left by an earlier load. A null subtitle is sent as an empty string.
            repository.requestReminderList(
                requestUrl,
                repository.listModel.subtitle.orEmpty(),
                loggingInteractor?.getTTILogger(),
                repository.listModel.bannerUrl
            )
                .map { sResult ->
                    val pageDTO = sResult.rData
                    // The order of checks matters. A null page gives Fail. Empty or missing
                    // selectedItems give Fail even when entities exist. Non-empty entities take
                    // the full page path. Selected items with no entities give Fallback carrying
                    // those items. Exposure logs are sent for any non-null page before these
                    // checks.
                    if (pageDTO != null) {
                        ComponentLogFacade.sendExposureLogs(pageDTO.interstitialFrequencyControlLogging)
                        if (pageDTO.selectedItems.isNullOrEmpty()) {
                            emitFailResult(emitter, requestUrl)
                        } else if (!pageDTO.entityList.isNullOrEmpty()) {
                            applyReminderPage(emitter, pageDTO)
                        } else {
                            emitFallbackResult(emitter, pageDTO)
                        }
                    } else {
                        emitFailResult(emitter, requestUrl)
                    }
                }
                .doOnError { emitFailResult(emitter, requestUrl) }
                .subscribe({}, { throwable ->
                    CartAvailabelityLogger.runIfReportable(throwable) {
                        // This runs after doOnError has already emitted Fail to the caller. It
                        // logs only errors that runIfReportable accepts, as an unavailable render
                        // event.
                        CartAvailabelityLogger.logUnavailableEvent(
                            CspUnavailableEvent.EventType.RENDER,
                            "interstitialPage",
                            "cartInterstitialRequestLandingException",
                            throwable.message,
                            null,
                            null,
                            null,
                            "CartReminderActivity"
                        )
                    }
                })
        }
    }

    /**
     * Reached only when both selectedItems and entityList are non-empty. freshReco must be set
     * before the later steps, because isMultiCouponTipsEnabled and applyDirectBuyButton read it
     * back from listModel rather than from vo.
     */
    private fun applyReminderPage(emitter: ObservableEmitter<InterstitialLandingUseCase.Result>, vo: CartFreshRecoVO) {
        // A null pageType is stored as NORMAL.
        repository.setMode(vo.pageType ?: InterstitialPageMode.NORMAL)
        repository.listModel.freshReco = vo

        // The layout map is stored only when the f() flag is on and both the layoutMap and the
        // store use case are non-null.
        if (CartABTestMap.f()) {
            vo.layoutMap?.let { layoutMap ->
                layoutMapConfigStoreUseCase?.invoke(layoutMap, true)
            }
        }

        // Each of the three cart endpoints prefers the URL from apiInfo and otherwise uses a fixed
        // path passed through cartUrlMigrateUtil.choose. A null apiInfo sends all three to their
        // fallback paths.
        repository.listModel.addCartUrl = vo.apiInfo?.recoFeedAddCartUrl
            ?: cartUrlMigrateUtil.choose("/api/cart/v2/recofeed/addcart")

        repository.listModel.removeCartUrl = vo.apiInfo?.recoFeedRemoveCartUrl
            ?: cartUrlMigrateUtil.choose("/api/cart/v2/recofeed/removecart")

        repository.listModel.updateCartUrl = vo.apiInfo?.recoFeedUpdateQuantityUrl
            ?: cartUrlMigrateUtil.choose("/api/cart/v2/recofeed/updatecart")

        repository.listModel.initialFlag = vo.underThreshold
        // The message text and category links are only written when the page supplies them;
        // otherwise the current listModel values are left untouched.
        vo.apiInfo?.validItemWithoutReminderUrl?.let {
            repository.listModel.setMessageText(it)
        }
        vo.fatalValidErrorCode?.let {
            repository.listModel.setCategoryLinks(it)
        }

        repository.listModel.isMultiItem = isMultiCouponTipsEnabled()
        repository.listModel.qatcConfig = vo.qatcConfigVo
        repository.listModel.pageKey = vo.apiInfo?.totalSummaryUrl
        repository.listModel.cartUrl = vo.apiInfo?.changeToBetterValueItemUrl
        repository.listModel.linkUrl = vo.apiInfo?.changeToOriginalItemUrl
        repository.listModel.setExtraParams(vo.config)

        // Only the exact string "true" enables standard currency. A missing config, a missing key
        // or any other value passes false, so every load sets this again.
        val isI18nStandardized = vo.config?.get(KEY_IS_STANDARD) == "true"
        setUseStandardCurrency(isI18nStandardized)

        // This is vo's entity list, because freshReco was set to vo above.
        val entityList = repository.listModel.freshReco?.entityList
        if ((entityList?.size ?: 0) > 0) {
            InterstitialLandingHelperInternal.refreshTimestamp()
            // PreMeasure carries the raw list before preHandleEntities mutates and splits it. It
            // does not complete the stream, so the caller sees PreMeasure first and then Success.
            entityList?.let { emitPreMeasure(emitter, it) }
            // Keys are the non-empty widgetType values of group entities, and values are their
            // indexes in the processed list. A repeated widgetType keeps the last index; for
            // example, groups at 0 and 3 with the same type map to 3.
            val viewTypes = hashMapOf<String, Int>()
            val result = preHandleEntities(entityList)
            // freshReco is given the processed list so that the indexes stored in viewTypes refer
            // to the list it now holds.
            repository.listModel.freshReco?.entityList = result?.entityList
            result?.entityList
                ?.let { entityListInternal ->
                    entityListInternal.forEachIndexed { index, entity ->
                        if (entity is CartInterstitialGroupEntity) {
                            entity.widgetType?.let {
                                if (it.isNotEmpty()) {
                                    viewTypes[it] = index
                                }
                            }
                        }
                    }
                }
            repository.listModel.itemList = result?.fixedList
            repository.viewTypes = viewTypes
            emitSuccess(emitter, repository.listModel)
        } else {
            emitCheckout(emitter)
        }
    }

    /**
     * At this point config is vo.config; only the exact string "true" turns it on.
     */
    private fun isMultiCouponTipsEnabled(): Boolean =
        repository.listModel.freshReco?.config?.get("multiCouponTips") == "true"

    private fun emitCheckout(emitter: ObservableEmitter<InterstitialLandingUseCase.Result>) {
        emitter.onNext(Result.Checkout)
        emitter.onComplete()
    }

    private fun emitSuccess(
        emitter: ObservableEmitter<InterstitialLandingUseCase.Result>,
        model: CartReminderListModel
    ) {
        emitter.onNext(Result.Success(model))
        emitter.onComplete()
    }

    private fun emitPreMeasure(emitter: ObservableEmitter<InterstitialLandingUseCase.Result>, list: List<CommonListEntity>) {
        emitter.onNext(Result.PreMeasure(list))
    }

    private fun emitFallbackResult(
        emitter: ObservableEmitter<InterstitialLandingUseCase.Result>,
        vo: CartFreshRecoVO
    ) {
        emitter.onNext(Result.Fallback(vo.selectedItems))
        emitter.onComplete()
    }

    /**
     * All three failure paths in invoke come here. Each one is reported with isFatal true and the
     * same reason text, and requestUrl is included in the report.
     */
    private fun emitFailResult(emitter: ObservableEmitter<InterstitialLandingUseCase.Result>, requestUrl: String?) {
        emitter.onNext(createFailResult(isFatal = true, requestUrl = requestUrl))
        emitter.onComplete()
    }

    private fun createFailResult(isFatal: Boolean, requestUrl: String?): InterstitialLandingUseCase.Result.Fail {
        AmpReporter.reportError(
            "CART interstitialLandingFail",
            Exception("CART interstitialLandingFail"),
            mapOf(
                "reason" to "emptySelectedItems",
                "detail" to "interstitial page no selectedItems",
                "requestUrl" to requestUrl
            )
        )
        return InterstitialLandingUseCase.Result.Fail(isFatal)
    }

    /**
     * Returns null for a null or empty list. Each entity gets the three adjustments and is then
     * partitioned, in input order, so both output lists keep the original relative order. Entities
     * are mutated in place, and freshReco is read from listModel.
     */
    fun preHandleEntities(entityList: List<CommonListEntity>?): PreHandleResult? {
        if (entityList == null || entityList.isEmpty()) return null

        val list = arrayListOf<CommonListEntity>()
        val others = arrayListOf<CommonListEntity>()

        entityList.forEach { entity ->
            applyBetterValue(entity)
            applyStampBanner(entity)
            applyDirectBuyButton(entity)
            partitionEntity(list, others, entity)
        }

        return PreHandleResult(list, others)
    }

    private fun applyBetterValue(entity: CommonListEntity) {
        if (entity is CartInterstitialGroupEntity && isBetterValueGroup(entity)) {
            resetBetterValueSelections(entity)
        }
    }

    /**
     * Exposure is logged for every banner entity. Only a stamp banner is stored on listModel, and
     * when there are several, the last one wins.
     */
    private fun applyStampBanner(entity: CommonListEntity) {
        if (entity is CartInterstitialBannerEntity) {
            if (entity.viewType == "CART_PROMOTION_STAMP") {
                repository.listModel.banner = entity
            }
            ComponentLogFacade.sendExposureLogs(entity.logging)
        }
    }

    /**
     * A button-link entity is marked as direct-buy when either the current pageType or the legacy
     * page type maps to UNDER_THRESHOLD_DIRECT_BUY. pageType falls back to NORMAL when freshReco
     * or its pageType is null.
     */
    private fun applyDirectBuyButton(entity: CommonListEntity) {
        if (entity is LinkEntity && CommonViewType.BUTTON_LINK == entity.commonViewType) {
            val pageType = repository.listModel.freshReco?.pageType ?: InterstitialPageMode.NORMAL
            val legacyType = InterstitialPageMode.fromLegacyPageType(repository.listModel.freshReco?.legacyPageType)
            if (pageType == InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY || 
                legacyType == InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY
            ) {
                entity.toDisplayItem().setDirectBuyButton(true)
            }
        }
    }

    // Widget-fixed entities go to a separate list instead of the regular entity list.
    private fun partitionEntity(
        list: MutableList<CommonListEntity>,
        others: MutableList<CommonListEntity>,
        entity: CommonListEntity
    ) {
        // Only entities that are also VO can count as widget-fixed; every other entity stays in
        // the regular list.
        if (entity is VO && entity.toDisplayItem().isWidgetFixed) {
            others.add(entity)
            L.d("Cart-Interstitial-EntityList-Filter", "${entity.commonViewType} is widgetFixed")
        } else {
            list.add(entity)
        }
    }

    private companion object {
        const val KEY_IS_STANDARD = "isI18nStandardized"
    }
}
