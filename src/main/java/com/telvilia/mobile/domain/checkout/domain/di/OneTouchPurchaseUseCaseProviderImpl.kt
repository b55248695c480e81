/*
 * Builds the one-touch purchase use cases and wires each one to the repositories and helpers
 * passed into the constructor. Nothing is built when the provider is created. Each use case is a
 * lazy property, made on the first call to its getter and then kept for the life of the provider,
 * so callers that ask twice share one object and any state it holds. Most of the use cases take
 * the single OneTouchLandingRepository, so they all work against the same repository object rather
 * than separate copies. The order, log and sign-up repositories are shared in the same way among
 * the use cases that take them.
 */
package com.telvilia.mobile.domain.checkout.domain.di

import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchOrderRepository
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderRepository
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.FetchRecoWidgetListUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.FetchRecoWidgetListUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.GetLandingParamUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.GetLandingParamUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.GetOrderParamUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.GetOrderParamUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.GetReLandingParamUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.HandlePayResultUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.HandlePayResultUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.InitIntentDtoUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.InitIntentDtoUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.LogSwipeUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.LogSwipeUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.MergeRecoOpreationParamToLandingPostDataUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.MergeRecoOpreationParamToLandingPostDataUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OpenQuickViewUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.OpenQuickViewUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.ProcessUpdateParamEventUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.ProcessUpdateParamEventUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickApiUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickApiUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickLandingUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickLandingUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickOrderUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickOrderUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickPurchaseRecoOperateUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.Request1ClickPurchaseRecoOperateUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.SaveRecoOperationParamUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.SaveRecoOperationParamUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.ShowErrorUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.ShowErrorUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.UpdateRecoWidgetParamUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.UpdateRecoWidgetParamUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupCancelUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupCancelUseCaseImpl
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupRequestUseCase
import com.telvilia.mobile.domain.checkout.domain.usecase.onetouch.WowSignupRequestUseCaseImpl
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewInteractor

/**
 * The constructor only stores its dependencies. Each is passed on when a use case that needs it is
 * first built, so a dependency that no requested use case needs is never touched.
 */
