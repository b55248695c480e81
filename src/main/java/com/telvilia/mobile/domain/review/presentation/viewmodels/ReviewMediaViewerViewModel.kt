/*
 * Drives a review media viewer screen by loading pages of review media, tracking paging cursors
 * and exposing screen state, router moves, toasts and snackbars as LiveData. Two load paths exist,
 * a gallery use case and a list use case, chosen by the intent's viewType. Each path updates the
 * shared ReviewMediaViewerModel in doOnSuccess before its subscriber emits view state. Helpful
 * votes, reporting, add-to-cart and checkout follow-ups run as separate calls. Some calls first
 * route to login and store pending work in the model, which resumeHelpfulAfterLogin and
 * emitPendingCheckout replay later.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO
import com.telvilia.mobile.domain.review.domain.usecase.mediaviewer.LoadMediaViewerGalleryUseCase
import com.telvilia.mobile.domain.review.domain.usecase.mediaviewer.LoadMediaViewerListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.presentation.model.ReviewMediaViewerModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewMediaViewerEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewMediaViewerViewState
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewUsefulViewState
import com.telvilia.mobile.domain.review.presentation.viewstate.errorToEvent
import com.telvilia.mobile.domain.review.util.FeedImageListTransfer
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.usecase.AddToCartAndOpenPacUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ExecutePurchaseCancelActionUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.BasicNameValuePair
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Every Rx call is bound to lifecycleScopeProvider through AutoDispose, so pending results are
 * dropped once the ViewModel's scope ends instead of writing to LiveData afterwards.
 */
