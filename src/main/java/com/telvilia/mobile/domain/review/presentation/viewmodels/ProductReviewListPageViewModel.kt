package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.schema.ReviewSubmission
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isABTestEnabled
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.advertising.dto.AdRequestVO
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.domain.review.abtest.ReviewABTestMap
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.OneClickNudgeReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCompletePostActionType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubmitLLMFeedbackUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeLLMFeedbackUseCase
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.SubscribeOneClickStarRatingUseCase
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.UpdateOneClickStarRatingUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.GetAutoTranslateReviewUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.GetReviewListStayTimeUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadAdvertisementUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadRatingSummaryUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadSearchReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.ReviewListLoadSingleReviewUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeRatingSummaryUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSearchReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSmartFilterUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSurveySummaryUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeWritableFilterUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.UpdateAutoTranslateReviewUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.domain.usecase.singlereview.SubscribeSingleReviewUseCase
import com.telvilia.mobile.domain.review.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.LLMFeedbackPayloadVO
import com.telvilia.mobile.domain.review.dto.LLMFeedbackResultVO
import com.telvilia.mobile.domain.review.dto.MessageBoxNudgeVO
import com.telvilia.mobile.domain.review.dto.ProductFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.ReviewDrawerToggleResponse
import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper
import com.telvilia.mobile.domain.review.dto.ReviewTranslationToggleData
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLogger
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalPage
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWritingPopupImpression
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.model.ProductReviewListModel
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder
import com.telvilia.mobile.domain.review.presentation.view.fragment.NudgeReviewBottomSheetConfig
import com.telvilia.mobile.domain.review.presentation.view.fragment.NudgeReviewBottomSheetResult
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewFilterType
import com.telvilia.mobile.domain.review.presentation.view.widget.util.toListViewType
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.toErrorToastEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.toHelpfulToastEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListEmptyWarnUi
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListFilterStatusChange
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListLandingScreenUi
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListSmartFilterStatusChange
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListUpdateWriteButtonStatus
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.domain.review.util.ReviewListPageStringProvider
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.usecase.AddToCartAndOpenPacUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ExecutePurchaseCancelActionUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.foundation.util.BasicNameValuePair
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import kotlin.math.abs

/**
 * Load and update use cases are kept as fields for the action methods, while the subscribe use
 * cases are constructor parameters only, because they are consumed once in init to open streams
 * that live as long as the view model scope.
 */
