/*
 * Backs the review lounge screen by exposing three LiveData streams: the item list, navigation
 * (router) events and the swipe-loading state. Construction first builds the model with the home
 * request URL, then subscribes to two use-case streams. The item stream wraps each emission in
 * ReviewLoungeItemListChange, and the SRL stream becomes a routing event. Refresh and product
 * clicks call the update use cases. Refresh results only reset the swipe state, and results of the
 * SRL request are ignored at the call site. Both requests take the progress handler as it stands
 * when they are called, so it has to be set beforehand for them to use it.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.autoDispose
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewlounge.SubscribeReviewLoungeUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewlounge.UpdateReviewLoungeUseCase
import com.telvilia.mobile.domain.review.dto.ReviewRequestUrl
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewLoungeLogger
import com.telvilia.mobile.domain.review.presentation.model.ReviewLoungeModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewLoungeItemListChange
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.presentation.viewstate.UpdateLoadingSwipe
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData
import com.telvilia.mobile.network.core.callback.Interceptor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReviewLoungeViewModel @Inject constructor(
    private val deviceUser: DeviceUser,
    private val reviewLoungeLogger: ReviewLoungeLogger,
    private val reviewRouterStateMapper: ReviewRouterStateMapper,
    subscribeReviewLoungeUseCase: SubscribeReviewLoungeUseCase,
    private val updateReviewLoungeUseCase: UpdateReviewLoungeUseCase,
    subscribeCoupangSrlUseCase: SubscribeCoupangSrlUseCase,
    private val updateCoupangSrlUseCase: UpdateCoupangSrlUseCase
) : AutoDisposeViewModel() {
    /**
     * LiveData.setValue must run on the main thread, so the item stream subscribed in init has to
     * emit there.
     */
    private val itemListLiveData = MutableLiveData<Any>()
    val reviewLoungeItemList: LiveData<Any>
        get() = itemListLiveData

    /**
     * Calling routerStream with no argument yields its observable, which becomes routerState;
     * calling it with an event pushes that event to observers.
     */
    private val routerStream = ReviewRouterStream()
    private val routerStateLiveData = routerStream()
        .toLiveData()
    val routerState
        get() = routerStateLiveData

    private val loadingSwipeLiveData = MutableLiveData<UpdateLoadingSwipe>()
    val loadingSwipe: LiveData<UpdateLoadingSwipe>
        get() = loadingSwipeLiveData

    private lateinit var model: ReviewLoungeModel
    /**
     * Stays null until setNetworkProgressHandler runs, and it is still wrapped as a one-element
     * list in each request.
     */
    private var progressHandler: Interceptor? = null

    init {
        // Runs before anything else, so the lateinit model is set before any public method reads
        // it.
        initModel()

        subscribeReviewLoungeUseCase(VoidRequest)
            .map { ReviewLoungeItemListChange(it) }
            .autoDispose(scopeProvider())
            .subscribe { itemListLiveData.value = it }

        subscribeCoupangSrlUseCase(VoidRequest)
            .autoDispose(scopeProvider())
            .subscribe({ srl ->
                // A known product id routes to the product detail, otherwise the SRL detail is opened
                val event = if (srl.productId > 0) {
                    reviewRouterStateMapper.mapMoveToProductDetailActivityByDivisionType(
                        srl.divisionType,
                        srl.productId,
                        srl.vendorItemPackageId
                    )
                } else {
                    reviewRouterStateMapper.mapMoveToCoupangDetailActivityWithSrl(srl.coupangSrl.toString())
                }

                routerStream(event)
            }, {
                // Only the stack trace is printed; once the stream has errored, later SRL
                // emissions no longer produce routing events.
                it.printStackTrace()
            })
    }

    /**
     * Replaces the whole model, so calling it again drops any click state stored on the previous
     * instance.
     */
    fun initModel() {
        model =
            ReviewLoungeModel().apply {
                putResponse(
                    ReviewRequestUrl.REVIEW_LOUNGE_HOME,
                    ReviewRequestUrl.REVIEW_LOUNGE_HOME.requestUrl
                )
            }
    }

    /**
     * Sends the model's clickedVendorItemId, and both callbacks are empty here; any routing comes
     * only from the SRL subscription set up in init.
     */
    private fun loadCoupangSrl() {
        updateCoupangSrlUseCase(
            UpdateCoupangSrlUseCase.Params(
                model.clickedVendorItemId,
                listOf(progressHandler)
            )
        ).autoDispose(scopeProvider())
            .subscribe({ /* to do nothing */ }, {})
    }

    /**
     * Success and failure both post UpdateLoadingSwipe(false), so the swipe indicator stops either
     * way.
     */
    fun refreshReviewLounge() {
        updateReviewLoungeUseCase(
            UpdateReviewLoungeUseCase.Params(
                model.getRequestUrl(ReviewRequestUrl.REVIEW_LOUNGE_HOME),
                listOf(progressHandler)
            )
        ).subscribe({
            loadingSwipeLiveData.value = UpdateLoadingSwipe(false)
        }, {
            loadingSwipeLiveData.value = UpdateLoadingSwipe(false)
        })
    }

    fun onProductLinkClick(content: ReviewContentVO?) {
        // The click is logged before the null check, so a null content is still counted.
        reviewLoungeLogger.logClickProductLink()

        val vo = content ?: return

        // Stores the ids as strings, so a vendorItemId of 123 becomes "123".
        model.nextPageUrl = vo.vendorItemId.toString()
        model.cursor = vo.productId.toString()

        // The branch depends on the model's clickedVendorItemId rather than on this content: null
        // or empty routes straight to product detail with the content.
        if (!model.clickedVendorItemId.isNullOrEmpty()) {
            loadCoupangSrl()
        } else {
            routerStream(reviewRouterStateMapper.mapMoveToProductDetailActivityWithContent(vo))
        }
    }

    fun setNetworkProgressHandler(networkProgressHandler: NetworkProgressHandler) {
        progressHandler = networkProgressHandler
    }

    fun syncLoginState() {
        // Copies the login flag at call time, so the model only reflects the state as of the last
        // call.
        model.setLoaded(deviceUser.isCoupangLogin)
    }
}
