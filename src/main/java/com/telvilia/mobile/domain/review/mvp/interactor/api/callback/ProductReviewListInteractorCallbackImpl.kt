/*
 * Turns review summary responses into view updates and keeps the shared review state in the model.
 * The three load callbacks all go through handleResponse, which acts only on a ReviewSummaryVO. It
 * copies page metadata and intent flags onto the response, then calls updateReviewState to store
 * the summaries, stay time and logging in the model and push the page, header, filter and summary
 * to the view. The finish, start, fail and result callbacks pass straight to the wrapped
 * ReviewInteractorCallback. The model is shared with the presenter, and several of its intent
 * fields are one-shot values cleared after their first use.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.callback

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO
import com.telvilia.mobile.domain.review.mvp.ProductReviewViewListContract
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewInteractorCallback
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewListInteractorCallback
import com.telvilia.mobile.domain.review.mvp.model.ProductReviewListModelV2
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType

class ProductReviewListInteractorCallbackImpl(
        private val reviewInteractorCallback: ReviewInteractorCallback,
        private val view: ProductReviewViewListContract.View,
        private val model: ProductReviewListModelV2,
        private val presenter: ProductReviewViewListContract.Presenter
) : ReviewListInteractorCallback, ReviewInteractorCallback {

    // False only when a first page with no reviews arrives after a summary was already loaded
    private fun hasContent(reviewSummary: ReviewSummaryVO): Boolean {
        return (
                model.summary == null || reviewSummary.reviews == null ||
                        reviewSummary.reviews.metadata.currentPage != 0 || !reviewSummary.reviews.content.isEmpty()
                )
    }

    /**
     * The list always has two entries, summary first and then sort/filter, and both are built from
     * the same summary.
     */
    private fun buildHeaderItems(reviewSummaryVO: ReviewSummaryVO): List<ReviewHeaderDataWrapper> {
        return listOf(
                ReviewHeaderViewType.REVIEW_SUMMARY.createDataWrapper(reviewSummaryVO),
                ReviewHeaderViewType.REVIEW_SORT_FILTER.createDataWrapper(reviewSummaryVO)
        )
    }

    /**
     * The response is typed Any, so any other type falls through without touching the model or the
     * view.
     */
    private fun handleResponse(response: Any) {
        if (response is ReviewSummaryVO) {
            if (response.reviews != null) {
                // Page metadata is updated only when the response carries reviews; otherwise
                // pageInfo keeps the previous page.
                model.pageInfo.updateMetadata(response.reviews.metadata)
                view.bindPageInfo(model.pageInfo)
            }
            // These intent values are copied onto the response before updateReviewState, so the
            // header wrappers and view.showSummary see them.
            response.reviewContent = model.intentData.reviewContent
            response.surveyAvailable = model.intentData.surveyAvailable
            response.onlyRatingAvailable = model.intentData.onlyRatingAvailable
            response.defaultTab = model.intentData.defaultTab
            updateReviewState(response)
            presenter.showFilterDialog()
            if (model.isActive && !model.isLoading2 && !model.intentData.isSearchMode) {
                presenter.onRetryClick()
            }
            // filterItemId is cleared after use, so the keyword is applied only on the first
            // summary response after it was set.
            if (model.intentData.filterItemId != null) {
                view.setSearchKeyword(model.selectedIds[0])
                model.intentData.filterItemId = null
            }
            // This is a one-shot flag, reset after use. The isExpanded call below still runs on
            // every response, after this one.
            if (model.intentData.isExtraExpanded) {
                view.setExpanded(model.intentData.isExtraExpanded)
                model.intentData.isExtraExpanded = false
            }
            view.setExpanded(model.intentData.isExpanded)
        }
    }

    private fun updateReviewState(reviewSummary: ReviewSummaryVO) {
        // This is evaluated before model.summary is assigned below. The first response therefore
        // always counts as content, even when it is an empty page 0.
        val hasContent: Boolean = hasContent(reviewSummary)
        val reviewStayTime = ReviewStayTimeVO().apply {
            productId = model.intentData.productId
            vendorId = model.intentData.vendorId
        }
        // extraSummary always holds the latest response, while summary keeps the first one
        // received.
        model.let {
            it.extraSummary = reviewSummary

            if (it.summary == null) {
                it.summary = reviewSummary
            }
        }
        reviewSummary.reviews?.let { reviews ->
            reviews.content?.apply {
                if (this.isNotEmpty()) {
                    model.intentData.vendorItemId = this[0].vendorItemId
                }
            }
            // When hasContent is false, no page is sent, so the list the view already shows stays
            // in place.
            if (hasContent) {
                view.showReviewPage(reviews.metadata.currentPage, reviews.content, buildHeaderItems(reviewSummary), reviews.metadata.totalElements)
            }
            view.setItemCountPerPage(model.totalPages)
            // Example: if no summary was stored yet and page 0 is empty, this gives true. If a
            // summary was stored before, the same empty page gives false.
            presenter.setFilterVisible(if (hasContent) reviews.content.isNullOrEmpty() else false)
            // The search keyword works the same way as filterItemId: it is scrolled to once and
            // then cleared.
            model.intentData.searchKeyword
                    .apply {
                        if (!isNullOrEmpty()) {
                            view.scrollToReview(model.intentData.searchKeyword)
                            model.intentData.searchKeyword = null
                        }
                    }
            if (reviews.metadata != null) {
                reviewStayTime.numOfReview = reviews.metadata.totalElements
            }
        }

        // A response without logging keeps the earlier logging value.
        if (reviewSummary.logging != null) {
            model.logging = reviewSummary.logging
        }
        view.showEmptyState(false, null)
        view.showSummary(reviewSummary)
        view.bindRatingFilter(reviewSummary.ratingSummaryTotal, model.selectedIndices, model.selectedIds)

        reviewSummary.ratingSummaryTotal?.apply {
            reviewStayTime.rating = ratingAverage
        }
        // Each summary response starts a new stay-time record, which replaces the previous one in
        // the model.
        reviewStayTime.timeStarted = System.currentTimeMillis()
        model.stayTime = reviewStayTime
    }

    override fun onReviewsLoaded(response: Any) {
        handleResponse(response)
        // Position of the review list below the header items
        view.scrollToPosition(2)
    }

    /**
     * Unlike the reviews and sort callbacks, this one does not scroll the list.
     */
    override fun onListLoaded(response: Any) {
        handleResponse(response)
    }

    override fun onSortLoaded(response: Any) {
        handleResponse(response)
        view.scrollToPosition(2)
    }

    /**
     * The lifecycle callbacks below only delegate.
     */
    override fun onFinish() {
        reviewInteractorCallback.onFinish()
    }

    override fun onRequestStarted(onProgress: Boolean) {
        reviewInteractorCallback.onRequestStarted(onProgress)
    }

    override fun onFail(errorMessage: String?) {
        reviewInteractorCallback.onFail(errorMessage)
    }

    override fun onResult(result: Any?, hasError: Boolean, errorMessage: String?) {
        reviewInteractorCallback.onResult(result, hasError, errorMessage)
    }
}