class OneTouchPurchaseUseCaseProviderImpl(private val landingRepository: OneTouchLandingRepository,
                                          private val logRepository: OneTouchLogRepository,
                                          private val orderRepository: OneTouchOrderRepository,
                                          private val crashlyticsWrapper: CrashlyticsWrapper,
                                          private val quickViewInteractor: QuickViewInteractor,
                                          private val wowSignupRepository: WowSignupWithOrderRepository,
                                          private val linkParser: LinkParser) : OneTouchPurchaseUseCaseProvider {

    /**
     * Besides the landing repository, this one gets linkParser, and it is the only use case here
     * that receives the parser.
     */
    private val request1ClickApiUseCase by lazy {
        Request1ClickApiUseCaseImpl(landingRepository, linkParser)
    }

    private val landingUseCase by lazy {Request1ClickLandingUseCaseImpl(landingRepository, logRepository)}

    /**
     * This is its own instance, built on the landing repository like the others, and is kept apart
     * from getLandingParamUseCase even though the two are returned under the same type.
     */
    private val reLandingParamUseCase by lazy {GetReLandingParamUseCaseImpl(landingRepository)}

    /**
     * It is built with three repositories (landing, order and log), so one order use case reaches
     * all three.
     */
    private val orderUseCase by lazy {Request1ClickOrderUseCaseImpl(landingRepository, orderRepository, logRepository)}

    private val mergeRecoParamsToLandingDataUseCase by lazy {
        MergeRecoOpreationParamToLandingPostDataUseCaseImpl(landingRepository)
    }

    /**
     * Like the order use case, it takes the landing, order and log repositories, so it works on
     * the same repository objects the order use case was given.
     */
    private val handlePayResultUseCase by lazy {
        HandlePayResultUseCaseImpl(landingRepository, orderRepository, logRepository)
    }

    /**
     * It uses only the order repository and gets no landing repository.
     */
    private val logSwipeUseCase by lazy {
        LogSwipeUseCaseImpl(orderRepository)
    }

    private val showErrorUseCase by lazy {
        ShowErrorUseCaseImpl(landingRepository)
    }

    /**
     * It is given crashlyticsWrapper as well as the landing repository. Only this use case and the
     * reco-widget update use case receive that wrapper.
     */
    private val processUpdateParamEventUseCase by lazy {
        ProcessUpdateParamEventUseCaseImpl(landingRepository, crashlyticsWrapper)
    }

    private val getLandingParamUseCase by lazy {
        GetLandingParamUseCaseImpl(landingRepository)
    }

    private val getOrderParamUseCase by lazy {
        GetOrderParamUseCaseImpl(landingRepository)
    }

    private val initIntentDtoUseCase by lazy {
        InitIntentDtoUseCaseImpl(landingRepository)
    }

    /**
     * This is the one use case here that is not built on a repository; it wraps only the
     * QuickViewInteractor passed in.
     */
    private val openQuickViewUseCase by lazy {
        OpenQuickViewUseCaseImpl(quickViewInteractor)
    }

    private val fetchRecoWidgetListUseCase by lazy {
        FetchRecoWidgetListUseCaseImpl(landingRepository)
    }

    private val updateRecoWidgetParamUseCase by lazy {
        UpdateRecoWidgetParamUseCaseImpl(landingRepository, crashlyticsWrapper)
    }
    private val saveRecoWidgetParamUseCase by lazy {
        SaveRecoOperationParamUseCaseImpl(landingRepository)
    }

    /**
     * Unlike the fetch, update and save reco use cases, which get no log repository, this
     * reco-operate purchase use case takes the log repository as well as the landing one.
     */
    private val request1ClickPurchaseRecoOperateUseCase by lazy {
        Request1ClickPurchaseRecoOperateUseCaseImpl(landingRepository, logRepository)
    }

    /**
     * The request and cancel sign-up use cases share one WowSignupWithOrderRepository, so a cancel
     * works on the same repository object that a request used.
     */
    private val wowSignupRequestUseCase by lazy {
        WowSignupRequestUseCaseImpl(wowSignupRepository)
    }

    private val wowSignupCancelUseCase by lazy {
        WowSignupCancelUseCaseImpl(wowSignupRepository)
    }

    /**
     * Getters only read the lazy fields. The first call to each one builds its use case, and every
     * later call returns that same object.
     */
    override fun getRequest1CLickApiUseCase(): Request1ClickApiUseCase = request1ClickApiUseCase

    override fun getLandingUseCase(): Request1ClickLandingUseCase = landingUseCase

    /**
     * This returns the instance built from GetReLandingParamUseCaseImpl under the
     * GetLandingParamUseCase type, the same type getGetLandingParamUseCase returns. The two
     * getters still hand back different objects, so the getter a caller picks decides which
     * implementation runs.
     */
    override fun getGetReLandingParamUseCase(): GetLandingParamUseCase = reLandingParamUseCase

    override fun getOrderUseCase(): Request1ClickOrderUseCase = orderUseCase

    override fun getMergeRecoParamsToLandingDataCase(): MergeRecoOpreationParamToLandingPostDataUseCase = mergeRecoParamsToLandingDataUseCase

    override fun getHandlePayResultUseCase(): HandlePayResultUseCase = handlePayResultUseCase

    override fun getLogSwipeUseCase(): LogSwipeUseCase = logSwipeUseCase

    override fun getShowErrorUseCase(): ShowErrorUseCase = showErrorUseCase

    override fun getProcessUpdateParamEventUseCase(): ProcessUpdateParamEventUseCase = processUpdateParamEventUseCase

    override fun getGetLandingParamUseCase(): GetLandingParamUseCase = getLandingParamUseCase

    override fun getGetOrderParamUseCase(): GetOrderParamUseCase = getOrderParamUseCase

    override fun getInitIntentDtoUseCase(): InitIntentDtoUseCase = initIntentDtoUseCase

    override fun getOpenQuickViewUseCase(): OpenQuickViewUseCase = openQuickViewUseCase

    override fun getFetchRecoWidgetListUseCase(): FetchRecoWidgetListUseCase =fetchRecoWidgetListUseCase

    override fun getUpdateRecoWidgetParamUseCase(): UpdateRecoWidgetParamUseCase =updateRecoWidgetParamUseCase

    /**
     * This returns the SaveRecoOperationParamUseCaseImpl held in saveRecoWidgetParamUseCase, which
     * is built on the landing repository alone.
     */
    override fun getSaveRecoWidgetParamUseCase(): SaveRecoOperationParamUseCase = saveRecoWidgetParamUseCase

    override fun getRequest1ClickPurchaseRecoOperateUseCase(): Request1ClickPurchaseRecoOperateUseCase  = request1ClickPurchaseRecoOperateUseCase

    override fun getWowSignupRequestUseCase(): WowSignupRequestUseCase = wowSignupRequestUseCase

    /**
     * Like the request getter above, this returns a cached object built on the shared sign-up
     * repository, not a fresh one per call.
     */
    override fun getWowSignupCancelUseCase(): WowSignupCancelUseCase = wowSignupCancelUseCase
}