@HiltViewModel
class ProductReviewListPageViewModel @Inject constructor(
    private val loadReviewListUseCase: LoadReviewListUseCase,
    private val loadSearchReviewListUseCase: LoadSearchReviewListUseCase,
    private val getReviewListStayTimeUseCase: GetReviewListStayTimeUseCase,
    private val loadReviewHelpfulItemUseCase: LoadReviewHelpfulItemUseCase,
    private val updateOneClickStarRatingUseCase: UpdateOneClickStarRatingUseCase,
    private val updateCoupangSrlUseCase: UpdateCoupangSrlUseCase,
    private val loadSingleReviewUseCase: ReviewListLoadSingleReviewUseCase,
    private val loadRatingSummaryUseCase: LoadRatingSummaryUseCase,
    private val loadAdvertisementUseCase: LoadAdvertisementUseCase,
    subscribeReviewListUseCase: SubscribeReviewListUseCase,
    subscribeSearchReviewListUseCase: SubscribeSearchReviewListUseCase,
    subscribeSmartFilterUseCase: SubscribeSmartFilterUseCase,
    subscribeWritableFilterUseCase: SubscribeWritableFilterUseCase,
    subscribeOneClickStarRatingUseCase: SubscribeOneClickStarRatingUseCase,
    subscribeCoupangSrlUseCase: SubscribeCoupangSrlUseCase,
    subscribeReviewHelpfulItemUseCase: SubscribeReviewHelpfulItemUseCase,
    subscribeSingleReviewUseCase: SubscribeSingleReviewUseCase,
    subscribeRatingSummaryUseCase: SubscribeRatingSummaryUseCase,
    subscribeSurveySummaryUseCase: SubscribeSurveySummaryUseCase,
    private val resultFormBuilder: ResultFormBuilder,
    private val deviceUser: DeviceUser,
    private val routerStateMapper: ReviewRouterStateMapper,
    private val model: ProductReviewListModel,
    private val addToCartUseCase: AddToCartAndOpenPacUseCase,
    private val getInterstitialUseCase: GetCartInterstitialUseCase,
    private val stringProvider: ReviewListPageStringProvider,
    private val linkParser: LinkParser,
    private val updateAutoTranslateReviewUseCase: UpdateAutoTranslateReviewUseCase,
    private val getAutoTranslateReviewUseCase: GetAutoTranslateReviewUseCase,
    private val submitLLMFeedbackUseCase: SubmitLLMFeedbackUseCase,
    subscribeLLMFeedbackUseCase: SubscribeLLMFeedbackUseCase,
    private val languageConfigurationProvider: LanguageConfigurationProvider,
    private val executePurchaseCancelActionUseCase: ExecutePurchaseCancelActionUseCase
) : AutoDisposeViewModel() {

    // Guards getAdvertisement against overlapping requests: set when the ad request is subscribed
    // and cleared in doFinally, so a second call while one is outstanding returns without
    // requesting.
    private var adRequestInProgress = false
    // Stays null until networkProgressHandler() is called; it is wrapped in a list and passed to
    // the star rating update parameters, so before that call the list holds a single null entry.
    private var networkProgressHandler: Interceptor? = null
    // Null until setLogger is called; every logging call goes through a safe call and is skipped
    // while it is null, and list load parameters then receive a null interceptor list.
    private var logger: ProductReviewListLogger? = null

    // Carries the whole landing screen state built in updateLandingScreenUi; it is wrapped in
    // Event so a view consumes each rebuilt screen once rather than on every re-observation.
    private val landingScreenUi = MutableLiveData<Event<ReviewListLandingScreenUi>>()
    val landingScreenUiData: LiveData<Event<ReviewListLandingScreenUi>> = landingScreenUi

    // Written twice in a row when the intent asks for an initial scroll: first true, then the
    // intent's own scroll state, so observers that read only the latest value see the second
    // write.
    private val scrollState = MutableLiveData<Boolean?>()
    val scrollStateLiveData: LiveData<Boolean?> = scrollState

    // One-shot list commands such as BeginListLoad, scroll requests, snackbars and page close;
    // nearly all are set with value on the calling thread, while onPageSelected uses postValue.
    private val listEvents = MutableLiveData<Event<ReviewListEvent>>()
    val listEventsData: LiveData<Event<ReviewListEvent>> = listEvents

    // Not wrapped in Event, so a newly attached observer receives the latest empty-warning state
    // again.
    private val emptyWarnUi = MutableLiveData<ReviewListEmptyWarnUi>()
    val emptyWarnUiLiveData: LiveData<ReviewListEmptyWarnUi> = emptyWarnUi

    private val toastOrEmptyView = MutableLiveData<Event<ShowToastOrEmptyView>>()
    val toastOrEmptyViewLiveData: LiveData<Event<ShowToastOrEmptyView>> = toastOrEmptyView

    private val smartFilterStatus = MutableLiveData<ReviewListSmartFilterStatusChange>()
    val smartFilterStatusLiveData: LiveData<ReviewListSmartFilterStatusChange> = smartFilterStatus

    // Receives the popup image from the writable response, or a fixed image URL when the response
    // has none or an empty one.
    private val writablePopupImage = MutableLiveData<String?>()
    val writablePopupImageLiveData: LiveData<String?> = writablePopupImage

    private val writeButtonStatus = MutableLiveData<ReviewListUpdateWriteButtonStatus>()
    val writeButtonStatusData: LiveData<ReviewListUpdateWriteButtonStatus> = writeButtonStatus

    // Published only from changeSortType; loadInitialData and onSeeAllClickWithFilters set the
    // model's sort type directly without updating this LiveData.
    private val sortTypeState = MutableLiveData<ReviewConstants.SortType>()
    val sortTypeStateLiveData: LiveData<ReviewConstants.SortType> = sortTypeState

    private val helpfulResult = MutableLiveData<ReviewHelpfulVO>()
    val helpfulResultLiveData: LiveData<ReviewHelpfulVO> = helpfulResult

    private val singleReviewContent = MutableLiveData<ReviewContentVO>()
    val singleReviewContentLiveData: LiveData<ReviewContentVO> = singleReviewContent

    private val ratingSummary = MutableLiveData<ReviewRatingSummaryTotalVO>()
    val ratingSummaryLiveData: LiveData<ReviewRatingSummaryTotalVO> = ratingSummary

    private val surveySummary = MutableLiveData<ReviewSurveySummaryVO>()
    val surveySummaryLiveData: LiveData<ReviewSurveySummaryVO> = surveySummary

    private val filterStatus = MutableLiveData<ReviewListFilterStatusChange>()
    val filterStatusLiveData: LiveData<ReviewListFilterStatusChange> = filterStatus

    private val topButtonVisibility = MutableLiveData<ChangeTopButtonVisibility>()
    val topButtonVisibilityLiveData: LiveData<ChangeTopButtonVisibility> = topButtonVisibility

    private val advertisement = MutableLiveData<DynamicTemplateEntity>()
    val advertisementLiveData: LiveData<DynamicTemplateEntity> = advertisement

    private val messageBoxNudge = MutableLiveData<Event<MessageBoxNudgeVO>>()
    val messageBoxNudgeLiveData: LiveData<Event<MessageBoxNudgeVO>> = messageBoxNudge

    // Navigation goes through this stream: calling it with a mapped router event publishes that
    // event, and the no-argument call below exposes the stream, which is converted to LiveData for
    // the view.
    private val routerStream = ReviewRouterStream()
    val routerEvents: LiveData<Event<ReviewRouterEvent>> = routerStream.invoke().toLiveData()

    private val interstitial = MutableLiveData<InterstitialLandingInfo>()
    val interstitialLiveData: LiveData<InterstitialLandingInfo> = interstitial

    private val eventInfo = MutableLiveData<EventInfo>()
    val eventInfoLiveData: LiveData<EventInfo> = eventInfo

    private val themeData = MutableLiveData<Theme>()
    val themeLiveData: LiveData<Theme> = themeData

    private val autoTranslateStatus = MutableLiveData<String?>()
    val autoTranslateStatusLiveData: LiveData<String?> = autoTranslateStatus

    // onWritableResponse emits here only while no value has ever been set, so the landing
    // configuration from the writable stream is offered at most once; showNudgeBottomSheet emits
    // regardless of that check.
    private val nudgeBottomSheet = MutableLiveData<Event<NudgeReviewBottomSheetConfig>>()
    val nudgeBottomSheetLiveData: LiveData<Event<NudgeReviewBottomSheetConfig>> = nudgeBottomSheet

    // Collects the list load subscriptions made by reloadReviewList; it is cleared only when a
    // reload is asked with searchQueryAppend, which disposes loads still pending before the new
    // one starts.
    private val disposables = CompositeDisposable()

    // Each stream below is bound to the view model scope and has an empty error handler, so an
    // error terminates that subscription without any UI signal while the other streams keep
    // running.
    init {
        // doOnNext runs before the subscriber, so an error toast or empty view for a response is
        // emitted before the same response is rendered.
        subscribeReviewListUseCase.invoke(model.getReviewListRequest())
            .doOnNext { showErrorIfNeeded(it.getReviewListResponse()) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ onReviewListResponse(it) }, { })

        // Search results reuse updateLandingScreenUi but pass no advertisement or footers, so
        // those sections stay empty for search responses.
        subscribeSearchReviewListUseCase.invoke(model.getSearchReviewListRequest())
            .doOnNext { showErrorIfNeeded(it.getReviewSummary()) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ updateLandingScreenUi(it.getReviewSummary(), it.getHeaders()) }, { })

        subscribeSmartFilterUseCase.invoke(VoidRequest)
            .map {
                // The filter status is built from the model at emission time, so it reflects the
                // keywords, media and option filter flags and landing keyword current when the
                // smart filter data arrives, not when init ran.
                ReviewListSmartFilterStatusChange(
                    it,
                    model.getSelectedKeywords(),
                    model.getIntentData().getProductId(),
                    model.getIntentData().getSourceType(),
                    model.isImageOrVideoFilterEnabled(),
                    model.isOptionFilterEnabled(),
                    model.getLandingKeyword()
                )
            }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ smartFilterStatus.value = it }, { })

        subscribeWritableFilterUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ onWritableResponse(it) }, { })

        subscribeOneClickStarRatingUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ onOneClickSubmitResponse(it) }, { })

        subscribeCoupangSrlUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ onCoupangSrlUpdated(it) }, { })

        // The helpful toast event is emitted first and the raw result is stored afterwards, so
        // observers of the toast see it before helpfulResultLiveData changes.
        subscribeReviewHelpfulItemUseCase.invoke(VoidRequest)
            .doOnNext { toastOrEmptyView.value = toHelpfulToastEvent(it) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ helpfulResult.value = it }, { })

        subscribeSingleReviewUseCase.invoke(VoidRequest)
            .doOnNext { showErrorIfNeeded(it) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ singleReviewContent.value = it }, { })

        subscribeRatingSummaryUseCase.invoke(VoidRequest)
            .doOnNext { showErrorIfNeeded(it) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ ratingSummary.value = it }, { })

        subscribeSurveySummaryUseCase.invoke(VoidRequest)
            .doOnNext { showErrorIfNeeded(it) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ surveySummary.value = it }, { })

        subscribeLLMFeedbackUseCase.invoke(VoidRequest)
            .doOnNext { showErrorIfNeeded(it) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ onLlmFeedbackResult(it) }, { })

        // The theme from the intent is published once at construction when present; nothing later
        // in this class writes themeData.
        model.getIntentData().getTheme()?.also {
            themeData.value = it
        }
    }

    fun networkProgressHandler(networkProgressHandler: NetworkProgressHandler) {
        this.networkProgressHandler = networkProgressHandler
    }

    fun setLogger(logger: ProductReviewListLogger) {
        this.logger = logger
    }

    // Logged-in users go to the review product screen for the intent's product; others are sent to
    // login with the "review_write" back type.
    fun openReviewProduct() {
        if (deviceUser.isCoupangLogin()) {
            routerStream.invoke(routerStateMapper.mapMoveToReviewProductActivity(model.getIntentData().getProductId()))
        } else {
            routerStream.invoke(routerStateMapper.mapMoveToLoginActivityWithBackType("review_write"))
        }
    }

    // Order matters: login state is read first because later methods branch on model.isLoggedIn,
    // logLandingSource may mark the filter as entered, and the sort type and filter value must be
    // in the model before reloadReviewList builds its request. The auto-translate status load runs
    // asynchronously and may finish after the list load starts.
    fun loadInitialData() {
        refreshLoginState()
        logLandingSource()
        setMarket(model.getIntentData().getMarket())
        model.setSortType(
            if (model.getIntentData().isSortByLatest()) ReviewConstants.SortType.SORT_BY_LATEST
            else ReviewConstants.SortType.SORT_BY_RECOMMEND
        )
        loadAutoTranslateStatus()
        model.setFilterValue(model.getIntentData().getFilterValue())
        reloadReviewList()
    }

    // offset 0 means a first-page load; filterQueryAppend false suppresses the BeginListLoad
    // event, as in reloadReviewList(0, false) after LLM feedback, where the list reloads without a
    // loading state; searchQueryAppend true first disposes the loads held in disposables.
    fun reloadReviewList(offset: Int = 0, filterQueryAppend: Boolean = true, searchQueryAppend: Boolean = false) {
        if (searchQueryAppend) {
            disposables.clear()
        }

        if (offset == 0 && filterQueryAppend) {
            listEvents.value = Event(ReviewListEvent.BeginListLoad)
        }

        // An intent search keyword replaces the selected keywords on every reload until
        // updateLandingScreenUi sets it to null after the first rendered response, so the first
        // load or loads go down the search path.
        val searchKeyword = model.getIntentData().getSearchKeyword()
        if (searchKeyword != null) {
            model.getSelectedKeywords().clear()
            model.getSelectedKeywords().add(searchKeyword)
        }

        // A non-empty keyword selection picks the search use case; otherwise the plain list use
        // case runs. Only error results are acted on here; rendering happens when the list or
        // search stream from init emits.
        val disposable: Disposable = if (model.getSelectedKeywords().isNotEmpty()) {
            loadSearchReviewListUseCase.invoke(
                model.createSearchReviewListParams(offset, logger?.getInterceptorList())
            )
                .to(AutoDispose.autoDisposable(scopeProvider()))
                .subscribe({ result -> handleSearchResult(result) }, { })
        } else {
            loadReviewListUseCase.invoke(
                model.createReviewListParams(offset, logger?.getInterceptorList())
            )
                .to(AutoDispose.autoDisposable(scopeProvider()))
                .subscribe({ result -> onLoadErrorResult(result) }, { })
        }

        disposables.add(disposable)

        // Clearing the stored summary on first-page loads makes updateLandingScreenUi treat the
        // next response as fresh: it stores it, takes the market from the selected tab and always
        // builds the body.
        if (offset == 0) clearReviewSummary()
    }

    private fun clearReviewSummary() {
        model.setReviewSummary(null)
    }

    // Clears ratings and keywords, resets the empty warning to not-empty using the now-empty
    // lists, marks the filter status changed, asks to scroll to the filter tab only when it is
    // visible, and reloads from offset 0.
    private fun clearFiltersAndReload() {
        model.getSelectedRatings().clear()
        model.getSelectedKeywords().clear()
        emptyWarnUi.value = ReviewListEmptyWarnUi(
            false,
            model.getIntentData().getProductName(),
            model.getSelectedRatings(),
            model.getSelectedKeywords()
        )
        filterStatus.value = ReviewListFilterStatusChange(true)
        model.setScrollToFilter(model.isFilterTabVisible())
        reloadReviewList()
    }

    private fun setMarket(market: String?) {
        model.setMarket(market)
    }

    fun setPageOffset(offsetPx: Int) {
        model.setPageOffset(offsetPx)
    }

    // Stores the media filter flag and reloads through loadReviewList, which shows the loading
    // state and scrolls to the sort filter position on success.
    fun setImageOrVideoFilter(isAttachedImageOrVideo: Boolean) {
        updateImageOrVideoFilter(isAttachedImageOrVideo)
        loadReviewList()
    }

    private fun updateImageOrVideoFilter(isAttachedImageOrVideo: Boolean?) {
        model.setImageOrVideoFilterEnabled(isAttachedImageOrVideo)
    }

    // Stores the option filter flag from the given Boolean and reloads through loadReviewList, the
    // same path as the media filter.
    fun setOptionFilterAndReload(isAttachedImageOrVideo: Boolean) {
        model.setOptionFilterEnabled(isAttachedImageOrVideo)
        loadReviewList()
    }

    /**
     * Adds the scrolled amount to the stored offset and shows the top button once it passes 1000.
     * @param delta The amount to add to the current offset.
     */
    fun scrollBy(delta: Int) {
        model.setScrollOffset(model.getScrollOffset() + delta)
        // Uses the absolute value, so scrolling up counts too: deltas 600 then 500 give 1100,
        // which shows the top button and resets the stored offset to 0; -400 then -700 give -1100
        // and do the same.
        if (abs(model.getScrollOffset()) >= 1000) {
            topButtonVisibility.value = ChangeTopButtonVisibility(true)
            model.setScrollOffset(0)
        }
    }

    fun onPageSelected(position: Int) {
        // Only pages 1 and 2 count: with a video playing, switching from 0 to 1 posts
        // NotifyDataSetChanged, while reselecting 1 or switching to 3 does not; the selected
        // position is stored either way.
        val isPauseAndPlayVideo = position in 1..2
        if (ReviewVideoPlayerManager.isPlaying() && model.getSelectedTabPosition() != position && isPauseAndPlayVideo) {
            listEvents.postValue(Event(ReviewListEvent.NotifyDataSetChanged))
        }
        model.setSelectedTabPosition(position)
    }

    fun onBackPressed() {
        // With no rating or keyword filter the page closes; otherwise stored items are tracked and
        // the filters are cleared and reloaded, so back first leaves the filtered view and keeps
        // the page open.
        if (model.getSelectedRatings().isEmpty() && model.getSelectedKeywords().isEmpty()) {
            listEvents.value = Event(ReviewListEvent.ClosePageAction)
            return
        }
        trackStoredItems()
        clearFiltersAndReload()
    }

    fun trackStoredItems() {
        logger?.trackStoredItems(model.getPageInfo())
    }

    // The sort label is null while searching, and the vendor id is logged as its string form.
    fun logPageView() {
        logger?.logOnView(
            model.getIntentData().getProductId(),
            model.getIntentData().getSourceType(),
            languageConfigurationProvider.systemLanguageConfiguration,
            model.getAutoTranslateStatus(),
            sortLabel,
            model.getIntentData().getVendorId().toString(),
            model.getIntentData().getItemId(),
            model.getIntentData().getLandingSource(),
            model.getIntentData().getSearchId()
        )
    }

    private fun logLandingSource() {
        // Only the search keyword source changes state, marking the filter as entered before the
        // first load; the other known sources just log a click, and unknown sources do nothing.
        when (model.getIntentData().getLandingSource()) {
            "pdpProductSurvey" -> logger?.logOnClickPdpProductSurvey(model.getIntentData().getProductId())
            "pdpFooter" -> logger?.logOnClickPdpFooter(model.getIntentData().getProductId())
            "pdpHeader" -> logger?.logOnClickPdpHeader(model.getIntentData().getProductId())
            "searchKeyword" -> {
                model.setFilterEntered(true)
                logger?.logOnClickSearchKeyword(
                    model.getIntentData().getProductId(),
                    model.getIntentData().getSearchKeyword() ?: ""
                )
            }
            else -> Unit
        }
    }

    fun logWritingPopupImpression() {
        val builder = ReviewWritingPopupImpression.Builder()
        // A product id that does not parse as a Long is left off the impression rather than
        // failing; the renewal popup log is sent right after this one.
        try {
            builder.productId(model.getIntentData().getProductId().toLong())
        } catch (_: NumberFormatException) {
        }
        builder.vendorItemId(model.getIntentData().getVendorItemId())
        builder.itemId(model.getIntentData().getItemId())
        val impression = builder.build()

        FluentLogger
            .getInstance()
            .add(impression)
            .send()

        logWriteRenewalPopup()
    }

    private fun logWriteRenewalPopup() {
        // Defaults to 0 when the product id is not numeric, so a value like "abc" is logged as
        // product 0; the first constructor argument is an empty string and the last is null.
        var productId: Long = 0
        try {
            productId = model.getIntentData().getProductId().toLong()
        } catch (_: NumberFormatException) {
        }
        val builder = ReviewWriteRenewalPage.Builder(
            "",
            model.getIntentData().getOrderId(),
            productId,
            model.getIntentData().getCategoryId(),
            model.getIntentData().getVendorItemId(),
            null
        )
        builder.isEdit(false)
        builder.source("rdp_popup")

        FluentLogger
            .getInstance()
            .add(builder.build())
            .send()
    }

    fun onStarRatingSubmitted(rating: Int) {
        // Both the review product and the one-click review must exist; the review product is then
        // changed in place with the one-click review id and the new rating, and that change stays
        // on the model's object even when no submit URL is present.
        val reviewProduct = model.getReviewProduct()
        val oneClickReview = model.getOneClickReview()
        if (reviewProduct != null && oneClickReview != null) {
            reviewProduct.reviewId = oneClickReview.reviewId
            reviewProduct.rating = rating
            val submitUrl = oneClickReview.reviewStarRating?.submitUrl
            if (!submitUrl.isNullOrEmpty()) {
                val params = UpdateOneClickStarRatingUseCase.Params(
                    reviewProduct.orderId,
                    oneClickReview.reviewStarRating?.submitUrl,
                    resultFormBuilder.build(ReviewConstants.ReviewSubmitType.STAR_RATING, reviewProduct),
                    listOf(networkProgressHandler)
                )
                // The star rating log fires when the update is subscribed; a failure shows a
                // snackbar with the throwable's message. The success outcome is not read here, and
                // onOneClickSubmitResponse handles responses from the star rating stream opened in
                // init.
                updateOneClickStarRatingUseCase.invoke(params)
                    .doOnSubscribe {
                        logger?.logOneClickReviewStarRating(oneClickReview.reviewStarRating?.logging, rating)
                    }
                    .subscribe({ }, { throwable -> showSnackBar(throwable.message) })
            }
        }
    }

    fun onStarRatingModified(rating: Int) {
        // Mirrors onStarRatingSubmitted for the nudge review and builds the form with
        // STAR_RATING_MODIFY, the submit type that onOneClickSubmitResponse matches to update the
        // nudge review.
        val reviewProduct = model.getReviewProduct()
        val nudgeReview = model.getOneClickNudgeReview()
        if (reviewProduct != null && nudgeReview != null) {
            reviewProduct.reviewId = nudgeReview.reviewId
            reviewProduct.rating = rating
            val submitUrl = nudgeReview.reviewStarRating?.submitUrl
            if (!submitUrl.isNullOrEmpty()) {
                val params = UpdateOneClickStarRatingUseCase.Params(
                    reviewProduct.orderId,
                    nudgeReview.reviewStarRating?.submitUrl,
                    resultFormBuilder.build(ReviewConstants.ReviewSubmitType.STAR_RATING_MODIFY, reviewProduct),
                    listOf(networkProgressHandler)
                )
                updateOneClickStarRatingUseCase.invoke(params)
                    .doOnSubscribe {
                        logger?.logOneClickReviewStarRating(nudgeReview.reviewStarRating?.logging, rating)
                    }
                    .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
                    .subscribe({ }, { throwable -> showSnackBar(throwable.message) })
            }
        }
    }

    fun updateWriteButton(visibility: Boolean) {
        // Does nothing unless the write button follows scrolling; otherwise onWritableResponse
        // sets the button once. The button shows only when asked visible, allowed by the writable
        // response and not searching, and shows the modify button when a new review can't be
        // written.
        if (!model.isWriteButtonOnScroll()) return
        val showButton = model.isShowReviewWriteButton() && !model.isSearching()
        val status = if (visibility && showButton) {
            val writable = model.getReviewWritable()
            val writeButton = writable?.writeReviewButton
            val logging = writable?.writeReviewButtonLogging
            val modifyButton = writable?.modifyReviewButton
            ReviewListUpdateWriteButtonStatus.Show(
                if (!model.isNewReviewWritable()) modifyButton else writeButton,
                logging
            )
        } else {
            ReviewListUpdateWriteButtonStatus.Hide
        }
        writeButtonStatus.value = status
    }

    fun publishEventInfo() {
        // The event info is stored by openCartInterstitial; when none is stored nothing is
        // published.
        model.getEventInfo()?.also {
            eventInfo.value = it
        }
    }

    fun onBottomWriteClick() {
        // The click log is always sent first. With a one-click review, a writable product goes to
        // writing while staying on the page, and a non-writable one goes to customer feedback;
        // without a one-click review, writing closes this page.
        ComponentLogFacade.sendClickLog(model.getWriteButtonLogging())
        if (model.hasOneClickReview()) {
            if (model.isNewReviewWritable()) {
                logger?.logOnClickBottomWrite(model.getIntentData().getProductId())
                writeReview(model.isSingleWritableProduct(), "rlp_button", true)
            } else {
                submitToCustomerFeedback()
            }
        } else {
            logger?.logOnClickBottomWrite(model.getIntentData().getProductId())
            writeReview(model.isSingleWritableProduct(), "rlp_button", false)
        }
    }

    fun onWritePopupClick() {
        // The page stays open only when a one-click review exists; the source sent to the write
        // screen is "rlp_popup".
        val stayOnPage = model.hasOneClickReview()
        logger?.logOnClickWrite(
            model.getIntentData().getProductId(),
            model.getIntentData().getVendorItemId(),
            model.getIntentData().getItemId()
        )
        writeReview(model.isSingleWritableProduct(), "rlp_popup", stayOnPage)
    }

    fun onSeeAllClick() {
        // Only the rating filter is cleared, so selected keywords still send the reload down the
        // search path.
        model.getSelectedRatings().clear()
        reloadReviewList()
        logger?.logOnClickSeeAll(
            model.getIntentData().getProductId(),
            model.getIntentData().getSourceType()
        )
    }

    private fun writeReview(isSingleWritableProduct: Boolean, source: String, stayOnPage: Boolean) {
        // Single writable products go to the write screen, with the model's review product when
        // present or with the intent's product and vendor item id and an empty image URL
        // otherwise; other products go to vendor item selection. The page closes afterwards unless
        // stayOnPage is true.
        if (isSingleWritableProduct) {
            val reviewProduct = model.getReviewProduct()
            if (reviewProduct != null) {
                routerStream.invoke(
                    routerStateMapper.mapMoveToReviewWriteActivityWithPage(reviewProduct, source, stayOnPage)
                )
            } else {
                routerStream.invoke(
                    routerStateMapper.mapMoveToReviewWriteActivityWithImageUrl(
                        model.getIntentData().getProductId(),
                        "",
                        model.getIntentData().getVendorItemId().toString()
                    )
                )
            }
        } else {
            routerStream.invoke(
                routerStateMapper.mapMoveToVendorItemSelectionActivity(model.getIntentData().getProductId(), source)
            )
        }
        if (!stayOnPage) {
            listEvents.value = Event(ReviewListEvent.ClosePageAction)
        }
    }

    fun openReviewerPage(reviewId: String?, reviewerId: String?) {
        // The viewer's own reviewer page needs login; any other reviewer page opens directly. The
        // reviewer click is logged in every case, with an empty string for a null reviewer id.
        if (ReviewCommon.isMyReviewer(reviewerId)) {
            if (!model.isLoggedIn()) {
                routerStream.invoke(routerStateMapper.mapMoveToLoginActivity())
            } else {
                routerStream.invoke(routerStateMapper.mapMoveToMyReviewerActivity())
            }
        } else {
            routerStream.invoke(routerStateMapper.mapMoveToReviewerPageActivity(reviewId, reviewerId))
        }

        logger?.logOnClickReviewer(reviewerId ?: "", model.getIntentData().getProductId())
    }

    fun openMyReviewer() {
        // The confirm click is logged only for logged-in users; others are sent to login with the
        // "reviewableProduct" back type, which handleRouteAction also matches.
        if (!model.isLoggedIn()) {
            routerStream.invoke(routerStateMapper.mapMoveToLoginActivityWithBackType("reviewableProduct"))
        } else {
            routerStream.invoke(routerStateMapper.mapMoveToMyReviewerActivity())
            logger?.logOnClickDialogConfirm()
        }
    }

    fun openReportReview(reviewId: String?) {
        // A null or empty review id does nothing. Logged-out users go to login carrying
        // "reportPage" and the review id, the key handleRouteAction handles; logged-in users open
        // the report screen with the review id as a name-value pair.
        if (!reviewId.isNullOrEmpty()) {
            if (!model.isLoggedIn()) {
                routerStream.invoke(
                    routerStateMapper.mapMoveToLoginActivityWithReviewId("reportPage", reviewId)
                )
            } else {
                val nameValuePairs: MutableList<BasicNameValuePair> = ArrayList()
                nameValuePairs.add(BasicNameValuePair("reviewId", reviewId))
                routerStream.invoke(routerStateMapper.mapMoveToReportActivity(nameValuePairs, 61))

                logger?.logOnClickReport(model.getIntentData().getSourceType())
            }
        }
    }

    fun openProductFromReview(reviewContent: ReviewContentVO) {
        // The selected review is stored so that onCoupangSrlUpdated can route by it when the srl
        // stream emits for this product.
        model.setSelectedReviewItem(reviewContent)
        logger?.logOnClickProduct(
            reviewContent.productId.toString(),
            reviewContent.vendorItemId.toString(),
            reviewContent.reviewId.toString()
        )
        moveToProduct(reviewContent.productId.toString(), reviewContent.vendorItemId.toString())
    }

    // Without a vendor item id the product page opens directly; otherwise the srl is resolved first.
    private fun moveToProduct(productId: String, vendorItemId: String) {
        if (vendorItemId.isEmpty()) {
            routerStream.invoke(routerStateMapper.mapMoveToProductDetailActivityByProductId(productId))
            return
        }
        // The srl update runs with an empty interceptor list; any error becomes an error toast
        // through subscribeCompletable.
        val proxy = updateCoupangSrlUseCase.invoke(UpdateCoupangSrlUseCase.Params(vendorItemId, emptyList()))
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
        subscribeCompletable(proxy)
    }

    private fun onLoadErrorResult(result: LoadReviewListUseCase.Result) {
        // Network and list-load errors show a toast, a service error shows the empty view, and any
        // other result, success included, is left to the stream subscriptions.
        when (result) {
            is LoadReviewListUseCase.Result.NetworkError,
            is LoadReviewListUseCase.Result.LoadReviewListError -> toastOrEmptyView.value =
                Event(ShowToastOrEmptyView(showToast = true))

            is LoadReviewListUseCase.Result.ServiceError -> toastOrEmptyView.value =
                Event(ShowToastOrEmptyView(showEmptyView = true))

            else -> Unit
        }
    }

    // The default offset is computed when the method is called; a landing success scrolls only
    // when the offset is 0 or more, so callers pass -1 to suppress scrolling. Unlike
    // onLoadErrorResult, a network error here shows the empty view.
    private fun showLoadResult(
        result: LoadReviewListUseCase.Result,
        offset: Int = getSortFilterScrollPosition()
    ) {
        when (result) {
            is LoadReviewListUseCase.Result.NetworkError -> toastOrEmptyView.value =
                Event(ShowToastOrEmptyView(showEmptyView = true))

            is LoadReviewListUseCase.Result.LoadReviewListError -> toastOrEmptyView.value =
                Event(ShowToastOrEmptyView(showToast = true))

            is LoadReviewListUseCase.Result.LandingSuccess -> {
                if (offset >= 0) {
                    listEvents.value = Event(ReviewListEvent.ScrollToPosition(offset))
                }
            }
            else -> Unit
        }
    }

    private fun handleSearchResult(result: LoadSearchReviewListUseCase.Result) {
        // Nothing is a no-op, a network error shows the empty view and a search list error shows a
        // toast.
        when (result) {
            is LoadSearchReviewListUseCase.Result.Nothing -> Unit

            is LoadSearchReviewListUseCase.Result.NetworkError ->
                toastOrEmptyView.value = Event(ShowToastOrEmptyView(showEmptyView = true))

            is LoadSearchReviewListUseCase.Result.LoadSearchListError ->
                toastOrEmptyView.value = Event(ShowToastOrEmptyView(showToast = true))
        }
    }

    private fun onCoupangSrlUpdated(coupangSrl: CoupangSrlVO) {
        // A positive product id opens product detail, by the stored selected review when one
        // exists or by division type, product id and package id otherwise; a product id of 0 or
        // less opens the srl-based detail route. The selected review is cleared each time so a
        // later update can't reuse it.
        val productId = coupangSrl.productId
        val destination = if (productId > 0L) {
            val selectedReview = model.getSelectedReviewItem()
            if (selectedReview != null) {
                routerStateMapper.mapMoveToProductDetailActivityBySelectedReviewItem(
                    coupangSrl.divisionType,
                    selectedReview
                )
            } else {
                routerStateMapper.mapMoveToProductDetailActivityByDivisionType(
                    coupangSrl.divisionType,
                    productId,
                    coupangSrl.vendorItemPackageId
                )
            }
        } else {
            routerStateMapper.mapMoveToCoupangDetailActivityWithSrl(
                coupangSrl.coupangSrl.toString()
            )
        }
        model.setSelectedReviewItem(null)
        routerStream.invoke(destination)
    }

    private fun onLlmFeedbackResult(llmFeedbackResult: LLMFeedbackResultVO) {
        // The snackbar shows without an icon, and the list then reloads from offset 0 without the
        // loading event.
        llmFeedbackResult.snackBarMessage?.let {
            showSnackBar(it.message, null)
            logger?.doExposureTracking(it.logging)
        }
        reloadReviewList(0, false)
    }

    private fun onOneClickSubmitResponse(customerFeedbackResponse: CustomerFeedbackSubmitResponseVO) {
        // The first branch needs a write response and a one-click review, whatever the submit
        // type; the second handles a STAR_RATING_MODIFY response for the nudge review; anything
        // else shows the error snackbar, whose message may be null.
        val oneClickReview = model.getOneClickReview()
        val nudgeReview = model.getOneClickNudgeReview()
        val writeResponse = customerFeedbackResponse.productReviewWriteResponse
        if (writeResponse != null && oneClickReview != null) {
            // A missing review id becomes 0, which logReviewSubmission skips. The rating keeps the
            // previous value when the response rating is 0 or less, so a response rating of 0 with
            // a stored 4 keeps 4, while a response rating of 5 gives 5.
            val reviewId = writeResponse.reviewId ?: 0L
            logReviewSubmission(reviewId)
            val oneClickUiReview = OneClickReviewVO(
                reviewGuideMessage = oneClickReview.reviewGuideMessage,
                reviewSubGuideMessage = oneClickReview.reviewSubGuideMessage,
                reviewStarRating = oneClickReview.reviewStarRating,
                reviewId = reviewId,
                rating = if (writeResponse.rating > 0) writeResponse.rating else oneClickReview.rating,
                modifyButton = customerFeedbackResponse.modifyButton,
                logging = oneClickReview.logging
            )
            model.setOneClickReview(oneClickUiReview)
            listEvents.value = Event(ReviewListEvent.NotifyDataSetChanged)

            writeResponse.snackBarMessage?.let {
                showSnackBar(it.message, ReviewSnackBarIconType.YELLOW_STAR)
                logger?.doExposureTracking(it.logging)
            }

            // After a successful star rating the write button is hidden, since the page now holds
            // a rated review.
            writeButtonStatus.value = ReviewListUpdateWriteButtonStatus.Hide
        } else if (writeResponse != null
            && writeResponse.submitType == ReviewConstants.ReviewSubmitType.STAR_RATING_MODIFY
            && nudgeReview != null
        ) {
            applyNudgeRatingUpdate(nudgeReview, writeResponse, customerFeedbackResponse.modifyButton)
            listEvents.value = Event(ReviewListEvent.NotifyDataSetChanged)
            writeResponse.snackBarMessage?.let {
                showSnackBar(it.message, ReviewSnackBarIconType.YELLOW_STAR)
                logger?.doExposureTracking(it.logging)
            }
            writeButtonStatus.value = ReviewListUpdateWriteButtonStatus.Hide
        } else {
            showSnackBar(customerFeedbackResponse.errorSnackBarMessage?.message, ReviewSnackBarIconType.ERROR)
        }
    }

    private fun onReviewListResponse(response: SubscribeReviewListUseCase.Response) {
        // The next page key is only overwritten when the response carries a non-empty one, so an
        // absent key keeps the previous value. Keyword landing is switched off after the first
        // rendered response, and the response's translation toggle state is pushed to the
        // auto-translate use case when present.
        val reviewListResponse = response.getReviewListResponse()
        val nextPageKey = reviewListResponse.nextPageKey
        if (!nextPageKey.isNullOrEmpty()) {
            model.setNextPageKey(reviewListResponse.nextPageKey)
        }
        model.setExtraParams(reviewListResponse.productReviewList?.extraParams)
        updateLandingScreenUi(
            reviewListResponse.productReviewList,
            response.getHeaders(),
            response.getAdvertisement(),
            response.getFooters()
        )
        if (model.isKeywordLanding()) {
            model.setKeywordLanding(false)
        }
        updateAutoTranslate(reviewListResponse.productReviewList?.translationToggle?.status)
    }

    private fun onWritableResponse(writable: ReviewWritableVO) {
        // The writable flags are stored in the model before any UI decision, since
        // updateWriteButton and the write click handlers read them later.
        model.setShowReviewWritePopup(writable.showReviewWritePopup)
        model.setShowReviewWriteButton(writable.showReviewWriteButton)
        model.setSingleWritableProduct(writable.singleWritableProduct)
        model.setReviewWritable(writable)
        writablePopupImage.value = if (!writable.writablePopupImage.isNullOrEmpty()) {
            writable.writablePopupImage
        } else {
            "https://images.cdn.example/review/mobile/list/img_popup_purchased_new.png"
        }

        val reviewWritePopupInfo = writable.reviewWritePopupInfo
        // The rich popup from the response takes precedence when the intent hasn't shown one yet;
        // otherwise the model's popup flag triggers a delayed plain popup. Both branches mark the
        // intent so the rich popup isn't opened again on later emissions.
        if (reviewWritePopupInfo != null && !model.getIntentData().isReviewWritePopupShown()) {
            listEvents.value = Event(ReviewListEvent.OpenRdsReviewWritePopup(reviewWritePopupInfo))
            model.getIntentData().setReviewWritePopupShown(true)
        } else if (model.isShowReviewWritePopup()) {
            listEvents.value = Event(ReviewListEvent.DelayOpenPopUp)
            model.getIntentData().setReviewWritePopupShown(true)
        }

        // Only when the button does not follow scrolling: an explicit button from the response is
        // shown and its logging stored for onBottomWriteClick; otherwise a default button shows
        // when allowed and not searching, else the button is hidden.
        if (!model.isWriteButtonOnScroll()) {
            val status = if (writable.writeReviewButton != null) {
                model.setWriteButtonLogging(writable.writeReviewButtonLogging)
                ReviewListUpdateWriteButtonStatus.Show(writable.writeReviewButton, writable.writeReviewButtonLogging)
            } else if (model.isShowReviewWriteButton() && !model.isSearching()) {
                ReviewListUpdateWriteButtonStatus.Show(null)
            } else {
                ReviewListUpdateWriteButtonStatus.Hide
            }
            writeButtonStatus.value = status
        }

        // The message box nudge is emitted only while the model says it hasn't been shown; this
        // method never sets that flag.
        if (!model.isMessageBoxNudgeShown()) {
            writable.messageBoxNudge?.let {
                messageBoxNudge.value = Event(it)
            }
        }

        // The landing bottom sheet starts with rating 0 and shows on landing only when the
        // response says so, false when that flag is absent.
        if (writable.reviewSubmitBottomSheet != null && nudgeBottomSheet.value == null) {
            writable.reviewSubmitBottomSheet?.let { bottomSheet ->
                nudgeBottomSheet.value = Event(
                    NudgeReviewBottomSheetConfig(
                        0,
                        bottomSheet,
                        model.getReviewProduct(),
                        model.getIntentData().getItemId(),
                        writable.reviewSubmitBottomSheet?.shouldShowOnLanding ?: false
                    )
                )
            }
        }
    }

    // The icon defaults to the yellow star; callers pass null for no icon, as onLlmFeedbackResult
    // does.
    private fun showSnackBar(message: String? = null, iconType: ReviewSnackBarIconType? = ReviewSnackBarIconType.YELLOW_STAR) {
        listEvents.value = Event(ReviewListEvent.ReviewListSnackBarUi(message, iconType))
    }

    private fun logReviewSubmission(reviewId: Long?) {
        // Null and 0 review ids are skipped, so submissions without a real id are never logged.
        if (reviewId != null && reviewId != 0L) {
            val submission = ReviewSubmission
                .Builder("review_list_renewal_page")
                .reviewId(reviewId)
                .source("rdp_nudge")
                .build()
            FluentLogger
                .getInstance()
                .add(submission)
                .send()
        }
    }

    private fun applyNudgeRatingUpdate(
        nudgeReview: OneClickNudgeReviewVO,
        writeResponse: ProductFeedbackSubmitResponseVO,
        modifyButton: SubmitButtonVO?
    ) {
        // The copy keeps the other nudge fields; the rating falls back to the old nudge rating
        // when the response rating is 0 or less, and the updated nudge replaces the one in the
        // model.
        val reviewId = writeResponse.reviewId ?: 0L
        logReviewSubmission(reviewId)
        val updatedNudgeReview = nudgeReview.copy(
            reviewId = reviewId,
            rating = if (writeResponse.rating > 0) writeResponse.rating else nudgeReview.rating,
            modifyButton = modifyButton
        )

        model.setOneClickNudgeReview(updatedNudgeReview)
    }

    fun onNudgeResult(nudgeResult: NudgeReviewBottomSheetResult) {
        // Results with an error message are ignored. The feedback-page type forwards the modify
        // URL and review id with source "SUBMISSION_PAGE_SUBMIT"; other results mark the sheet
        // handled, drop the nudge card from the stored summary and, when a review was written,
        // turn off the media filter and reload sorted by latest.
        if (nudgeResult.errorMessage != null) return
        if (nudgeResult.type == NudgeReviewBottomSheetResult.ResultType.GO_TO_CUSTOMER_FEEDBACK_PAGE) {
            submitToCustomerFeedback(
                nudgeResult.modifyUrl,
                nudgeResult.productReviewWriteResponse?.reviewId,
                "SUBMISSION_PAGE_SUBMIT"
            )
            return
        }
        model.setNudgeBottomSheetHandled(true)
        model.getReviewSummary()?.oneClickNudgeReview = null
        listEvents.value = Event(ReviewListEvent.NotifyDataSetChanged)
        if (nudgeResult.productReviewWriteResponse != null) {
            updateImageOrVideoFilter(false)
            changeSortType(ReviewConstants.SortType.SORT_BY_LATEST)
        }
    }

    private fun loadSortedReviewList() {
        // Clears the stored summary so the response is treated as a fresh first page, emits
        // BeginListLoad on subscribe and scrolls to the sort filter position on success.
        clearReviewSummary()
        loadReviewListUseCase.invoke(model.createReviewListParams())
            .doOnSubscribe { listEvents.value = Event(ReviewListEvent.BeginListLoad) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ showLoadResult(it) }, { })
    }

    // The market is stored first so the request uses it; keepSort is passed to the request
    // parameters, and only error results are mapped.
    fun changeMarket(market: String?, keepSort: Boolean = false) {
        setMarket(market)
        clearReviewSummary()
        loadReviewListUseCase.invoke(model.createReviewListParams(keepSort = keepSort))
            .doOnSubscribe { listEvents.value = Event(ReviewListEvent.BeginListLoad) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ onLoadErrorResult(it) }, { })
    }

    fun changeSortType(sortType: ReviewConstants.SortType, market: String? = null) {
        // The sort type is stored and published before loading; a null market reloads with the
        // sorted path, while a market reloads through changeMarket with keepSort false.
        model.setSortType(sortType)
        sortTypeState.value = sortType
        if (market == null) {
            loadSortedReviewList()
        } else {
            changeMarket(market)
        }
    }

    fun submitToCustomerFeedback(submitUrl: String? = null, reviewId: Long? = null, source: String? = null) {
        val oneClickReview = model.getOneClickReview()
        val nudgeReview = model.getOneClickNudgeReview()
        // The URL comes from the argument, else the nudge modify button, else the one-click modify
        // button; the review id follows the same order. For example, with no arguments, no nudge
        // and a one-click review with modify URL "u" and id 7, the call routes with "u" and "7".
        val targetSubmitUrl = submitUrl
            ?: nudgeReview?.modifyButton?.submitUrl
            ?: oneClickReview?.modifyButton?.submitUrl
        val targetReviewId = reviewId?.toString()
            ?: if (nudgeReview != null) {
                nudgeReview.reviewId.toString()
            } else {
                oneClickReview?.let { it.reviewId.toString() }
            }
        // Without any submit URL nothing happens; the "CLOSE" and "rlp_nudge" values are passed to
        // the feedback screen unchanged.
        if (targetSubmitUrl != null) {
            // For submissions from the submission page the nudge card is removed from the stored
            // summary and the list refreshed before navigating.
            if (source == "SUBMISSION_PAGE_SUBMIT") {
                model.getReviewSummary()?.oneClickNudgeReview = null
                listEvents.value = Event(ReviewListEvent.NotifyDataSetChanged)
            }
            routerStream.invoke(
                routerStateMapper.mapMoveToCustomerFeedbackActivity(
                    "CLOSE",
                    targetReviewId,
                    targetSubmitUrl,
                    "rlp_nudge",
                    source
                )
            )
        }
    }

    fun openMediaViewer(
        reviewUrl: String?,
        uniqueReceiptId: String?,
        receiptQuantity: Int?,
        vendorId: Long,
        reviewerGradeV2: String?
    ) {
        // A missing last attachment offset becomes 0. The viewer's sort is "DATE_DESC" for the
        // latest sort and "ORDER_SCORE_ASC" for every other sort type.
        val lastAttachmentOffset = model.getExtraParams()?.lastAttachmentOffset?.toLong() ?: 0L
        routerStream.invoke(
            routerStateMapper.mapMoveToMediaViewerActivity(
                reviewUrl,
                model.getIntentData().getVendorId().toString(),
                model.getIntentData().getItemId(),
                uniqueReceiptId,
                receiptQuantity,
                vendorId,
                lastAttachmentOffset,
                reviewerGradeV2,
                if (model.getSortType() == ReviewConstants.SortType.SORT_BY_LATEST) "DATE_DESC" else "ORDER_SCORE_ASC"
            )
        )
    }

    fun toggleHelpful(
        reviewId: String?,
        isHelpfulReview: Boolean,
        position: Int
    ) {
        // Logged-out users are sent to a login route that carries the review id and helpful flag
        // instead of toggling.
        if (model.isLoggedIn()) {
            requestHelpfulToggle(reviewId, isHelpfulReview, position)
        } else {
            routerStream.invoke(
                routerStateMapper.mapMoveToHelpfulLoginActivity(reviewId, isHelpfulReview)
            )
        }
    }

    private fun requestHelpfulToggle(
        reviewId: String?,
        isHelpfulReview: Boolean,
        position: Int
    ) {
        // A null review id is sent as an empty string. The click is logged when the request is
        // subscribed, with the list position and current page as strings; errors become error
        // toasts, and the helpful toast on success comes from the helpful stream in init.
        val proxy = loadReviewHelpfulItemUseCase.invoke(
            LoadReviewHelpfulItemUseCase.Params(
                reviewId ?: "",
                isHelpfulReview
            )
        )
            .doOnSubscribe {
                logger?.logOnClickHelpful(
                    isHelpfulReview,
                    model.getIntentData().getProductId(),
                    reviewId ?: "",
                    position.toString(),
                    model.getPageInfo().getCurrentPage().toString(),
                    model.getIntentData().getSourceType()
                )
            }
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
        subscribeCompletable(proxy)
    }

    // Completion runs the optional callback and errors are mapped to an error toast; callers here
    // ignore the returned Disposable since AutoDispose ends the subscription with the scope.
    private fun subscribeCompletable(
        proxy: CompletableSubscribeProxy,
        onComplete: (() -> Unit)? = null
    ): Disposable =
        proxy.subscribe(
            { onComplete?.invoke() },
            { throwable -> toastOrEmptyView.value = toErrorToastEvent(throwable) }
        )

    fun handleRouteAction(url: String?, checkoutUrl: String?, checkoutBody: Boolean, position: Int) {
        // Route keys match the back types used in login redirects; here checkoutUrl carries the
        // review id and checkoutBody the helpful flag, and a HELPFUL route toggles and then
        // reloads the list at once. Unknown keys do nothing.
        when (url) {
            "reportPage" -> {
                val nameValuePairs: MutableList<BasicNameValuePair> = ArrayList()
                nameValuePairs.add(BasicNameValuePair("reviewId", checkoutUrl))
                routerStream.invoke(routerStateMapper.mapMoveToReportActivity(nameValuePairs))
            }
            "reviewableProduct" -> routerStream.invoke(routerStateMapper.mapMoveToMyReviewerActivityWithTab(0))
            "HELPFUL" -> {
                requestHelpfulToggle(checkoutUrl, checkoutBody, position)
                reloadReviewList()
            }
        }
    }

    fun openImageGallery(theme: Theme?, index: Int?) {
        // The click is logged before the gallery event is built from the intent data, the model's
        // gallery filter, the landing source and the given theme.
        logger?.logOnClickImageSummary(
            model.getIntentData().getProductId(),
            model.getIntentData().getSourceType(),
            index,
            model.getIntentData().getVendorItemId().toString(),
            model.getIntentData().getItemId()
        )
        val intentData = model.getIntentData()
        val event = routerStateMapper.mapMoveToReviewImageGalleryActivity(
            intentData.getProductId(),
            intentData.getProductImageUrl(),
            intentData.getVendorId().toString(),
            model.getIntentData().getItemId(),
            intentData.getProductName(),
            model.getGalleryFilter(),
            model.getIntentData().getLandingSource(),
            theme
        )
        routerStream.invoke(event)
    }

    fun openReviewModify(
        reviewId: String?,
        content: String?,
        modifiedAt: String?,
        allowMedia: Boolean,
        isHighGradeReviewer: Boolean = false
    ) {
        // Only the writer's own reviews with non-empty content can be modified; anything else does
        // nothing, and logged-out writers go to login first.
        if (ReviewCommon.isMyReviewWriter(modifiedAt) && !content.isNullOrEmpty()) {
            if (!model.isLoggedIn()) {
                routerStream.invoke(
                    routerStateMapper.mapMoveToLoginActivity()
                )
            } else {
                routerStream.invoke(
                    routerStateMapper.mapMoveToReviewModifyActivity(
                        reviewId,
                        content,
                        allowMedia,
                        modifiedAt,
                        isHighGradeReviewer
                    )
                )
            }
        }
    }

    fun searchReviews(query: String) {
        // The query is URL-encoded before being stored, and the searching flag stays on, which
        // hides the default write button and the sort label. An empty query reloads with position
        // -1, so no scroll; any other query scrolls to position 2.
        model.setSearching(true)
        model.setSearchQuery(linkParser.encodeURL(query))
        loadReviewList(if (query.isEmpty()) -1 else 2)
    }

    fun applyTranslationToggle(updateRequest: ReviewTranslationToggleData) {
        // The translation flag is stored, the auto-translate setting updated when the request
        // carries one, and the list reloaded from offset 0 with the loading event.
        model.setTranslationOn(updateRequest.isTranslationOn())
        updateAutoTranslate(updateRequest.getAutoTranslate())
        reloadReviewList()
    }

    private fun updateAutoTranslate(state: Boolean?) {
        // A null state leaves the setting unchanged; after a successful update the status is read
        // back so the published value follows the stored setting.
        if (state != null) {
            updateAutoTranslateReviewUseCase.invoke(state)
                .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
                .subscribe({ loadAutoTranslateStatus() }, { })
        }
    }

    private fun loadAutoTranslateStatus() {
        getAutoTranslateReviewUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { result ->
                    when (result) {
                        is GetAutoTranslateReviewUseCase.Result.Success -> {
                            // The status is kept as "on" or "off" in the model for page view
                            // logging and published for the view; non-success results leave both
                            // unchanged.
                            model.setAutoTranslateStatus(if (result.isEnabled()) "on" else "off")
                            autoTranslateStatus.value = model.getAutoTranslateStatus()
                        }
                    }
                },
                { }
            )
    }

    fun onSeeAllClickWithFilters(selectedFilters: Map<ReviewFilterType, Array<String>>?) {
        // The filter is marked entered in every case. Ratings take precedence over keywords and
        // only the first element of each drives the filter tab and logging: for RATING ["5","4"]
        // with KEYWORD ["x"], ratings become [5,4], keywords are cleared and the tab shows 5. A
        // non-numeric rating string makes toInt throw.
        model.setFilterEntered(true)

        if (!selectedFilters.isNullOrEmpty()) {
            val ratingList = selectedFilters[ReviewFilterType.RATING]?.map { it.toInt() }
            val keywordList = selectedFilters[ReviewFilterType.KEYWORD]

            if (!ratingList.isNullOrEmpty()) {
                model.getSelectedKeywords().clear()
                model.setSelectedRatings(ratingList as MutableList<Int>)
                model.setSortType(
                    if (model.getIntentData().isSortByLatest()) ReviewConstants.SortType.SORT_BY_LATEST
                    else ReviewConstants.SortType.SORT_BY_RECOMMEND
                )
                filterStatus.value = ReviewListFilterStatusChange(
                    model.isFilterTabVisible(),
                    ReviewListFilterStatusChange.UpdateSortFilterTab.UpdateRatingFilterValue(ratingList[0])
                )
                model.setScrollToFilter(model.isFilterTabVisible())
                reloadReviewList()
                logger?.logOnClickRatingBar(
                    model.getIntentData().getProductId(),
                    ratingList[0].toString(),
                    model.getIntentData().getSourceType()
                )
            } else if (keywordList != null && keywordList.isNotEmpty()) {
                model.getSelectedRatings().clear()
                model.setSelectedKeywords(keywordList.toMutableList())
                model.setSortType(
                    if (model.getIntentData().isSortByLatest()) ReviewConstants.SortType.SORT_BY_LATEST
                    else ReviewConstants.SortType.SORT_BY_RECOMMEND
                )
                filterStatus.value = ReviewListFilterStatusChange(
                    model.isFilterTabVisible(),
                    ReviewListFilterStatusChange.UpdateSortFilterTab.UpdateSelectedKeyword(keywordList[0])
                )
                model.setScrollToFilter(model.isFilterTabVisible())
                reloadReviewList()
                logger?.logOnClickSmartFilterKeyword(
                    model.getIntentData().getProductId(),
                    keywordList[0],
                    model.getIntentData().getSourceType()
                )
            }
        } else {
            // A null or empty map logs the see-all click and clears every filter before reloading.
            logger?.logOnClickSeeAll(model.getIntentData().getProductId(), model.getIntentData().getSourceType())
            clearFiltersAndReload()
        }
    }

    fun applyRatingFilter(selectedRatings: List<*>) {
        // Elements that are not Int are dropped, so [5, "4", 3] becomes [5, 3]; the rating bar is
        // logged with a null rating.
        model.setSelectedRatings(selectedRatings.filterIsInstance<Int>().toMutableList())
        loadSortedReviewList()
        logger?.logOnClickRatingBar(
            model.getIntentData().getProductId(),
            null,
            model.getIntentData().getSourceType()
        )
    }

    fun applySearchKeyword(keyword: String?, shouldReload: Boolean) {
        // The keyword is stored as the filter value; reload true goes through loadReviewList with
        // the loading event and scroll, false through a first-page reload without the loading
        // event.
        model.setFilterValue(keyword)
        if (shouldReload) {
            loadReviewList()
        } else {
            reloadReviewList(0, false)
        }
    }

    fun applyMarketFilter(market: String?, shouldReload: Boolean) {
        // Page info is reset before loading; the reload passes -1 so a successful load does not
        // scroll.
        model.setFilterValue(market)
        resetPageInfo()
        if (shouldReload) {
            loadReviewList(-1)
        } else {
            reloadReviewList(0, false)
        }
    }

    // The default scroll position is computed at call time, so it reflects the header list stored
    // by the latest rendered response.
    private fun loadReviewList(position: Int = getSortFilterScrollPosition()) {
        clearReviewSummary()
        loadReviewListUseCase.invoke(model.createReviewListParams())
            .doOnSubscribe { listEvents.value = Event(ReviewListEvent.BeginListLoad) }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ showLoadResult(it, position) }, { })
    }

    fun resetPageInfo() {
        model.setPageInfo(PageInfo())
    }

    fun refreshLoginState() {
        // Reads login from the device user into the model, where the navigation methods check it.
        model.setLoggedIn(deviceUser.isCoupangLogin())
    }

    fun isFilterTabVisible(): Boolean = model.isFilterTabVisible()

    fun isFromTdpContent(): Boolean = "tdpContent" == model.getIntentData().getLandingSource()

    // With the sort filter position test enabled the position is looked up in the current headers;
    // otherwise the model's stored position is used, or 2 when none is stored.
    fun getSortFilterScrollPosition(): Int {
        if (CommonABTestMap.isSortFilterPositionEnabled()) {
            return findSortFilterPosition()
        }
        return model.getSortFilterPosition() ?: 2
    }

    // Uses the sort filter header position only when an LLM keyword (v3) header is present.
    private fun findSortFilterPosition(): Int {
        val headers = model.getHeaderList()
        if (headers != null) {
            // Headers are compared with sameAs: for [A, SORT_FILTER, LLM_KEYWORD_V3] this returns
            // 1, while the same list without the V3 header falls back to the stored position or 2.
            val sortFilterIndex = headers.indexOfFirst {
                it.viewType.sameAs(ReviewViewType.REVIEW_SORT_FILTER.viewType)
            }
            val hasKeywordV3 = headers.any {
                it.viewType.sameAs(ReviewViewType.REVIEW_LLM_KEYWORD_V3.viewType)
            }
            if (sortFilterIndex >= 0 && hasKeywordV3) {
                return sortFilterIndex
            }
        }
        return model.getSortFilterPosition() ?: 2
    }

    private fun getScrollKeyPosition(headers: List<ReviewHeaderDataWrapper>?): Int? {
        // A position is looked up only during keyword landing with a non-empty landing keyword;
        // otherwise the scroll-by-key event carries null.
        if (model.isKeywordLanding() && !model.getLandingKeyword().isNullOrEmpty()) {
            return findLlmKeywordPosition(headers)
        }
        return null
    }

    private fun findLlmKeywordPosition(headers: List<ReviewHeaderDataWrapper>?): Int? {
        if (headers == null) return null
        // Matches the first header of any of the four LLM keyword view types and turns a missing
        // match (-1) into null.
        val index = headers.indexOfFirst {
            it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD ||
                it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V2 ||
                it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V3 ||
                it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V4
        }
        return if (index != -1) index else null
    }

    private fun shouldShowBody(reviewSummary: ReviewSummaryVO): Boolean {
        val reviews = reviewSummary.reviews
        // The body is skipped only when a summary is already stored, reviews are present, the page
        // is 0 and its content is empty; a first response, any page above 0 or any non-empty
        // content builds the body.
        return model.getReviewSummary() == null ||
            reviews == null ||
            reviews.metadata.currentPage != 0 ||
            !reviews.content.isEmpty()
    }

    private fun updateEmptyWarn(isEmpty: Boolean, hasLlmHeader: Boolean) {
        // Publishes the empty flag with the product name and current rating and keyword selections
        // so the view can describe what filtered the list out.
        emptyWarnUi.value = ReviewListEmptyWarnUi(
            isEmpty,
            model.getIntentData().getProductName(),
            model.getSelectedRatings(),
            model.getSelectedKeywords(),
            hasLlmHeader
        )
    }

    private fun updateLandingScreenUi(
        reviewSummary: ReviewSummaryVO?,
        headers: List<ReviewHeaderDataWrapper>?,
        advertisementEntity: DynamicTemplateEntity? = null,
        footers: List<*>? = null
    ) {
        // Null summaries are ignored. Extra params, header count and list, and list view type are
        // stored before the screen is built, since scroll position lookups read the stored
        // headers.
        if (reviewSummary == null) return
        model.setExtraParams(reviewSummary.extraParams)
        model.setHeaderCount(headers?.size)
        model.setHeaderList(headers)
        model.setListViewType(toListViewType(reviewSummary.viewType))

        var filterSection = ReviewListLandingScreenUi.FilterSectionUi(
            reviewSummary,
            ReviewListLandingScreenUi.FilterSectionUi.RatingFilterUi(
                reviewSummary.selectedMarketRatingSummaryTotal ?: reviewSummary.ratingSummaryTotal,
                model.getSelectedRatings(),
                model.getSelectedKeywords()
            )
        )
        // The intent's search keyword is shown as the selected keyword once and then cleared,
        // which also ends the keyword override in reloadReviewList.
        if (model.getIntentData().getSearchKeyword() != null) {
            filterSection = filterSection.copy(selectedKeyword = model.getSelectedKeywords().getOrNull(0))
            model.getIntentData().setSearchKeyword(null)
        }
        val footerSection = ReviewListLandingScreenUi.FooterSectionUi(footers)
        var screenUi = ReviewListLandingScreenUi(filterSection = filterSection, footerSection = footerSection)
        // Page info is updated from the response metadata in place, and the same object is
        // attached to the screen state.
        if (reviewSummary.reviews != null) {
            model.getPageInfo().update(reviewSummary.reviews.metadata)
            screenUi = screenUi.copy(pageInfo = model.getPageInfo())
        }
        val showBody = shouldShowBody(reviewSummary)

        // Only the first response after a clear is stored; its selected tab's market becomes the
        // model market, so later pages don't change the market.
        if (model.getReviewSummary() == null) {
            model.setReviewSummary(reviewSummary)
            reviewSummary.tabContainer?.tabs
                ?.firstOrNull { it.selected }
                ?.market
                ?.let { setMarket(it) }
        }
        // Media and option filter flags follow the server state whenever the response carries
        // them, overriding local toggles.
        reviewSummary.imageOrVideoFilter?.let { model.setImageOrVideoFilterEnabled(it.enable) }
        reviewSummary.optionFilter?.let { model.setOptionFilterEnabled(it.enable) }

        val reviews = reviewSummary.reviews
        if (reviews != null) {
            // The first review's vendor item id replaces the intent's, so later logging and routes
            // use the vendor item of the top review.
            if (!reviews.content.isNullOrEmpty()) {
                model.getIntentData().setVendorItemId(reviews.content[0].vendorItemId)
            }
            val bodyScreenUi = if (showBody) {
                screenUi.copy(
                    bodySection = ReviewListLandingScreenUi.BodySectionUi(
                        model.getIntentData().getScrollKey(),
                        reviews.metadata.currentPage,
                        reviews.content,
                        reviews.metadata.totalElements,
                        headers,
                        advertisementEntity
                    )
                )
            } else {
                screenUi
            }

            // With the landing scroll test enabled, a V2 keyword header also counts as an LLM
            // header; otherwise only smart summary and the first keyword type count.
            val hasLlmHeader = if (isABTestEnabled(ReviewABTestMap.TC_REVIEW_SCROLL_ISSUE_WHEN_LANDING)) {
                headers?.firstOrNull {
                    it.viewType == ReviewViewType.REVIEW_LLM_SMART_SUMMARY ||
                        it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD ||
                        it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V2
                } != null
            } else {
                headers?.firstOrNull {
                    it.viewType == ReviewViewType.REVIEW_LLM_SMART_SUMMARY ||
                        it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD
                } != null
            }

            // Emptiness is read from the stored summary, not the incoming one, so later pages
            // report the first page's emptiness; a skipped body always reports not empty.
            val isEmpty = if (showBody) {
                model.getReviewSummary()?.reviews?.content.isNullOrEmpty()
            } else {
                false
            }
            updateEmptyWarn(isEmpty, hasLlmHeader)

            // With filter params enabled the pending scroll-to-filter request is consumed: read,
            // reset to false and sent once with this screen.
            if (CommonABTest.isReviewFilterParamsEnabled()) {
                val scrollToFilter = model.isScrollToFilter()
                model.setScrollToFilter(false)
                landingScreenUi.value = Event(bodyScreenUi.copy(scrollToFilter = scrollToFilter))
            } else {
                landingScreenUi.value = Event(bodyScreenUi)
            }

            // Under the test, an intent scroll key is sent with the keyword header position and
            // then cleared; without a key, keyword landing scrolls straight to the keyword header
            // when one exists.
            if (isABTestEnabled(ReviewABTestMap.TC_REVIEW_SCROLL_ISSUE_WHEN_LANDING)) {
                if (!model.getIntentData().getScrollKey().isNullOrEmpty()) {
                    val position = getScrollKeyPosition(headers)
                    listEvents.value = Event(
                        ReviewListEvent.ScrollToPositionByKey(model.getIntentData().getScrollKey(), position)
                    )
                    model.getIntentData().setScrollKey(null)
                } else if (model.isKeywordLanding() && !model.getLandingKeyword().isNullOrEmpty()) {
                    findLlmKeywordPosition(headers)?.let {
                        listEvents.value = Event(ReviewListEvent.ScrollToPosition(it))
                    }
                }
            } else {
                if (!model.getIntentData().getScrollKey().isNullOrEmpty()) {
                    listEvents.value = Event(
                        ReviewListEvent.ScrollToPositionByKey(model.getIntentData().getScrollKey())
                    )
                    model.getIntentData().setScrollKey(null)
                }
                // Without the test, keyword landing scrolls to the stored sort filter position (1
                // when none) minus 3 when LLM keyword extra params exist, else minus 2: a stored
                // position of 5 gives 2 or 3.
                if (model.isKeywordLanding() && !model.getLandingKeyword().isNullOrEmpty()) {
                    val position = model.getSortFilterPosition() ?: 1
                    val offset = if (model.getExtraParams()?.llmKeywordExtraParam != null) 3 else 2
                    listEvents.value = Event(ReviewListEvent.ScrollToPosition(position - offset))
                }
            }
        }

        // A one-time initial scroll is signalled as true and the intent flag cleared, then the
        // intent's scroll state is published after it.
        if (model.getIntentData().isInitialScroll()) {
            scrollState.value = true
            model.getIntentData().setInitialScroll(false)
        }
        scrollState.value = model.getIntentData().getScrollState()
        if (reviewSummary.logging != null) {
            model.setPageLogging(reviewSummary.logging)
        }
        // Page logging is replaced only when the response has one; the landing log is sent for
        // every response rendered.
        ComponentLogFacade.sendLandingLog(reviewSummary.landingLogging)
    }

    private fun showErrorIfNeeded(errorInfoVO: JsonReviewErrorInfoVO) {
        val errorInfo = errorInfoVO.errorInfo
        // Only responses with an error flag produce an event: the empty view with the server
        // message. Responses without error info pass through silently.
        if (errorInfo != null && errorInfo.isHasError) {
            toastOrEmptyView.value = Event(
                ShowToastOrEmptyView(
                    showEmptyView = errorInfoVO.errorInfo?.isHasError == true,
                    message = errorInfoVO.errorInfo?.errorMessage
                )
            )
        }
    }

    fun loadRatingSummary() {
        // Filter params are sent only when the filter params test is enabled; the summary itself
        // arrives through the rating summary stream in init, and errors become error toasts.
        val proxy = loadRatingSummaryUseCase.invoke(
            LoadRatingSummaryUseCase.Params(
                model.getIntentData().getProductId(),
                model.getIntentData().getRequestOption(),
                if (CommonABTest.isReviewFilterParamsEnabled()) model.createFilterParams() else null
            )
        ).to(AutoDispose.autoDisposable<Any>(scopeProvider()))
        subscribeCompletable(proxy)
    }

    fun loadSingleReview(reviewId: String?) {
        // The same filter params rule as loadRatingSummary applies; the loaded review is published
        // through the single review stream from init.
        val params = ReviewListLoadSingleReviewUseCase.Params(
            reviewId,
            model.getIntentData().getProductId(),
            model.getIntentData().getRequestOption(),
            filterParams = if (CommonABTest.isReviewFilterParamsEnabled()) model.createFilterParams() else null
        )
        val proxy = loadSingleReviewUseCase.invoke(params)
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
        subscribeCompletable(proxy)
    }

    fun executePurchaseCancel(cancelAction: CancelActionVO) {
        // Success and failure are both ignored here; no UI state changes.
        executePurchaseCancelActionUseCase.invoke(cancelAction)
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
            .subscribe({ }, { })
    }

    fun submitLlmFeedback(feedbackUrl: String?, feedbackPayload: LLMFeedbackPayloadVO) {
        // A null feedback URL sends nothing. On failure an error toast is shown and the list
        // reloaded; success is handled by onLlmFeedbackResult through the LLM feedback stream.
        if (feedbackUrl == null) return
        submitLLMFeedbackUseCase.invoke(SubmitLLMFeedbackUseCase.Params(feedbackUrl, feedbackPayload))
            .to(AutoDispose.autoDisposable<Any>(scopeProvider()))
            .subscribe(
                { },
                { throwable ->
                    toastOrEmptyView.value = toErrorToastEvent(throwable)
                    reloadReviewList()
                }
            )
    }

    fun trackVisibleItems(
        reviewListAdapter: ReviewListAdapter?,
        items: List<*>?
    ) {
        // Tracking needs an adapter and at least one item; the current page info is passed along.
        if (reviewListAdapter != null && items != null && items.isNotEmpty()) {
            logger?.trackVisibleItems(reviewListAdapter, items, model.getPageInfo())
        }
    }

    fun logReviewItemImpression(item: ReviewContentVO) {
        // A non-numeric product id is logged as null; attachment count and rating are logged as
        // strings, plus flags for survey answers and non-empty content.
        logger?.logOnReviewItemImpression(
            model.getIntentData().getProductId().toLongOrNull(),
            model.getIntentData().getVendorItemId(),
            item.reviewId,
            item.rating.toString(),
            item.attachments.size.toString(),
            !item.reviewSurveyAnswers.isNullOrEmpty(),
            item.vine,
            !item.content.isNullOrEmpty()
        )
    }

    fun logOnStop() {
        // Stop and page impression logs are sent at once; the stay time is fetched asynchronously
        // and logged when it arrives.
        logger?.logOnStop()
        logger?.logOnImpressionReviewListPage(model.getImpressionLogging())
        getReviewListStayTimeUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe { stayTime ->
                logger?.logOnStayTime(stayTime)
            }
    }

    private val sortLabel: String?
        get() {
            // Searching hides the label; only the recommend and latest sort types have labels,
            // others give null.
            if (model.isSearching()) return null
            return when (model.getSortType()) {
                ReviewConstants.SortType.SORT_BY_RECOMMEND -> "Top"
                ReviewConstants.SortType.SORT_BY_LATEST -> "Latest"
                else -> null
            }
        }

    fun getAdvertisement(adRequestVo: AdRequestVO) {
        // Returns early while a request is in flight; the flag is set on subscribe and cleared in
        // doFinally on success, error or disposal. Impressions are tracked before the entity is
        // published.
        if (adRequestInProgress) {
            return
        }

        loadAdvertisementUseCase.invoke(adRequestVo)
            .doOnSubscribe { adRequestInProgress = true }
            .doFinally { adRequestInProgress = false }
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { advertisementEntity ->
                    logger?.doAdzerkImpressionTracking(advertisementEntity.adLogList)
                    advertisement.value = advertisementEntity
                },
                { }
            )
    }

    fun onBackKey() {
        // Leaving the page resets the filter-entered flag before logging the back key.
        model.setFilterEntered(false)
        logger?.logOnBackKey()
    }

    fun openCartInterstitial(url: String?, payload: Map<String, Any?>?) {
        // Both the URL and a non-empty payload are required. The payload's "payload" entry is
        // passed as extra params, and the "url" query parameter of "checkoutUrl" goes to the
        // interstitial request; the checkout URL and body are stored for publishEventInfo.
        if (!url.isNullOrEmpty() && !payload.isNullOrEmpty()) {
            val extraParams = payload["payload"]
            val checkoutUrl = payload["checkoutUrl"] as? String
            val checkoutUrlReplaced = SchemeUtil.getQueryParameter(checkoutUrl, "url")
            @Suppress("UNCHECKED_CAST")
            val checkoutBodyPayload = payload["checkoutBody"] as? MutableMap<String, Any?>
            model.setEventInfo(EventInfo(checkoutUrl, checkoutBodyPayload))

            getInterstitialUseCase.invoke(url, extraParams, checkoutUrlReplaced)
                .to(AutoDispose.autoDisposable(scopeProvider()))
                .subscribe(
                    { interstitial.value = it },
                    {
                        // A failed interstitial shows the empty view with the temporary error
                        // message from the string provider.
                        toastOrEmptyView.value = Event(
                            ShowToastOrEmptyView(
                                showEmptyView = true,
                                message = stringProvider.snackBarMessageTempError
                            )
                        )
                    }
                )
        }
    }

    fun addToCartAndOpenPac(
        url: String?,
        body: Map<String, Any?>?,
        theme: Theme?,
        pacNewFlow: Boolean = false,
        itemId: String? = null
    ) {
        // A cart success shows the success snackbar with its message and URL, a Fail or an error
        // shows the fail snackbar, and OpenPac shows a plain success snackbar when pacNewFlow is
        // set, else opens the screen with its URL and params.
        addToCartUseCase.invoke(
            AddToCartAndOpenPacUseCase.Params(
                url, body, theme
            )
        )
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { response ->
                    when (response) {
                        is AddToCartAndOpenPacUseCase.Response.ATCSuccess ->
                            listEvents.value = Event(
                                ReviewListEvent.ShowAddToCartSuccessSnackBar(
                                    itemId, response.getCartMessage(), response.getCartUrl()
                                )
                            )
                        is AddToCartAndOpenPacUseCase.Response.Fail ->
                            listEvents.value = Event(ReviewListEvent.ShowAddToCartFailSnackBar)
                        is AddToCartAndOpenPacUseCase.Response.OpenPac -> {
                            if (pacNewFlow) {
                                listEvents.value = Event(ReviewListEvent.ShowAddToCartSuccessSnackBar(itemId))
                            } else {
                                listEvents.value = Event(
                                    ReviewListEvent.OpenPac(response.getPacUrl(), response.getPacParams())
                                )
                            }
                        }
                    }
                },
                {
                    listEvents.value = Event(ReviewListEvent.ShowAddToCartFailSnackBar)
                }
            )
    }

    fun openReviewerPageV2(reviewId: String?, myReviewer: Boolean?, memberSrl: Long?, vendorId: Long?) {
        // Only an explicit true counts as the viewer's own page; a null flag opens the reviewer
        // page with the ids as given. The reviewer click is logged with an empty reviewer id
        // either way.
        if (myReviewer == true) {
            if (!model.isLoggedIn()) {
                routerStream.invoke(
                    routerStateMapper.mapMoveToLoginActivity()
                )
            } else {
                routerStream.invoke(
                    routerStateMapper.mapMoveToMyReviewerActivity()
                )
            }
        } else {
            routerStream.invoke(
                routerStateMapper.mapMoveToReviewerPageActivityV2(
                    reviewId,
                    myReviewer,
                    memberSrl,
                    vendorId
                )
            )
        }

        logger?.logOnClickReviewer("", model.getIntentData().getProductId())
    }

    fun onReviewSubmitCompleted(
        imageDialog: ReviewImageDialogVO?,
        message: String?,
        submitType: ReviewConstants.ReviewSubmitType?
    ) {
        // Without a post action the user is sent to the review home tab and the page closes.
        // Reload actions keep the page: the plain reload skips the snackbar for submission-page
        // submits, and the latest reload turns off the media filter for them instead, then sorts
        // by latest in the post action's market.
        val postAction = model.getCompletePostAction()
        val actionType = postAction?.actionType ?: ReviewCompletePostActionType.MOVE_TO_REVIEW_HOME
        when (actionType) {
            ReviewCompletePostActionType.REMAIN_WITH_RELOAD -> {
                if (submitType != ReviewConstants.ReviewSubmitType.SUBMISSION_PAGE_SUBMIT) {
                    showSnackBar(message)
                }
                reloadReviewList()
            }
            ReviewCompletePostActionType.REMAIN_WITH_LATEST_RELOAD -> {
                if (submitType == ReviewConstants.ReviewSubmitType.SUBMISSION_PAGE_SUBMIT) {
                    updateImageOrVideoFilter(false)
                } else {
                    showSnackBar(message)
                }
                changeSortType(ReviewConstants.SortType.SORT_BY_LATEST, postAction?.market)
            }
            else -> {
                routerStream.invoke(
                    routerStateMapper.mapMoveToMyCoupangReviewActivity(
                        ReviewConstants.MyCoupangReviewTab.MY_REVIEW_PAGE_TAB,
                        imageDialog,
                        message,
                        null
                    )
                )
                listEvents.value = Event(ReviewListEvent.ClosePageAction)
            }
        }
    }

    fun onDrawerToggled(toggleResponse: ReviewDrawerToggleResponse) {
        // NONE and CLOSED log nothing; any open state logs the smart filter impression, and an
        // open with keyword also logs the keyword impression.
        if (toggleResponse != ReviewDrawerToggleResponse.NONE && toggleResponse != ReviewDrawerToggleResponse.CLOSED) {
            logger?.logOnReviewReviewListSmartFilterImpression(
                model.getIntentData().getProductId(),
                model.getIntentData().getItemId(),
                model.getIntentData().getVendorItemId()
            )
            if (toggleResponse == ReviewDrawerToggleResponse.OPENED_WITH_KEYWORD) {
                logger?.logOnReviewReviewListSmartFilterKeywordImpression(
                    model.getIntentData().getProductId(),
                    model.getIntentData().getItemId(),
                    model.getIntentData().getVendorItemId()
                )
            }
        }
    }

    fun showNudgeBottomSheet(initialRating: Int) {
        // Unlike the landing emission in onWritableResponse, this emits whenever the writable
        // response has a bottom sheet, with the given initial rating and show-on-landing set to
        // true.
        model.getReviewWritable()?.reviewSubmitBottomSheet?.let { bottomSheet ->
            nudgeBottomSheet.value = Event(
                NudgeReviewBottomSheetConfig(
                    initialRating,
                    bottomSheet,
                    model.getReviewProduct(),
                    model.getIntentData().getItemId(),
                    true
                )
            )
        }
    }
}
