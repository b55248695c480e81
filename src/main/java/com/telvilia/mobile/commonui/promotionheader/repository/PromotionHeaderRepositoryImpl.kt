/*
 * Keeps the latest promotion header load result and a stream of close requests. Data is fetched
 * through the interactor, and the request leaves out headers that the data store has recorded as
 * closed. The first getPromotionData call starts a load, and requestReloadData reloads only after
 * that first load, because dataRequested gates both. Each result is checked against its shrunk
 * area click type and pushed into a BehaviorSubject, so a new subscriber gets the last Success or
 * Fail. Closing a header records it in the data store and then emits on a separate close stream.
 */
package com.telvilia.mobile.commonui.promotionheader.repository

import android.annotation.SuppressLint
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataEntityVO
import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataVO
import com.telvilia.mobile.commonui.promotionheader.dto.ShrunkAreaClickType
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

internal class PromotionHeaderRepositoryImpl(
    private val dataStore: PromotionHeaderDataStore,
    private val interactor: PromotionHeaderInteractor,
    private val featureFlagMap: FeatureFlagMap
) : PromotionHeaderRepository {

    /**
     * Set by the first load and never cleared. It makes getPromotionData load only once and lets
     * requestReloadData load only after that.
     */
    private var dataRequested = false

    /**
     * 현재 프로모션 헤더 데이터 응답을 전달하기 위한 Subject
     */
    private val promotionDataSubject = BehaviorSubject.create<PromotionHeaderRepository.Response>()

    /**
     * 닫기 요청을 전달하기 위한 Subject
     */
    private val closeRequestSubject = PublishSubject.create<Boolean>()

    override fun clearPromotionData() {
        // A Fail replaces any cached Success, so current and later subscribers see no data; the
        // subject is not completed.
        promotionDataSubject.onNext(PromotionHeaderRepository.Response.Fail())
    }

    override fun getClosedPromotionHeaderIds(): Set<String> {
        return dataStore.getClosedPromotionHeaderIds()
    }

    override fun getPromotionData(): Flowable<PromotionHeaderRepository.Response> {
        if (!dataRequested) {
            loadPromotionData(null)
        }

        // The BehaviorSubject replays its last value to each new subscriber, and LATEST keeps only
        // the newest response when the downstream is slow.
        return promotionDataSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun listenPromotionCloseRequest(): Flowable<Boolean> {
        return closeRequestSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun requestPromotionClose(promotionEntity: PromotionDataEntityVO) {
        dataStore.markPromotionHeaderClosed(promotionEntity)
        // The saved id lets later loads put this header in the exclude parameter; subscribers get
        // only a bare true signal.
        closeRequestSubject.onNext(true)
    }

    override fun requestReloadData(params: Map<String, Any?>?) {
        // Reload requests that arrive before the first getPromotionData are dropped, not queued.
        if (dataRequested) {
            loadPromotionData(params)
        }
    }

    override fun setPromotionExposed(promotionEntity: PromotionDataEntityVO) {
        dataStore.markPromotionHeaderExposed(promotionEntity)
    }

    private fun loadPromotionData(params: Map<String, Any?>?) {
        // Set before the request is sent, so a second getPromotionData call while this load is in
        // flight starts no new load.
        dataRequested = true

        // The caller's map is copied before exclude is added; null params become an empty map.
        val mutableParams = params?.toMutableMap() ?: mutableMapOf()

        val closedPromotionHeaders = getClosedPromotionHeaderIds()

        if (closedPromotionHeaders.isNotEmpty()) {
            // Closed ids {"a", "b"} give exclude = "a,b", which overwrites any exclude the caller
            // passed. With no closed ids, no exclude key is sent.
            mutableParams[EXCLUDE_PARAM] = closedPromotionHeaders.joinToString(",")
        }

        interactor.loadData(
            "/modular/v1/endpoints/10099/promotion-header-nudging",
            mutableParams,
            object : PromotionHeaderInteractor.PromotionCallback {
                override fun onResultLoadFail() {
                    emitFailure()
                }

                override fun onResultLoadSuccess(promotionDataVO: PromotionDataVO) {
                    handlePromotionData(promotionDataVO)
                }
            })
    }

    private fun emitFailure() {
        promotionDataSubject.onNext(PromotionHeaderRepository.Response.Fail())
    }

    private fun handlePromotionData(promotionDataVO: PromotionDataVO) {
        if (isPromotionDataValid(promotionDataVO)) {
            promotionDataSubject.onNext(PromotionHeaderRepository.Response.Success(promotionDataVO))
        } else {
            promotionDataSubject.onNext(PromotionHeaderRepository.Response.Fail())
        }
    }

    private fun isPromotionDataValid(promotionDataVO: PromotionDataVO): Boolean {
        val entity = promotionDataVO.entity

        val isValidText = entity?.shrunkArea?.multiExpressions?.isNotEmpty() == true

        val isValidLandingPage = entity?.shrunkAreaClickAction?.landingUrl?.isNotEmpty() == true

        // Only the image of the first expanded area item is checked.
        val isValidExpandImage = entity?.expandedArea?.getOrNull(0)?.entity?.image?.url?.isNotEmpty() == true

        // A coupon area alone makes the expand sheet valid even when there is no image.
        val isValidPromotionSheetClickData = isValidExpandImage || entity?.expandedCouponArea != null

        // A missing click type counts as EXPAND. For example, LANDING with text but an empty
        // landingUrl returns false, and handlePromotionData then emits Fail.
        return when (entity?.shrunkAreaClickAction?.type ?: ShrunkAreaClickType.EXPAND) {
            ShrunkAreaClickType.NO_ACTION -> isValidText
            ShrunkAreaClickType.EXPAND -> isValidText && isValidPromotionSheetClickData
            ShrunkAreaClickType.LANDING -> isValidText && isValidLandingPage
        }
    }

    companion object {
        @SuppressLint("AvoidStringUsage")
        private const val EXCLUDE_PARAM = "exclude"
    }
}
