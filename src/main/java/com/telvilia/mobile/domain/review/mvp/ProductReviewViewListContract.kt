/*
 * Defines both sides of an MVP pairing for a paged product review list. View gathers the screen
 * operations a presenter can invoke: binding pages, filters, headers, empty and loading states,
 * snack bars and navigation. Presenter is typed to that View through MvpPresenter<View> and
 * gathers the scroll, tap, filter and lifecycle events the screen forwards. Control enters through
 * Presenter methods and leaves through View calls. Two View members, findReviewPosition and
 * hasReviews, return values, so a presenter can also query the screen's current list.
 */
package com.telvilia.mobile.domain.review.mvp

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.domain.review.ReviewFilterType
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper
import com.telvilia.mobile.domain.review.mvp.model.PageInfo
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.util.NameValuePair
import com.telvilia.mobile.tti.TtiLogger

/**
 * Works only as a namespace: callers use ProductReviewViewListContract.View and
 * ProductReviewViewListContract.Presenter.
 */
interface ProductReviewViewListContract {

    interface View : MvpView {

        /**
         * One call sets the panel's visibility, title and both selections together. Null lists let
         * a caller pass no selection.
         */
        fun setFilterPanel(
            visible: Boolean,
            title: String?,
            selectedRatingList: List<Int>?,
            selectedKeywords: List<String>?
        )

        fun showHelpful(reviewHelpful: ReviewHelpfulVO)
        fun setKeyword(keyword: String?)

        fun reloadList()
        /**
         * Maps a review id to an Int list position for the presenter. The contract fixes no result
         * for a null or unknown id.
         */
        fun findReviewPosition(reviewId: String?): Int
        fun resetScroll()
        fun showSummary(reviewSummary: ReviewSummaryVO)
        fun selectTab(defaultTab: String?)
        /**
         * Takes the same two selection lists that setFilterPanel and showSmartFilter receive, so
         * every filter widget can be drawn from one selection state.
         */
        fun bindRatingFilter(
            reviewRatingSummaryTotalVO: ReviewRatingSummaryTotalVO?,
            selectedRatings: List<Int>?,
            selectedKeywords: List<String>?
        )

        fun scrollToReview(selectedReviewId: String?)

        fun scrollToPosition(position: Int)

        fun clearList()

        /**
         * headerData is Any?, so the contract puts no type check on header content. updateHeader
         * is typed the same way.
         */
        fun bindHeaderData(headerData: Any?)

        fun setRefreshEnabled(refresh: Boolean)

        /**
         * List<*> accepts elements of any type. onSmartFilterSelected gets the chosen items back
         * with the same star type.
         */
        fun showSmartFilter(
            reviewSmartFilterList: List<*>?,
            selectedKeywords: List<String>?
        )

        fun updateKeyword(keyword: String?)
        /**
         * Delivers one page of results. dataList and headerDataList may be null, and so may any of
         * their entries, so an implementation has to skip or handle null items.
         */
        fun showReviewPage(
            pageIndex: Int,
            dataList: List<ReviewContentVO?>?,
            headerDataList: List<ReviewHeaderDataWrapper?>?,
            totalElements: Int
        )

        fun showPaging(pageInfo: PageInfo?)
        fun hideLoading()
        fun finishRefresh()
        fun openUrl(url: String)

        fun showProgress()
        fun showRetry()

        //공통 emptyView 처리
        fun showEmptyState(visible: Boolean, loadStatus: EmptyView.LoadStatus?)

        fun showContent()

        fun showSnackBar(message: String?, iconType: ReviewSnackBarIconType?)

        fun setSortType(sortType: ReviewConstants.SortType)

        fun highlightReview(reviewId: String?)

        fun showLoginPage()

        fun openVendorItem(productId: String, vendorItemPackageId: Long)

        /**
         * Reports a Boolean back to the presenter instead of rendering anything.
         */
        fun hasReviews(): Boolean

        fun showTitle(title: List<TextAttributeVO?>?)

        fun showPopupMessage(popupMessageContent: List<TextAttributeVO?>)

        fun dismissDialog()

        fun setItemCountPerPage(itemCountPerPage: Int)

        fun setHeaderVisible(isVisible: Boolean)

        fun updateHeader(data: Any?)

        fun setFilterChecked(checked: Boolean)

        fun setRating(rating: Int)

        fun showMessage(message: String?)

