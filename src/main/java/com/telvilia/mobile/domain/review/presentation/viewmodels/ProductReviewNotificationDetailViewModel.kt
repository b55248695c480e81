/*
 * Backs a review detail screen. Its init block subscribes, for the ViewModel's lifetime, to four
 * use-case streams. These write review content and stay time into the shared model, and a
 * ReviewContentVO stream is exposed through getResultLiveData. Navigation goes two ways: screen
 * routes are pushed into routerStream and reach the UI through getRouterState, while login,
 * reviewer, image and media screens are opened directly through the navigator. setNavigator and
 * setNetworkProgressHandler must be called before any method that uses those lateinit fields, or
 * the access throws UninitializedPropertyAccessException. selectReview stores the chosen review in
 * the model, and the Coupang-serial subscriber reads that review and then clears it.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailWithAdUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewStayTimeUseCase
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogInteractor
import com.telvilia.mobile.domain.review.presentation.model.ProductReviewNotificationDetailModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ProductReviewNotificationDetailViewModel @Inject constructor(
    private val model: ProductReviewNotificationDetailModel,
    private val loadReviewDetailUseCase: LoadReviewDetailUseCase,
    subscribeReviewDetailUseCase: SubscribeReviewDetailUseCase,
    subscribeReviewDetailWithAdUseCase: SubscribeReviewDetailWithAdUseCase,
    private val updateCoupangSrlUseCase: UpdateCoupangSrlUseCase,
    subscribeReviewStayTimeUseCase: SubscribeReviewStayTimeUseCase,
    subscribeCoupangSrlUseCase: SubscribeCoupangSrlUseCase,
    private val routerStateMapper: ReviewRouterStateMapper,
    private val deviceUser: DeviceUser,
    private val logger: ReviewDetailLogInteractor,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : AutoDisposeViewModel() {

    /**
     * Set by the host through setNetworkProgressHandler; deleteReview reads it.
     */
    private lateinit var networkProgressHandler: NetworkProgressHandler
    /**
     * Set through setNavigator; requireLogin and the open/navigate methods read it.
     */
    private lateinit var navigator: ReviewNavigator

    /**
     * Fires Unit when the update or delete use case fails, so observers can react to the error.
     */
    private val event = MutableLiveEvent<Any>()
    private val resultLiveData = MutableLiveData<ReviewContentVO>()
    private val routerStream = ReviewRouterStream()
    /**
     * Each route passed to routerStream(...) is emitted to observers of getRouterState.
     */
    private val routerState: LiveData<Any> = routerStream().toLiveData()

    init {
        subscribeReviewDetailUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // The model copy is kept for later reads, and the LiveData copy updates the
                    // screen.
                    model.reviewContent = it
                    resultLiveData.value = it
                },
                {
                    crashlyticsWrapper.logException(it)
                }
            )

        subscribeReviewDetailWithAdUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // The model is overwritten even when productReview is null, but the LiveData
                    // only changes for non-null values, so observers keep the last shown review.
                    model.reviewContent = it.productReview
                    it.productReview?.let {
                        resultLiveData.value = it
                    }
                },
                { crashlyticsWrapper.logException(it) }
            )

        // The stay time is stored only for logLike; errors on this stream are ignored.
        subscribeReviewStayTimeUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    model.stayTime = it
                },
                {
                }
            )

        // Routing example: if productId is 5 and vendorItemPackageId is 0 with no selected review,
        // the route is the product detail for "5" with a null package id. If productId is 0, the
        // route is the detail screen built from coupangSrl.
        subscribeCoupangSrlUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { coupangSrlVO ->
                    val event = if (coupangSrlVO.productId > 0) {
                        if (model.selectedReviewContent != null) {
                            routerStateMapper.mapMoveToProductDetailActivityWithContent(model.selectedReviewContent)
                        } else {
                            routerStateMapper.mapMoveToProductDetailActivity(
                                coupangSrlVO.productId.toString(),
                                coupangSrlVO.vendorItemPackageId.takeIf { it > 0 }?.toString())
                        }
                    } else {
                        routerStateMapper.mapMoveToCoupangDetailActivityWithSrl(coupangSrlVO.coupangSrl.toString())
                    }
                    // Cleared after every emission, so a later emission cannot reuse a review
                    // selected earlier.
                    model.selectedReviewContent = null
                    routerStream(event)
                },
                {
                    crashlyticsWrapper.logException(it)
                }
            )
    }

    /**
     * Returns false and opens the login screen with trackingCode when the user is not logged in;
     * callers stop on false.
     */
    private fun requireLogin(trackingCode: String): Boolean {
        if (!deviceUser.isCoupangLogin) {
            navigator.toLoginActivityFromFragment(trackingCode)
            return false
        }
        return true
    }

    /**
     * With an empty vendorItemId and a non-empty productId, it routes straight to product detail.
     * With a non-empty vendorItemId, it starts the serial update. If both are empty, nothing
     * happens.
     */
    private fun handleReviewSrl(vendorItemId: String, productId: String) {
        if (vendorItemId.isEmpty() && productId.isNotEmpty()) {
            // go to PDP without reviewSrl when vendorItemId not exists
            routerStream(routerStateMapper.mapMoveToProductDetailActivity(productId))
            return
        }

        if (vendorItemId.isNotEmpty()) {
            // Completion does nothing here, and a failure fires event.
            updateCoupangSrlUseCase(UpdateCoupangSrlUseCase.Params(vendorItemId, ArrayList()))
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(::onUpdateCompleted) { event.setEvent(Unit) }
        }
    }

    private fun onUpdateCompleted() {}

    fun navigateToMyReviewer(reviewerId: String) {
        if (requireLogin("reviewMyreview")) {
            navigator.toMyReviewerActivity()
            logger.logReviewerNameClick(reviewerId)
        }
    }

    fun setNavigator(navigator: ReviewNavigator) {
        this.navigator = navigator
    }

    fun setNetworkProgressHandler(networkProgressHandler: NetworkProgressHandler) {
        this.networkProgressHandler = networkProgressHandler
    }

    fun getResultLiveData(): LiveData<ReviewContentVO> = resultLiveData

    fun getRouterState(): LiveData<Any> = routerState

    fun getEvent(): LiveEvent<Any> = event

    /**
     * Runs loadReviewDetailUseCase with the progress handler, so setNetworkProgressHandler must
     * come first; a failure fires event.
     */
    fun deleteReview() {
        loadReviewDetailUseCase(listOf(networkProgressHandler))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(::onDeleteCompleted) { event.setEvent(Unit) }
    }

    private fun onDeleteCompleted() {}

    /**
     * Logs the stay time last received from the stay-time stream, or the model's current value if
     * none arrived.
     */
    fun logLike() {
        logger.logPressBackKey(model.stayTime)
    }

    fun logShare() {
        logger.logDetailPageView(model.productId, model.reviewId)
    }

    fun onModifyClicked() {
        modifyReview(model.productId, model.reviewId, model.vendorItemId)
    }

    /**
     * A negative index or an empty or null list returns without navigating or logging.
     */
    fun openCaptionImageDetail(index: Int, imageDetailList: List<ReviewImageVO>?) {
        if (index < 0 || imageDetailList.isNullOrEmpty()) return
        navigator.toCaptionImageDetailActivity(index, imageDetailList)
        logger.logAttachedImageClick()
    }

    fun openMediaSimplePlayer(mediaUrl: String?, isGifThumbnail: Boolean, thumbnailUrl: String?) {
        navigator.toReviewMediaSimplePlayerActivity(mediaUrl, isGifThumbnail, thumbnailUrl)

    }

    /**
     * Checks run in order: vendorItemId must pass isNonZeroText and reviewId must be non-empty
     * before login is checked. Only then is the modify route emitted, so the login screen opens
     * only for a modifiable review.
     */
    fun modifyReview(productId: String, reviewId: String, vendorItemId: String) {
        if (!ReviewCommon.isNonZeroText(vendorItemId)) return
        if (reviewId.isEmpty()) return
        if (!requireLogin("reviewModify")) return
        routerStream(routerStateMapper.mapMoveToReviewModifyActivity(productId, reviewId, false, vendorItemId))
    }

    /**
     * The item is stored before handleReviewSrl, so the Coupang-serial subscriber in init can
     * route with its content. The ids are converted with toString before being passed on.
     */
    fun selectReview(item: ReviewContentVO) {
        model.selectedReviewContent = item
        handleReviewSrl(item.vendorItemId.toString(), item.productId.toString())
        logger.logDetailProductClick(item.productId.toString(), item.vendorItemId.toString(), item.reviewId.toString())
    }

    companion object {
        const val INTENT_DATA_KEY = "intentData"
    }

}
