/*
 * Drives the best-review list. It resets the injected ReviewListModel, turns each best-review
 * result into a toast event and a list change, and turns each Coupang srl result into a routing
 * event. Page loads and product clicks only start use cases, and results reach the screen through
 * the two subscriptions made in init. onProductLinkClick stores the clicked content in the model
 * so the srl subscription can route by it. Scroll deltas also collect in that model and decide
 * when to show the top button.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.autoDisposable
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.domain.usecase.bestreview.SubscribeBestReviewUseCase
import com.telvilia.mobile.domain.review.domain.usecase.bestreview.UpdateBestReviewUseCase
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase
import com.telvilia.mobile.domain.review.monitoring.logger.BestReviewLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.errorToEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.toBestReviewListChange
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs

@HiltViewModel
class BestReviewViewModel @Inject constructor(
        private val updateBestReviewUseCase: UpdateBestReviewUseCase,
        subscribeBestReviewUseCase: SubscribeBestReviewUseCase,
        private val updateCoupangSrlUseCase: UpdateCoupangSrlUseCase,
        subscribeCoupangSrlUseCase: SubscribeCoupangSrlUseCase,
        private val routerStateMapper: ReviewRouterStateMapper,
        private val reviewListModel: ReviewListModel
) : AutoDisposeViewModel() {

    /**
     * Set through setLogger. While it is null, page loads pass no interceptors and product clicks
     * log nothing.
     */
    private var logger: BestReviewLogger? = null
    private val bestReviewLiveData = MutableLiveData<Any>()
    private val toastLiveData = MutableLiveData<Event<ShowToastOrEmptyView>>()
    private val reviewListLiveData = MutableLiveData<Event<ChangeTopButtonVisibility>>()
    private val routerStream = ReviewRouterStream()
    private val routerLiveData = routerStream().toLiveData()

    init {
        // Count and paging state are reset here, before either subscription reads them.
        reviewListModel.count = 0
        reviewListModel.pageInfo = PageInfo()

        subscribeBestReviewUseCase(VoidRequest).autoDisposable(scopeProvider).subscribe {
            reviewListModel.pageInfo.updateFrom(it.metadata)
            // A missing errorInfo counts as no error, so every result still sends a toast event,
            // with isError false.
            val hasError = it.errorInfo?.isHasError ?: false
            val errorMessage = it.errorInfo?.errorMessage
            toastLiveData.value = Event(ShowToastOrEmptyView(isError = hasError, errorMessage = errorMessage))
            // Paging info was updated first, so the list change is built from this result's
            // metadata.
            bestReviewLiveData.value = it.toBestReviewListChange(reviewListModel.pageInfo)
        }

        subscribeCoupangSrlUseCase(VoidRequest).autoDisposable(scopeProvider).subscribe {
            // A positive productId routes to product detail. It uses the selected review when
            // content is set, and otherwise the division type, product id and vendor item package
            // id. A zero or negative productId uses the srl route.
            val routerEventLiveEvent = if (it.productId > 0) {
                // productId로 상품상세 화면 이동 합니다.
                reviewListModel.content?.let { contentVO ->
                    // 선택된 리뷰 컨텐츠가 있으면 productId 만으로 직접 이동하지 않습니다.
                    routerStateMapper.mapMoveToProductDetailActivityBySelectedReviewItem(it.divisionType, contentVO)
                } ?: routerStateMapper.mapMoveToProductDetailActivityByDivisionType(it.divisionType, it.productId, it.vendorItemPackageId)
            } else {
                // productId 값이 없으면, srl 값으로 쿠팡 상세 화면 이동 합니다.
                routerStateMapper.mapMoveToCoupangDetailActivityWithSrl(it.coupangSrl.toString())
            }
            // Cleared after every result so an old selection cannot steer the next route.
            reviewListModel.content = null // 연관 리뷰정보 리셋
            routerStream(routerEventLiveEvent)
        }
    }

    private fun moveToProductDetail(productId: String, vendorItemId: String) {
        // An empty vendorItemId routes straight by product id. Otherwise the update use case's
        // success value is ignored here, and a failure becomes an error toast.
        if (vendorItemId.isEmpty()) {
            routerStream(routerStateMapper.mapMoveToProductDetailActivityByProductId(productId))
        } else {
            updateCoupangSrlUseCase(UpdateCoupangSrlUseCase.Params(vendorItemId, emptyList()))
                    .subscribe({}, { toastLiveData.value = Event(ShowToastOrEmptyView(isError = true)) })
        }
    }

    fun getBestReviewLiveData(): LiveData<Any> {
        return bestReviewLiveData
    }

    fun getRouterLiveData() = routerLiveData

    fun getToastLiveData(): LiveData<Event<ShowToastOrEmptyView>> {
        return toastLiveData
    }

    fun getReviewListLiveData(): LiveData<Event<ChangeTopButtonVisibility>> {
        return reviewListLiveData
    }

    fun updateBestReviews(pageIndex: Int) {
        // Page 0 starts a fresh PageInfo. Results arrive in the init subscription, and errors
        // become toast events.
        if (pageIndex == 0) {
            reviewListModel.pageInfo = PageInfo()
        }

        updateBestReviewUseCase(UpdateBestReviewUseCase.Params(pageIndex, logger?.interceptorList))
                .autoDisposable(scopeProvider).subscribe({}, { toastLiveData.value = it.errorToEvent() })
    }

    fun onProductLinkClick(contentVO: ReviewContentVO?) {
        // Stored even when null, which clears any earlier selection.
        reviewListModel.content = contentVO
        logger?.logOnProductLink()
        contentVO?.let { moveToProductDetail(it.productId.toString(), it.vendorItemId.toString()) }
    }

    fun onScrolled(scrollDelta: Int) {
        // Deltas add up in either direction until the total reaches 1000 in size. For example, 400
        // then 700 gives 1100, which emits a show event and resets the total to 0; -1000 does the
        // same. Only true is ever emitted.
        reviewListModel.status += scrollDelta
        if (abs(reviewListModel.status) >= 1000) {
            reviewListLiveData.value = Event(ChangeTopButtonVisibility(true))
            reviewListModel.status = 0
        }
    }

    /**
     * 화면에서 사용할 [BestReviewLogger]를 설정한다.
     **/
    fun setLogger(logger: BestReviewLogger?) {
        this.logger = logger
    }
}