        fun openReviewDetail(selectedReviewItem: ReviewContentVO)

        fun displayImageDialog(imageDialogVO: ReviewImageDialogVO)

        fun setRefreshing(visible: Boolean)

        fun setExpanded(expand: Boolean)
        fun openReviewWrite(productId: String?, target: ReviewConstants.ReviewTarget?)

        /**
         * requestCode defaults to null, so moveToReportPage(params) is a complete call. A code is
         * sent only when the caller passes one.
         */
        fun moveToReportPage(params: List<NameValuePair?>, requestCode: Int? = null)

        fun showImage(imageUrl: String?)

        fun putData(key: String?, data: Any?)

        fun openProductReview(
            productVO: ReviewProductVO,
            page: String?,
            isNeedActivityResult: Boolean
        )
    }

    /**
     * Extends MvpPresenter<View>, which binds a presenter to this contract's View type.
     */
    interface Presenter : MvpPresenter<View> {
        fun scrollToNextPage(nextPageMoveTargetPosition: Int, listItemCount: Int)
        fun onScrolled(dy: Int)
        fun onSwipeRefreshChanged(visible: Boolean)
        fun onViewStopped()
        fun onViewCreated()
        fun changeSortType(sortType: ReviewConstants.SortType)
        fun refreshReviews()
        fun onScrollTop()
        fun onFirstVisibleItemChanged(firstVisibleItemIndex: Int)
        fun onRetryClick()

        /**
         * Both parameters have defaults, so getListData() requests page index 0 with showLoading
         * false. To show loading or fetch a later page, the caller must pass the arguments, for
         * example getListData(2, true).
         */
        fun getListData(pageIndex: Int = 0, showLoading: Boolean = false)

        fun onTopButtonClick()

        fun onTabSelected()

        fun onListReloaded()

        fun onTitleClick()

        fun onEmptyButtonClick()

        fun onSmartFilterSelected(data: List<*>?)

        fun onRetry()

        fun onLoadMore()

        fun onSortClick()

        fun onImageDialogClose()

        fun showFilterDialog()

        fun onFilterClick()

        /**
         * Every level is nullable: the map itself, each filter type's array and each string in it.
         * An implementation must cope with a null map, a null array and null entries.
         */
        fun applyFilter(filterTypeValues: Map<ReviewFilterType?, Array<String?>?>?)

        fun openLandingUrl(landingUrl: String)

        fun onReturnFromDetail(backType: String?, reviewId: String?, isUseful: Boolean)

        /**
         * Lets the screen obtain its TtiLogger through the presenter.
         */
        fun getTtiLogger(): TtiLogger

        fun onAttachmentsChanged(position: Int, reviewAttachmentInfoList: List<ReviewAttachmentInfoVO?>?)

        fun onReviewContentClick(content: ReviewContentVO)

        fun onRatingSelected(rating: Int)

        fun onSellerEvaluationClick()

        fun onRefresh()

        fun onHeaderRefresh()

        fun onReviewClick(reviewId: String?)

        fun onPhotoOnlyToggle(checked: Boolean)

        fun openImage(imagePath: String)

        fun onItemClick(itemId: String)

        fun onReviewerClick(reviewerName: String?, reviewerId: String?)

        fun onHelpfulClick(reviewId: String?, useful: Boolean, reviewIndex: Int)

        fun onHeaderClick()

        /**
         * Both arguments are nullable, so the presenter can be called with no result, no modified
         * review id, or neither.
         */
        fun onActivityResult(activityResult: ReviewActivityResult?, modifiedReviewId: String?)

        fun playVideo(videoUrl: String?, isPortrait: Boolean, reviewId: String?)

        fun onPopupMessageClick(popupMessageContent: List<TextAttributeVO?>?)

        fun onImageDialogShow(imageDialogVO: ReviewImageDialogVO?, message: String?)

        fun onVisibilityChanged(show: Boolean)

        fun onWriteClick()

        fun goBack()

        /**
         * Both the adapter and the position list are nullable, so a call may carry neither.
         */
        fun bindAdapter(reviewListAdapter: ReviewListAdapter?, visiblePositionList: List<Int>?)

        fun onExpandClick()
        fun onLoginRequired()

        fun onWriteReviewClick(
            productId: String?,
            reviewId: String?,
            vendorItemId: String?,
            fromMyCoupang: Boolean
        )
    }
}