@HiltViewModel
class ReviewMediaViewerViewModel @Inject constructor(
    private val loadReviewListUseCase: LoadMediaViewerListUseCase,
    private val loadMediaViewerGalleryUseCase: LoadMediaViewerGalleryUseCase,
    private val loadReviewHelpfulItemUseCase: LoadReviewHelpfulItemUseCase,
    subscribeHelpfulItemUseCase: SubscribeReviewHelpfulItemUseCase,
    private val addToCartUseCase: AddToCartAndOpenPacUseCase,
    private val getInterstitialUseCase: GetCartInterstitialUseCase,
    private val routerStateMapper: ReviewRouterStateMapper,
    private val deviceUser: DeviceUser,
    private val model: ReviewMediaViewerModel,
    private val linkParser: LinkParser,
    private val executePurchaseCancelActionUseCase: ExecutePurchaseCancelActionUseCase,
) : AutoDisposeViewModel() {

    companion object {
        /**
         * Distance in items between the scroll position and model.reviewItemIndex at or below
         * which loadMoreIfNeeded requests the next page.
         */
        const val PAGING_THRESHOLD = 10
    }

    /**
     * Latest viewer-list subscription; while it is present and not disposed, loadViewerList
     * returns at once, so only one page request runs at a time.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Written only by emitPendingCheckout, from the EventInfo that handleCheckoutResult stored in
     * the model.
     */
    private val checkoutInfoData = MutableLiveData<EventInfo>()

    /**
     * Updated from the helpful-item subscription in init, so votes made anywhere that subscription
     * reports also reach this screen.
     */
    private val helpfulStateData = MutableLiveData<ReviewUsefulViewState>()
    private val helpfulState: LiveData<ReviewUsefulViewState> = helpfulStateData

    /**
     * Router states pushed with routerStream.invoke(state) reach observers through routerLiveData,
     * which wraps the stream's output once at construction.
     */
    private val routerStream = ReviewRouterStream()
    private val routerLiveData = routerStream.invoke().toLiveData()

    /**
     * Besides feeding the UI, this value is read by loadMoreIfNeeded, which does no paging until
     * some contents have been emitted.
     */
    private val viewerStateData = MutableLiveData<ReviewMediaViewerViewState>()
    private val toastStateData = MutableLiveData<Event<ReviewMediaViewerEvent>>()
    private val snackBarEventData = MutableLiveData<Event<ReviewMediaViewerEvent>>()
    private val interstitialLandingData = MutableLiveData<InterstitialLandingInfo>()
    private val interstitialLanding: LiveData<InterstitialLandingInfo> = interstitialLandingData

    init {
        // Errors from this subscription are handled by an empty callback, so helpful state simply
        // stops updating for that stream.
        subscribeHelpfulItemUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({
                helpfulStateData.value =
                    ReviewUsefulViewState.Success(it.reviewId.toInt(), it.helpfulTrueCount, it.isUserHelpfulTrueExist)
            }, {})

        // Seeds the paging cursor from the intent so the first hasNext check in loadViewerList has
        // real totals; for example, currentPage 2 and totalPages 5 from the intent make the next
        // load ask for page 3.
        model.pageInfo.updateFrom(
            ReviewMetaDataVO().apply {
                totalPages = model.intentData.totalPages
                currentPage = model.intentData.currentPage
            }
        )
    }

    fun openReviewerPage(
        reviewerName: String?,
        memberSrl: String?,
        productId: Long? = null,
        vendorItemId: Long? = null
    ) {
        // A review counts as the user's own only when isOwnReview matches the logged-in member
        // serial; anything else opens the named reviewer's page.
        if (isOwnReview(memberSrl)) {
            routerStream.invoke(routerStateMapper.mapMoveToMyReviewerActivity())
        } else {
            routerStream.invoke(
                routerStateMapper.mapMoveToReviewerPageActivity(reviewerName, memberSrl)
            )
        }
    }

    fun openReviewerPageV2(
        reviewerName: String?,
        isMyReview: Boolean?,
        productId: Long?,
        vendorItemId: Long?
    ) {
        // A null flag is treated as not the user's review.
        val isMy = isMyReview ?: false
        if (isMy) {
            routerStream.invoke(routerStateMapper.mapMoveToMyReviewerActivity())
        } else {
            routerStream.invoke(
                routerStateMapper.mapMoveToReviewerPageActivityV2(
                    reviewerName, isMy, productId, vendorItemId
                )
            )
        }
    }

    fun addToCart(
        url: String?,
        params: MutableMap<String, Any?>?,
        isSilent: Boolean = false,
        message: String? = null
    ) {
        // Maps each use case response to a snackbar event; the optional message is passed through
        // unchanged in both success cases.
        addToCartUseCase.invoke(AddToCartAndOpenPacUseCase.Params(url, params))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider)).subscribe({ response ->
                when (response) {
                    is AddToCartAndOpenPacUseCase.Response.OpenPac -> {
                        // OpenPac carries no quantity, so the success snackbar gets only the
                        // message.
                        snackBarEventData.value = Event(
                            ReviewMediaViewerEvent.ShowAddToCartSuccessSnackBar(message)
                        )
                    }

                    is AddToCartAndOpenPacUseCase.Response.ATCSuccess -> {
                        snackBarEventData.value = Event(
                            ReviewMediaViewerEvent.ShowAddToCartSuccessSnackBar(
                                message = message,
                                quantity = response.quantity,
                                buyMaximum = response.maximumBuyForPerson
                            )
                        )
                    }

                    is AddToCartAndOpenPacUseCase.Response.Fail -> {
                        // A Fail response and an error from the stream both produce the same fail
                        // snackbar.
                        snackBarEventData.value = Event(ReviewMediaViewerEvent.ShowAddToCartFailSnackBar)
                    }
                }
            }, { error ->
                snackBarEventData.value = Event(ReviewMediaViewerEvent.ShowAddToCartFailSnackBar)
            })
    }

    fun markHelpful(reviewId: String, useful: Boolean) {
        // A non-viewer who is also not logged in is sent to login instead of voting.
        if (!model.isViewer && !deviceUser.isCoupangLogin()) {
            routerStream.invoke(routerStateMapper.mapMoveToHelpfulLoginActivity(reviewId, useful))
            // Remembers the review so resumeHelpfulAfterLogin can retry the vote once login
            // finishes.
            model.setPageFrom(reviewId)
        } else {
            // Success needs no handling here because the updated count arrives through the helpful
            // subscription set up in init; only failures become toasts.
            loadReviewHelpfulItemUseCase.invoke(LoadReviewHelpfulItemUseCase.Params(reviewId, useful))
                .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider))
                .subscribe({
                }, {
                    toastStateData.value = it.errorToEvent(quotaExceededToastRequired = true)
                })
        }
    }

    fun openReport(reviewId: String?) {
        // Null or empty ids are ignored, so no route is emitted.
        if (reviewId.isNullOrEmpty()) {
            return
        }
        // Non-viewers get the login route with the review id attached, and viewers go straight to
        // the report screen with the id as a name-value pair.
        if (!model.isViewer) {
            routerStream.invoke(
                routerStateMapper.mapMoveToLoginActivityWithReviewId(
                    "reportPage", reviewId
                )
            )
        } else {
            routerStream.invoke(
                routerStateMapper.mapMoveToReportActivity(
                    ArrayList<BasicNameValuePair>().apply {
                        add(BasicNameValuePair("reviewId", reviewId))
                    }, 61
                )
            )
        }
    }

    fun handleCheckoutResult(productId: String?, resultMap: MutableMap<String, Any?>?) {
        // Nothing happens without a product id and a non-empty result map.
        if (productId.isNullOrEmpty() || resultMap.isNullOrEmpty()) {
            return
        }
        val payload = resultMap["payload"]
        val checkoutUrl = resultMap["checkoutUrl"] as? String
        // The landing URL is the "url" query parameter inside checkoutUrl; if checkoutUrl is
        // missing or not a String, null is passed.
        val landingUrl = SchemeUtil.getQueryParameter2(checkoutUrl, "url")
        val eventInfo = EventInfo(
            checkoutUrl,
            resultMap["checkoutBody"] as? MutableMap<String, Any>
        )
        // Stored in the model rather than emitted now; emitPendingCheckout publishes it to
        // checkoutInfoData when called.
        model.setEventInfo(eventInfo)
        getInterstitialUseCase.invoke(productId, payload, landingUrl)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({
                // The interstitial result is published as is; errors become toasts.
                interstitialLandingData.value = it
            }, {
                toastStateData.value = it.errorToEvent(quotaExceededToastRequired = true)
            })
    }

    fun loadMoreIfNeeded(position: Int) {
        val contents = viewerStateData.value?.contents
        if (!contents.isNullOrEmpty()) {
            // reviewItemIndex counts the items loaded so far; with 30 loaded, position 21 gives 9,
            // which is within 10 and triggers a load, while position 15 gives 15 and does not.
            if (model.reviewItemIndex - position <= PAGING_THRESHOLD) {
                loadViewerList(
                    isFirstLoad = false,
                    forceRefresh = false,
                    isRefresh = false,
                    sourceType = model.sourceType,
                    isFromFilter = false,
                    viewerFrom = null
                )
            }
        }
    }

    /**
     * Replaces the whole selection; the gallery path sends a copy of this list as bottomButtonList
     * on its next request.
     */
    fun setBottomButtons(bottomButtonList: List<BottomButtons>) {
        model.selectedItems.clear()
        model.selectedItems.addAll(bottomButtonList)
    }

    /**
     * Holds the latest page's items; the gallery path sends a snapshot as contentItemsParam on the
     * next request.
     */
    fun setItems(itemList: List<ReviewMediaFeedModel>) {
        model.mediaItems.clear()
        model.mediaItems.addAll(itemList)
    }

    fun onLoginStateChanged() {
        // The comparison uses the stored viewer flag before setViewer updates it, so a refresh
        // runs only when login state actually changed.
        if (model.isViewer != deviceUser.isCoupangLogin()) {
            loadViewerList(
                isFirstLoad = false,
                forceRefresh = false,
                isRefresh = true,
                sourceType = null,
                isFromFilter = false,
                viewerFrom = null
            )
        }
        model.setViewer(deviceUser.isCoupangLogin())
    }

    fun cancelPurchase(cancelAction: CancelActionVO) {
        // Fire-and-forget: both success and error are ignored.
        executePurchaseCancelActionUseCase.invoke(cancelAction)
            .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider))
            .subscribe({}, {})
    }

    fun getCheckoutInfo(): LiveData<EventInfo> = checkoutInfoData

    fun getInterstitialLanding(): LiveData<InterstitialLandingInfo> = interstitialLanding

    fun getViewerState(): LiveData<ReviewMediaViewerViewState> = viewerStateData

    fun getSnackBarEvent(): LiveData<Event<ReviewMediaViewerEvent>> = snackBarEventData

    fun getRouterLiveData(): LiveData<Any?> = routerLiveData

    fun getToastState(): LiveData<Event<ReviewMediaViewerEvent>> = toastStateData

    fun getHelpfulState(): LiveData<ReviewUsefulViewState> = helpfulState

    fun resumeHelpfulAfterLogin() {
        // Replays a vote deferred by markHelpful as helpful=true, then clears it so the vote is
        // sent at most once.
        model.pageFrom?.let {
            markHelpful(it, true)
            model.setPageFrom(null)
        }
    }

    fun emitPendingCheckout() {
        // Does nothing if handleCheckoutResult has not stored an EventInfo.
        model.eventInfo?.let {
            checkoutInfoData.value = it
        }
    }

    fun updateLoginState() {
        model.setViewer(deviceUser.isCoupangLogin())
    }

    /**
     * Requires a non-empty serial, a logged-in user and an exact match with the device user's
     * member serial.
     */
    private fun isOwnReview(memberSrl: String?): Boolean {
        return !memberSrl.isNullOrEmpty() &&
            deviceUser.isCoupangLogin() &&
            deviceUser.getMemberSrl() == memberSrl
    }

    private fun notifyReviewRefresh(bottomButtonList: List<BottomButtons>) {
        // Publishes the new labels and posts a timestamped "review.refresh" web event so other
        // listeners can reload.
        FeedImageListTransfer.instance.setLabels(bottomButtonList)
        WebEventManager.getInstance().addEvent(
            WebEvent(
                "review.refresh",
                null,
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Loads the next page, the first page, or a refreshed or filtered first page, depending on the
     * flags; cursor updates happen in doOnSuccess and UI state in subscribe, so the model is
     * current before observers react.
     */
    fun loadViewerList(
        isFirstLoad: Boolean = true,
        forceRefresh: Boolean = false,
        isRefresh: Boolean = false,
        sourceType: String? = null,
        isFromFilter: Boolean = false,
        viewerFrom: String? = null
    ) {
        // Blocks overlapping loads; callers get no queueing, the request is simply dropped.
        if (loadDisposable?.isDisposed == false) {
            return
        }
        // Refresh and filter restart from page 0; otherwise the next page follows the stored
        // current page.
        val nextPage = if (!isRefresh && !isFromFilter) {
            model.pageInfo.currentPage + 1
        } else {
            0
        }
        // The range is 0 to totalPages inclusive: with totalPages 3, currentPage 2 gives nextPage
        // 3, which passes, while currentPage 3 gives 4, which fails.
        val hasNext = nextPage in 0 until (model.pageInfo.totalPages + 1)

        // Past the last page, only a first load or forceRefresh still sends a request.
        if (!isFirstLoad && !hasNext && !forceRefresh) {
            return
        }

        // Gallery view types use the gallery use case; every other viewType uses the list use case
        // with its key-based cursors.
        loadDisposable = if (model.intentData.viewType == "galleryImage" ||
            model.intentData.viewType == "galleryVideo"
        ) {
            // When loading from a filter, sortBy is sent as null and the filter's sourceType takes
            // precedence over the stored one.
            loadMediaViewerGalleryUseCase.invoke(
                LoadMediaViewerGalleryUseCase.Params(
                    isFirstLoad = isFirstLoad,
                    nextPage = nextPage,
                    productId = model.intentData.productId?.toString(),
                    reviewId = model.intentData.reviewId?.toString(),
                    platform = model.intentData.itemId?.toString(),
                    contentItemsParam = model.mediaItems.toList(),
                    imageLinkUrl = model.intentData.imageLinkUrl,
                    addType = model.intentData.viewType,
                    sortBy = if (!isFromFilter) model.sortBy else null,
                    option = model.intentData.option,
                    initialPage = model.intentData.initialPage,
                    initialPageKey = model.intentData.initialPageKey,
                    sourceType = sourceType ?: model.sourceType,
                    isFromFilter = isFromFilter,
                    bottomButtonList = model.selectedItems.toList(),
                    ts = model.intentData.ts,
                    rootProductId = model.intentData.rootProductId,
                    isCloseAiReview = model.intentData.isAiRankedContent,
                    metaDataPageInfo = model.totalPageCount
                )
            )
                .doOnSuccess({
                    // A filter result restarts the cursors: page 0, item index 0, and sortBy and
                    // sourceType taken from this response and request.
                    if (isFromFilter) {
                        model.pageInfo.currentPage = 0
                        model.setSortBy(it.nextPageParam)
                        model.reviewItemIndex = 0
                        model.setSourceType(sourceType)
                    } else {
                        // Refreshes leave the cursors untouched; a normal page prefers server
                        // metaData, else advances the page, under the A/B flag only when the
                        // returned sort cursor changed.
                        if (!isRefresh) {
                            if (it.metaData != null) {
                                model.pageInfo.updateFrom(it.metaData)
                            } else if (CommonABTest.isAiReviewImageRankByQualityEnabled()) {
                                if (it.nextPageParam != model.sortBy) {
                                    model.pageInfo.currentPage += 1
                                }
                            } else {
                                model.pageInfo.currentPage += 1
                            }
                            // For AI-ranked content the item index is reset to this page's size
                            // instead of accumulated here.
                            if (model.intentData.isAiRankedContent) {
                                model.reviewItemIndex = it.contents.size
                            }
                            model.setSortBy(it.nextPageParam)
                        }
                    }
                    // A non-null cateCode2 is stored as the total page count and sent back as
                    // metaDataPageInfo on the next gallery request.
                    if (it.cateCode2 != null) {
                        model.setTotalPageCount(it.cateCode2)
                    }
                })
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe({
                    // An empty page emits nothing, so observers keep the previous state.
                    if (it.contents.isNotEmpty()) {
                        if (isRefresh) {
                            notifyReviewRefresh(it.bottomButtonList)
                            // A refresh emits empty contents and zero indexes after notifying
                            // listeners, rather than showing the new items.
                            viewerStateData.value = ReviewMediaViewerViewState(
                                contents = emptyList(),
                                attachmentIndex = 0,
                                commentIndex = 0,
                                bottomButtonList = it.bottomButtonList,
                                isFromFilter = false,
                                filterOptionsSDUI = null,
                                isAiRankedContent = false,
                                cateCode2 = it.cateCode2
                            )
                        } else {
                            setItems(it.contents)
                            // With the A/B flag on, the item index is not accumulated here, so
                            // paging depends on the doOnSuccess update instead.
                            if (!CommonABTest.isAiReviewImageRankByQualityEnabled()) {
                                model.reviewItemIndex += it.contents.size
                            }
                            // Filter options are passed only on the first load or a filter load;
                            // attachment and comment indexes reset to 0 after a filter.
                            viewerStateData.value = ReviewMediaViewerViewState(
                                contents = it.contents,
                                attachmentIndex = if (isFromFilter) 0 else it.attachmentOffset,
                                commentIndex = if (isFromFilter) 0 else it.position,
                                bottomButtonList = it.bottomButtonList,
                                isFromFilter = isFromFilter,
                                filterOptionsSDUI = if (isFirstLoad || isFromFilter) it.filterOptionsSDUI else null,
                                isAiRankedContent = model.intentData.isAiRankedContent,
                                cateCode2 = it.cateCode2
                            )
                        }
                    }
                }, {
                    toastStateData.value = it.errorToEvent(quotaExceededToastRequired = true)
                })
        } else {
            // The list path passes the stored review id as a cursor only for normal paging;
            // refresh and filter start without it.
            loadReviewListUseCase.invoke(
                LoadMediaViewerListUseCase.Params(
                    isFirstLoad = isFirstLoad,
                    nextPage = nextPage,
                    reviewId = if (!isRefresh && !isFromFilter) model.selectedReviewId else null,
                    initialPage = model.intentData.productId?.toString(),
                    initialPageKey = model.intentData.reviewId?.toString(),
                    initialPlatformKey = model.intentData.itemId?.toString(),
                    imageLinkUrl = model.intentData.rootProductId,
                    addType = model.intentData.addType,
                    deeplink = model.intentData.deeplink,
                    attachmentOffset = model.attachmentOffset,
                    viewerFrom = viewerFrom ?: model.viewerFrom,
                    resolutionLevel = model.intentData.resolutionLevel,
                    option = model.intentData.option,
                    initialPage2Key = model.intentData.initialPage,
                    sourceType = sourceType ?: model.sourceType,
                    ts = model.intentData.ts
                )
            )
                .doOnSuccess({
                    // Non-refresh results advance the key-based cursors: review id, attachment
                    // offset and viewer source, all taken from the response.
                    if (!isRefresh) {
                        model.pageInfo.updateFrom(it.metaData)

                        // Without metaData, the page number advances only under the A/B flag and
                        // only when the server returned a different review key than the one sent.
                        if (it.metaData == null) {
                            if (!model.selectedReviewId.isNullOrBlank() &&
                                model.selectedReviewId != it.nextPageKey &&
                                CommonABTest.isAiReviewImageRankByQualityEnabled()
                            ) {
                                model.pageInfo.currentPage += 1
                            }
                        }
                        model.setSelectedReviewId(it.nextPageKey)
                        model.setAttachmentOffset(it.lastAttachmentOffset.toLong())
                        model.setViewerFrom(it.viewerExtraParam)
                    }
                    // A filter load resets page and item index after the cursor updates above and
                    // keeps the filter's sourceType.
                    if (isFromFilter) {
                        model.pageInfo.currentPage = 0
                        model.reviewItemIndex = 0
                        model.setSourceType(sourceType)
                    }
                })
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe({
                    if (it.contents.isNotEmpty()) {
                        if (isRefresh) {
                            notifyReviewRefresh(it.bottomButtonList)
                            viewerStateData.value = ReviewMediaViewerViewState(
                                contents = emptyList(),
                                attachmentIndex = 0,
                                commentIndex = 0,
                                bottomButtonList = it.bottomButtonList,
                                isFromFilter = false,
                                filterOptionsSDUI = null,
                                isAiRankedContent = it.isAiRankedContent,
                                cateCode2 = it.cateCode2
                            )
                        } else {
                            setItems(it.contents)
                            // Unlike the gallery path, the item index here always grows by the
                            // page size.
                            model.reviewItemIndex += it.contents.size
                            viewerStateData.value = ReviewMediaViewerViewState(
                                contents = it.contents,
                                attachmentIndex = if (isFromFilter) 0 else it.attachmentOffset,
                                commentIndex = if (isFromFilter) 0 else it.position,
                                bottomButtonList = it.bottomButtonList,
                                isFromFilter = isFromFilter,
                                filterOptionsSDUI = if (isFirstLoad || isFromFilter) it.filterOptionsSDUI else null,
                                isAiRankedContent = it.isAiRankedContent,
                                cateCode2 = it.cateCode2
                            )
                        }
                    } else if (it.continueLoading == true) {
                        // An empty page flagged continueLoading immediately asks for the next one
                        // with forceRefresh, which skips the hasNext check but not the in-flight
                        // guard.
                        loadViewerList(
                            isFirstLoad = false,
                            forceRefresh = true,
                            isRefresh = false,
                            sourceType = null,
                            isFromFilter = false,
                            viewerFrom = null
                        )
                    }
                }, {
                    toastStateData.value = it.errorToEvent(quotaExceededToastRequired = true)
                })
        }
    }
}
