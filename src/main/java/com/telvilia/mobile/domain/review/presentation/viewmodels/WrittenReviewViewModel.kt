/*
 * Drives the screen that lists the reviews a user has written: public methods start requests
 * through use cases, and the results come back on the matching subscribe streams set up in init.
 * Those streams become one-shot ViewEvents or router states pushed to reviewRouterStream. The load
 * methods only handle failure, usually with a toast, because success data arrives through the
 * subscriptions. Shared state lives in WrittenReviewModel: the login flag, the selected review,
 * page info and the scroll total. logger and navigator are lateinit, so they must be assigned
 * before any method or callback that reads them runs.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import autodispose2.AutoDispose.autoDisposable
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.ReviewListLoadSingleReviewUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.domain.usecase.singlereview.SubscribeSingleReviewUseCase
import com.telvilia.mobile.domain.review.domain.usecase.writtenreview.LoadWrittenReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.writtenreview.SubscribeWrittenReviewListUseCase
import com.telvilia.mobile.domain.review.dto.ReviewListInfoVO
import com.telvilia.mobile.domain.review.dto.ReviewerReviewListVO
import com.telvilia.mobile.domain.review.monitoring.logger.WrittenReviewLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.model.WrittenReviewModel
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.foundation.util.BasicNameValuePair
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.math.abs

/**
 * Load use cases are kept as fields for later calls, while subscribe use cases are used only in
 * init. Every subscription is bound through autoDisposable(scopeProvider), so it ends with the
 * view model's scope.
 */
