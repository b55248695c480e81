/*
 * Drives a review detail screen by turning use-case streams into LiveData for the view. The
 * constructor subscribes once to each result stream, all bound to the lifecycle scope. The public
 * click and load methods then fire requests whose success callbacks do nothing, because the
 * results come back through those same streams. Navigation goes out as events on `routerStream`,
 * which `routerEvents` exposes. Many actions depend on `model.isLoaded`, which only
 * `updateLoginState` refreshes. Logging runs only after `setLogger` has been called.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.advertising.dto.AdRequestVO
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadAdvertisementUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadSellerHelpfulInfoUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailWithAdUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewStayTimeUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeSellerHelpfulInfoUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.model.ReviewDetailModelV2
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewDetailActivityResult
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.presentation.viewstate.errorToEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.helpfulResultEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.toContentListChange
import com.telvilia.mobile.domain.review.presentation.viewstate.toWithAdListChange
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.foundation.util.BasicNameValuePair
import com.telvilia.mobile.foundation.util.L

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ReviewDetailViewModel @Inject constructor(
        private val loadReviewDetailUseCase: LoadReviewDetailUseCase,
        subscribeReviewDetailUseCase: SubscribeReviewDetailUseCase,
        subscribeReviewDetailWithAdUseCase: SubscribeReviewDetailWithAdUseCase,
        private val loadAdvertisementUseCase: LoadAdvertisementUseCase,
        private val loadReviewHelpfulItemUseCase: LoadReviewHelpfulItemUseCase,
        subscribeReviewHelpfulItemUseCase: SubscribeReviewHelpfulItemUseCase,
        private val loadSellerHelpfulInfoUseCase: LoadSellerHelpfulInfoUseCase,
        subscribeSellerHelpfulInfoUseCase: SubscribeSellerHelpfulInfoUseCase,
        private val subscribeReviewStayTimeUseCase: SubscribeReviewStayTimeUseCase,
        private val updateCoupangSrlUseCase: UpdateCoupangSrlUseCase,
        subscribeCoupangSrlUseCase: SubscribeCoupangSrlUseCase,
        private val reviewRouterStateMapper: ReviewRouterStateMapper,
        private val deviceUser: DeviceUser,
        private val model: ReviewDetailModelV2) : AutoDisposeViewModel() {
    /**
     * Stays null until `setLogger` runs, and every use goes through `?.`, so actions taken before
     * then are not logged, and `loadInterceptors` passes a null interceptor list.
     */
    private var logger: ReviewDetailLogger? = null
    private val _contentList = MutableLiveData<@JvmSuppressWildcards Any>()
    val contentList: LiveData<@JvmSuppressWildcards Any> = _contentList
    private val _contentWithAd = MutableLiveData<@JvmSuppressWildcards Any>()
    val contentWithAd: LiveData<@JvmSuppressWildcards Any> = _contentWithAd
    private val _advertisement = MutableLiveData<@JvmSuppressWildcards DynamicTemplateEntity>()
    val advertisement: LiveData<@JvmSuppressWildcards DynamicTemplateEntity> = _advertisement
    private val _topButtonVisibility = MutableLiveData<@JvmSuppressWildcards Event<ChangeTopButtonVisibility>>()
    val topButtonVisibility: LiveData<@JvmSuppressWildcards Event<ChangeTopButtonVisibility>> = _topButtonVisibility
    private val _activityResult = MutableLiveData<@JvmSuppressWildcards ReviewDetailActivityResult>()
    val activityResult: LiveData<@JvmSuppressWildcards ReviewDetailActivityResult> = _activityResult
    /**
     * Calling `routerStream(event)` pushes a navigation event, and `routerEvents` is the LiveData
     * form of that same stream that the view observes.
     */
    private val routerStream = ReviewRouterStream()
    val routerEvents = routerStream().toLiveData()
    private val _toast = MutableLiveData<@JvmSuppressWildcards Any>()
    val toast: LiveData<@JvmSuppressWildcards Any> = _toast

    init {
        // Resets the shared model for this screen: a fixed position and a fresh `PageInfo`, before
        // any stream can emit.
        model.position = 100
        model.pageInfo = PageInfo()

        // Each subscription in this block lives until the lifecycle scope ends, and its errors are
        // only logged at debug level. Under RxJava, an error ends that subscription, so later
        // results on the same stream are no longer delivered.
        subscribeReviewDetailUseCase(VoidRequest).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe({ reviewContentVO: ReviewContentVO -> _contentList.setValue(reviewContentVO.toContentListChange()) }, { throwable: Throwable -> L.d(throwable.javaClass.simpleName, throwable) })

        subscribeReviewDetailWithAdUseCase(VoidRequest).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe({ reviewWithAdVO: ReviewContentWithAdVO -> _contentWithAd.setValue(reviewWithAdVO.toWithAdListChange()) }, { throwable: Throwable -> L.d(throwable.javaClass.simpleName, throwable) })

        // Receives the result of the srl update started by `openProductDetail` and turns it into a
        // navigation event.
        subscribeCoupangSrlUseCase(VoidRequest).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe({ coupangSrlVO: CoupangSrlVO ->
            val event: Event<ReviewRouterEvent>
            val productId = coupangSrlVO.productId
            // A positive product id routes to product detail, and anything else uses the srl
            // route. For example, productId 0 with srl 12 gives the srl route with "12".
            if (productId > 0) {
                val content = model.content
                // `model.content` is the review item saved by `onClickProduct`. When it is
                // present, the route is built from that item; otherwise it is built from the ids
                // in the result.
                event = if (content != null) {
                    reviewRouterStateMapper.mapMoveToProductDetailActivityBySelectedReviewItem(coupangSrlVO.divisionType, content)
                } else {
                    reviewRouterStateMapper.mapMoveToProductDetailActivityByDivisionType(coupangSrlVO.divisionType, productId, coupangSrlVO.vendorItemPackageId)
                }
            } else event = reviewRouterStateMapper.mapMoveToCoupangDetailActivityWithSrl(coupangSrlVO.coupangSrl.toString())
            // Clears the saved item before routing, so a later emission not started from a product
            // click cannot reuse an old selection.
            model.content = null
            routerStream(event)
        }, { throwable: Throwable -> L.d(throwable.javaClass.simpleName, throwable) })

        // Seller helpful results only produce a toast, with no activity result.
        subscribeSellerHelpfulInfoUseCase(VoidRequest).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe({ vo: ReviewHelpfulVO -> _toast.setValue(vo.helpfulResultEvent()) }, { throwable: Throwable -> L.d(throwable.javaClass.simpleName, throwable) })

        subscribeReviewHelpfulItemUseCase(VoidRequest).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe({ vo: ReviewHelpfulVO ->
            _toast.setValue(vo.helpfulResultEvent())
            // Reports the change back with the review id and item position from the intent data,
            // so the calling screen can find the item it opened.
            _activityResult.setValue(ReviewDetailActivityResult(ReviewActivityResult.REVIEW_HELPFUL_MODIFIED, model.intentDetailData.reviewId, model.intentDetailData.itemPosition))
        }, { throwable: Throwable -> L.d(throwable.javaClass.simpleName, throwable) })
    }

    /**
     * Left empty because the loaded detail arrives through the review detail stream subscribed in
     * `init`.
     */
    private fun onLoadComplete() {}

    private fun onSellerHelpfulComplete() {}

    private fun onHelpfulItemComplete() {}

    /**
     * Receives the product id and, from `onClickProduct`, the vendor item id as `coupangSrl`. An
     * empty value routes directly by product id. Otherwise it runs the update, whose result
     * reaches the srl subscription in `init`, which then routes.
     */
    private fun openProductDetail(productId: String, coupangSrl: String) {
        if (coupangSrl.isEmpty()) {
            routerStream(reviewRouterStateMapper.mapMoveToProductDetailActivityByProductId(productId))
        } else {
            // This success callback does nothing, and a failure shows a toast.
            updateCoupangSrlUseCase(UpdateCoupangSrlUseCase.Params(coupangSrl, emptyList())).subscribe({ onUpdateComplete() }, { throwable: Throwable ->
                _toast.setValue(errorToEvent(throwable, showToast = true)) })
        }
    }

    private fun onUpdateComplete() {}
    /**
     * Resets paging first, so the load starts from a fresh page state. A load error is turned into
     * an event that asks for the empty view.
     */
    fun loadInterceptors() {
        model.pageInfo = PageInfo()
        loadReviewDetailUseCase(logger?.interceptorList).to(AutoDispose.autoDisposable<Any>(getLifecycleScopeProvider())).subscribe({ onLoadComplete() }, { throwable: Throwable -> _toast.setValue(errorToEvent(throwable, showEmptyView = true)) })
    }

    fun onClickHelpful(reviewId: String?, sellerReviewId: String?, useful: Boolean) {
        // The seller id is logged when it is non-zero text, otherwise the review id, and an empty
        // string when that is null too.
        logger?.logOnClickHelpful((if (ReviewCommon.isNonZeroText(sellerReviewId)) sellerReviewId else reviewId) ?: "", useful)
        // The seller review takes precedence when its id is non-empty and not "0". For example,
        // sellerReviewId "0" with reviewId "55" takes the review path. The review path only checks
        // for empty, so a review id of "0" is still sent. If both ids are null or empty, nothing
        // is requested.
        if (!sellerReviewId.isNullOrEmpty() && sellerReviewId != "0") {
            val request = LoadSellerHelpfulInfoUseCase.Params(sellerReviewId, useful)
            // A failure here shows a toast with the throwable's own message, while review-path
            // errors use the default mapping.
            loadSellerHelpfulInfoUseCase(request).to(AutoDispose.autoDisposable<Any>(getLifecycleScopeProvider())).subscribe({ onSellerHelpfulComplete() }, { throwable: Throwable -> _toast.setValue(errorToEvent(throwable, showToast = true, message = throwable.message)) })
        } else if (!reviewId.isNullOrEmpty()) {
            val vo = LoadReviewHelpfulItemUseCase.Params(reviewId, useful)
            loadReviewHelpfulItemUseCase(vo).to(AutoDispose.autoDisposable<Any>(getLifecycleScopeProvider())).subscribe({ onHelpfulItemComplete() }, { throwable: Throwable -> _toast.setValue(errorToEvent(throwable)) })
        }
    }

    fun onClickPdpContent() {
        // Logs only when the screen was opened with source type "pdpContent", and does nothing
        // else.
        if ("pdpContent" == model.intentDetailData.sourceType) {
            logger?.logOnClickPdpContent()
        }
    }

    fun onClickReviewer(reviewerName: String?, memberSrl: String?) {
        // The reviewer is the current user: login is needed to open the user's own reviewer page,
        // and other reviewers open their public page. The early return skips the click log.
        if (ReviewCommon.isOwnMemberSrl(memberSrl)) {
            if (!model.isLoaded) {
                routerStream(reviewRouterStateMapper.mapMoveToLoginActivity())
                return
            }
            routerStream(reviewRouterStateMapper.mapMoveToMyReviewerActivity())
        } else {
            routerStream(reviewRouterStateMapper.mapMoveToReviewerPageActivity(reviewerName, memberSrl))
        }
        logger?.logOnClickReviewer(memberSrl ?: "")
    }

    fun onClickReviewerV2(reviewerName: String?, isSellerReview: Boolean?, productId: Long?, vendorItemId: Long?) {
        // A null flag counts as false. A seller review is routed like the own-member case in
        // `onClickReviewer`, and the click is logged with an empty id.
        val isSellerReviewValue = isSellerReview ?: false
        if (isSellerReviewValue) {
            if (!model.isLoaded) {
                routerStream(reviewRouterStateMapper.mapMoveToLoginActivity())
                return
            }
            routerStream(reviewRouterStateMapper.mapMoveToMyReviewerActivity())
        } else {
            routerStream(reviewRouterStateMapper.mapMoveToReviewerPageActivityV2(reviewerName, isSellerReviewValue, productId, vendorItemId))
        }
        logger?.logOnClickReviewer("")
    }

    fun postActivityResult(result: ReviewActivityResult?) {
        // Pairs the result with the review id and item position from the intent data, the same
        // shape as the helpful result in `init`.
        _activityResult.setValue(ReviewDetailActivityResult(result, model.intentDetailData.reviewId, model.intentDetailData.itemPosition))
    }

    fun onClickHelpfulWithLogin(reviewId: String?, sellerReviewId: String?, useful: Boolean) {
        // Without login, it routes to a helpful-specific login and passes on the id and vote,
        // using the same seller-first id choice as the helpful log.
        if (model.isLoaded) onClickHelpful(reviewId, sellerReviewId, useful) else {
            val reviewIdValue = if (ReviewCommon.isNonZeroText(sellerReviewId)) sellerReviewId else reviewId
            routerStream(reviewRouterStateMapper.mapMoveToHelpfulLoginActivity(reviewIdValue, useful))
        }
    }

    fun onClickReviewDetail(productId: String?, reviewId: String?, vendorItemId: String?) {
        // Does nothing unless the vendor item id is non-zero text and the review id is non-empty.
        if (ReviewCommon.isNonZeroText(vendorItemId) && !reviewId.isNullOrEmpty()) {
            if (!model.isLoaded) {
                routerStream(reviewRouterStateMapper.mapMoveToLoginActivity())
                return
            }
            // Uses the product id from the intent data when the given one is not non-zero text.
            val productIdValue = if (ReviewCommon.isNonZeroText(productId)) productId else model.intentDetailData.productId
            routerStream(reviewRouterStateMapper.mapMoveToReviewDetailActivity(productIdValue, reviewId, false, vendorItemId))
        }
    }

    fun onClickProduct(vo: ReviewContentVO?) {
        // Stores the item before the null check, so a null click also clears any earlier selection
        // that the srl subscription would otherwise use.
        model.content = vo
        // For a null item, Kotlin's `toString` on null yields "null", so the log still runs with
        // those strings.
        logger?.logOnClickProduct(vo?.productId.toString(), vo?.vendorItemId.toString(), vo?.reviewId.toString())

        // Stops here for a null item, so nothing is opened after the log.
        vo ?: return
        openProductDetail(vo.productId.toString(), vo.vendorItemId.toString())
    }

    fun onClickMyReview() {
        if (!model.isLoaded) {
            // Not logged in: routes to login with back type "writtenReview". The dialog-confirm
            // log runs only on the logged-in path.
            routerStream(reviewRouterStateMapper.mapMoveToLoginActivityWithBackType("writtenReview"))
        } else {
            routerStream(reviewRouterStateMapper.mapMoveToMyReviewerActivity())
            logger?.logOnClickDialogConfirm()
        }
    }

    fun onScroll(scroll: Int) {
        // Show the top button once the accumulated scroll distance reaches the threshold, then start counting again.
        model.status += scroll
        // Uses the absolute value, so upward scrolling triggers it too. For example, 400 + 400 +
        // 300 = 1100, which emits the event and resets the count to 0. This method only ever emits
        // visible (true).
        if (Math.abs(model.status) < 1000) return
        _topButtonVisibility.setValue(Event(ChangeTopButtonVisibility(true)))
        model.status = 0
    }

    fun onClickReport(reviewId: String?, sellerReviewId: String?) {
        // Same precedence as helpful: the seller id wins unless it is empty or "0". Each branch
        // builds a one-pair parameter list for its own report path.
        if (!sellerReviewId.isNullOrEmpty() && sellerReviewId != "0") {
            if (!model.isLoaded) {
                // Passes the id with the login route, and the return skips the report log.
                routerStream(reviewRouterStateMapper.mapMoveToLoginActivityWithReviewId("reportPage", sellerReviewId))
                return
            }
            val params = ArrayList<BasicNameValuePair>()
            params.add(BasicNameValuePair("sellerReviewId", sellerReviewId))
            routerStream(reviewRouterStateMapper.mapMoveToReviewWebViewActivity(ReviewCommon.getString(R.string.report_review), "/m/report/sellerReviews", params))
        } else if (!reviewId.isNullOrEmpty() && reviewId != "0") {
            if (!model.isLoaded) {
                routerStream(reviewRouterStateMapper.mapMoveToLoginActivityWithReviewId("reportPage", reviewId))
                return
            }
            val params = ArrayList<BasicNameValuePair>()
            params.add(BasicNameValuePair("reviewId", reviewId))
            routerStream(reviewRouterStateMapper.mapMoveToReviewWebViewActivity(ReviewCommon.getString(R.string.report_review), "/m/report/reviews", params))
        }
        // Also runs when neither id is usable and nothing was routed.
        logger?.logOnClickReport()
    }

    fun onStop() {
        logger?.logOnStop()
        // Each call adds a subscription that lasts until the lifecycle scope ends and logs every
        // stay-time value it receives.
        subscribeReviewStayTimeUseCase(VoidRequest).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe { reviewStayTimeVO: ReviewStayTimeVO -> logger?.logOnStayTime(reviewStayTimeVO) }
    }

    fun setLogger(logger: ReviewDetailLogger) {
        this.logger = logger
    }

    fun updateLoginState() {
        // Copies the current login state into the model. Every login-gated action reads only this
        // copy, so it stays stale until this method is called again.
        model.isLoaded = deviceUser.isCoupangLogin
    }

    fun loadAdvertisement(adRequestVO: AdRequestVO) {
        // Impressions are logged before the entity is published. Errors are ignored, so
        // `advertisement` keeps its previous value.
        loadAdvertisementUseCase(adRequestVO).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe({ data: DynamicTemplateEntity ->
            logger?.doAdzerkImpressionTracking(data.adLogList)
            _advertisement.setValue(data)
        }) { _: Throwable -> }
    }
}