@HiltViewModel
class WrittenReviewViewModel(
    private val deviceUser: DeviceUser,
    private val model: WrittenReviewModel,
    //Use Cases
    private val loadSingleReviewUseCase: ReviewListLoadSingleReviewUseCase,
    subscribeSingleReviewUseCase: SubscribeSingleReviewUseCase,
    private val loadWrittenReviewListUseCase: LoadWrittenReviewListUseCase,
    subscribeWrittenReviewListUseCase: SubscribeWrittenReviewListUseCase,
    private val loadReviewHelpfulItemUseCase: LoadReviewHelpfulItemUseCase,
    subscribeReviewHelpfulItemUseCase: SubscribeReviewHelpfulItemUseCase,
    private val updateCoupangSrlUseCase: UpdateCoupangSrlUseCase,
    subscribeCoupangSrlUseCase: SubscribeCoupangSrlUseCase,
    //Mapper
    private val reviewRouterStateMapper: ReviewRouterStateMapper

) : AutoDisposeViewModel() {

    /**
     * Assigned from outside; reading it before assignment throws
     * UninitializedPropertyAccessException, and most public methods and loadPage read it.
     */
    lateinit var logger: WrittenReviewLogger
    lateinit var navigator: ReviewNavigator
    /**
     * Called with a mapped router state to emit navigation, and with no argument to get the source
     * that liveData is built from.
     */
    private val reviewRouterStream = ReviewRouterStream()

    val liveData = toLiveData(reviewRouterStream())

    // UI 자체를 스트림으로 업데이트 하지 않고, Event를 보냄.
    private val events = MutableLiveEvent<WrittenReviewViewModel.ViewEvent>()
    /**
     * Exposed as the read-only type so observers can receive events but cannot emit them.
     */
    val liveEvent: LiveEvent<WrittenReviewViewModel.ViewEvent>
        get() = events

    init {
        model.position = 100
        // Each view model starts from a fresh PageInfo, which the list subscription then updates
        // in place.
        model.pageInfo = PageInfo()

        // A positive productId opens product detail, preferring the review item stored by
        // onReviewClick. Otherwise, for example with productId 0, the coupangSrl opens the detail
        // screen directly.
        subscribeCoupangSrlUseCase(VoidRequest).to(autoDisposable(scopeProvider)).subscribe {
            when {
                it.productId > 0 -> {
                    if (model.selectedReviewItem != null) {
                        reviewRouterStream(reviewRouterStateMapper.mapMoveToProductDetailActivityBySelectedReviewItem(it.divisionType, model.selectedReviewItem!!))
                    } else {
                        reviewRouterStream(reviewRouterStateMapper.mapMoveToProductDetailActivityByDivisionType(it.divisionType, it.productId, it.vendorItemPackageId))
                    }
                }
                else -> navigator.toCoupangDetailActivity(it.coupangSrl.toString())
            }
            // The selection is cleared after every emission, so a later update that did not come
            // from a review click cannot reuse a stale item.
            model.selectedReviewItem = null
        }

        // doOnNext runs before subscribe, so an error toast comes first, and the update event is
        // still sent even when the payload is flagged as an error.
        subscribeSingleReviewUseCase(VoidRequest)
                .doOnNext { vo ->
                    showReviewError(vo)
                }
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    events.setEvent((ViewEvent.UpdateSingleItem(it.reviewId.toString(), it)))
                }

        subscribeWrittenReviewListUseCase(VoidRequest)
                .doOnNext { vo ->
                    showReviewError(vo)
                }
                .to(autoDisposable(scopeProvider))
                .subscribe{ vo ->
                    val list: ArrayList<ReviewContentVO> = ArrayList()
                    // extractReviews fills list with the page content and returns the container
                    // whose metadata drives paging.
                    val content = extractReviews(vo, list)
                    model.pageInfo.updateFrom(content.metadata)

                    // pageInfo is the same object that updateFrom just changed, so the receiver
                    // sees the new paging state together with this page's number.
                    events.setEvent(ViewEvent.UpdateReviewList(model.pageInfo, content.metadata.currentPage, list))
                }


        subscribeReviewHelpfulItemUseCase(VoidRequest).doOnNext { vo ->
            showReviewError(vo)
        }.to(autoDisposable(scopeProvider)).subscribe {

            events.setEvent(ViewEvent.UpdateHelpfulInfo(it))

            // UpdateHelpfulInfo is always sent; a second toast follows only when a score text is
            // present.
            if (!it.gainedScoreText.isNullOrEmpty()) {
                events.setEvent(ViewEvent.ShowToast(it.gainedScoreText!!))
            }
        }
    }

    /**
     * Used as the error handler for loads: it stops the swipe refresh indicator before showing the
     * failure toast.
     */
    private fun showLoadFailToast() {
        events.setEvent(ViewEvent.ChangeLoadingSwipe(false))
        events.setEvent(ViewEvent.ShowToast(ReviewCommon.getString(com.telvilia.mobile.commonui.R.string.temporary_load_fail)))
    }

    /**
     * Nothing is shown when errorInfo is null, when the flag is false, or when the message is
     * empty.
     */
    private fun showReviewError(vo: JsonReviewErrorInfoVO) {
        if (vo.errorInfo?.isHasError == true) {
            val errorMessage = vo.errorInfo?.errorMessage
            if (!errorMessage.isNullOrEmpty()) {
                events.setEvent(ViewEvent.ShowToast(errorMessage))
            }
        }
    }

    private fun extractReviews(vo: ReviewerReviewListVO, list: MutableList<ReviewContentVO>): ReviewListInfoVO {
        val reviews = vo.reviews

        list.addAll(reviews.content)

        return reviews
    }

    /**
     * Only the failure path is handled here; the page data arrives through the list subscription
     * in init. For example, loadPage(2, true) shows the dialog and leaves the swipe indicator
     * alone, while loadPage() hides both.
     */
    fun loadPage(pageIndex: Int = 0, showLoading: Boolean = false) {
        if (!showLoading)
            events.setEvent(ViewEvent.ChangeLoadingSwipe(false))

        events.setEvent(ViewEvent.ChangeLoadingDialogVisibility(showLoading))

        // Needs logger to be assigned already, because its interceptor list is passed with the
        // request.
        loadWrittenReviewListUseCase(LoadWrittenReviewListUseCase.Params(pageIndex, logger.interceptorList)).to(autoDisposable(scopeProvider)).subscribe({

        }, {
            showLoadFailToast()
        })
    }


    fun logSummitTTI() {
        logger.logSummitTTILogger()
    }

    /**
     * The productId is stored in reviewText so loadHelpfulItem can log it. Without login, the
     * reviewId and choice go to the login screen instead.
     */
    fun onHelpfulClick(productId: String, reviewId: String, isUseful: Boolean) {
        model.reviewText = productId

        if (model.isLoaded) {
            loadHelpfulItem(reviewId, isUseful)
        } else
            navigator.toHelpfulLoginActivity(reviewId, isUseful)
    }

    /**
     * An empty review id is ignored. The login check comes before logging, so clicks from
     * logged-out users are not logged as edits. The feedback screen is used only when useFeedback
     * is true and the text is not blank.
     */
    fun onEditClick(productId: String?, vendorItemId: String?, category: String?, reviewId: String?, showMediaTab: Boolean, feedbackText: String?, entryPageName: String, useFeedback: Boolean) {
        if (reviewId.isNullOrEmpty())
            return

        if (!model.isLoaded) {
            navigator.toLoginActivity()
            return
        }

        logger.logOnclickEditReview(productId, vendorItemId, category, reviewId)

        if (useFeedback && !feedbackText.isNullOrBlank()) {
            navigator.toCustomerFeedbackActivityForEdit("CLOSE", reviewId, feedbackText, entryPageName, null)
        } else {
            navigator.toReviewModifyActivity(productId, reviewId, showMediaTab, vendorItemId, false)
        }
    }

    /**
     * The selection is stored before the null check, so a null click clears it. The srl
     * subscription in init later consumes the stored item.
     */
    fun onReviewClick(vo: ReviewContentVO?) {
        model.selectedReviewItem = vo

        if (vo == null)
            return

        updateCoupangSrl(vo.productId.toString(), vo.vendorItemId.toString())

        // A negative productId still triggers the srl update, but nothing is logged.
        if (vo.productId >= 0) {
            logger.logOnClickProduct(vo.productId.toString(), vo.vendorItemId.toString(), vo.reviewId.toString())
        }
    }

    /**
     * The argument is the review id, sent to the report page as the reviewId pair; it is also
     * passed to login so the report can resume.
     */
    fun onReportClick(argument: String?) {
        if (argument.isNullOrEmpty())
            return

        if (!model.isLoaded) {
            navigator.toLoginActivity("reportPage", argument)
            return
        }

        val list = ArrayList<BasicNameValuePair>()
        list.add(BasicNameValuePair("reviewId", argument))

        reviewRouterStream(reviewRouterStateMapper.mapMoveToReviewWebViewActivity(ReviewCommon.getString(com.telvilia.mobile.domain.review.R.string.report_review), "/m/report/reviews", list))

        logger.logOnClickReport()
    }

    /**
     * The scroll total accumulates in either direction. For example, +600 then +500 gives 1100,
     * which sends the show event and resets the total to 0. -1000 does the same.
     */
    fun onScrolled(dY: Int) {
        model.status = model.status + dY
        if (abs(model.status) >= 1000) {
            events.setEvent(ViewEvent.ChangeTopButtonVisibility(true))
            model.status = 0
        }
    }

    fun logGhostImpression(ghostLogging: LoggingVO) {
        logger.logGhostLogImpression(ghostLogging)
    }

    /**
     * Empty or null batches are not forwarded to the logger.
     */
    fun onItemsVisible(adapter: ReviewListAdapter?, list: List<Any?>?) {
        if (list.isNullOrEmpty())
            return

        logger.trackVisibleItems(adapter, list, model.pageInfo)
    }

    /**
     * isLoaded gates the helpful, edit and report flows, so it should be refreshed before those
     * clicks are handled.
     */
    fun updateLoginState() {
        model.isLoaded = deviceUser.isCoupangLogin
    }

    fun logOnActivityCreated() {
        logger.logViewCreatedTTILogger()
    }

    fun logOnStop() {
        logger.logStopTTILogger()
    }

    /**
     * Without a vendorItemId the product detail opens at once. Otherwise the use case runs, and
     * its result navigates through the srl subscription in init.
     */
    fun updateCoupangSrl(productId: String?, vendorItemId: String?) {
        if (vendorItemId.isNullOrEmpty()) {
            navigator.toProductDetailActivity(productId)
            return
        }

        updateCoupangSrlUseCase(UpdateCoupangSrlUseCase.Params(vendorItemId, emptyList())).to(autoDisposable(scopeProvider)).subscribe({

        }, {
            events.setEvent(ViewEvent.ShowToast(ReviewCommon.getString(R.string.temporary_load_fail)))
        })
    }

    fun openCaptionImageDetail(position: Int, reviewAttachmentInfoList: List<Any>) {
        navigator.toCaptionImageDetailActivity(position, reviewAttachmentInfoList)
    }

    fun openMediaPlayer(mediaUrl: String?, autoPlay: Boolean, thumbnailUrl: String?) {
        navigator.toReviewMediaSimplePlayerActivity(mediaUrl, autoPlay, thumbnailUrl)
    }

    /**
     * The click is logged right after the request is subscribed, whatever its outcome. The logged
     * value is whatever onHelpfulClick last stored in reviewText.
     */
    fun loadHelpfulItem(reviewId: String, isUseful: Boolean) {
        loadReviewHelpfulItemUseCase(LoadReviewHelpfulItemUseCase.Params(reviewId, isUseful)).to(autoDisposable(scopeProvider)).subscribe({

        }, {
            showLoadFailToast()
        })

        logger.logOnClickHelpful(model.reviewText, reviewId, isUseful)
    }

    fun loadSingleReview(reviewId: String?) {
        // The page name is fixed, and the loaded review arrives through the single review
        // subscription as UpdateSingleItem.
        loadSingleReviewUseCase(ReviewListLoadSingleReviewUseCase.Params(reviewId, pageName = "writtenReview")).to(autoDisposable(scopeProvider)).subscribe( {

        }, {
            showLoadFailToast()
        })
    }


    /**
     * Being sealed lets observers handle every event in an exhaustive when.
     */
    sealed interface ViewEvent {
        /**
         * key holds the reviewId as text, and data holds the whole payload.
         */
        data class UpdateSingleItem(val key: String?, val data: Any?): ViewEvent
        data class UpdateReviewList(val pageInfo: PageInfo, val currentPage: Int, val itemList: List<ReviewContentVO>): ViewEvent
        data class UpdateHelpfulInfo(val reviewHelpfulVO: ReviewHelpfulVO): ViewEvent
        data class ShowToast(val message: String): ViewEvent
        data class ChangeLoadingSwipe(val refresh: Boolean): ViewEvent
        data class ChangeLoadingDialogVisibility(val isVisible: Boolean): ViewEvent
        data class ChangeTopButtonVisibility(val isVisible: Boolean): ViewEvent
    }
}
