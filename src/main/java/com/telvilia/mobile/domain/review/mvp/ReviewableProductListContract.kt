/*
 * Defines the MVP contract for a list of products the user can still review. View lists the
 * operations a presenter can call on the screen: paging, banners, snack bars, empty states and
 * navigation. Presenter is typed to that View through MvpPresenter<View>, and ten of its twenty
 * members take the tapped product as a nullable ReviewProductVO. Data leaves in pages through
 * bindPage and comes back as product objects. findProduct lets a presenter look up, by
 * vendorItemId, a product the screen already holds.
 */
package com.telvilia.mobile.domain.review.mvp

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderBannerVO
import com.telvilia.mobile.domain.review.model.dto.ReviewTextBannerVO
import com.telvilia.mobile.domain.review.model.dto.WritableReviewDividerType
import com.telvilia.mobile.domain.review.mvp.model.PageInfo
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView

/*
    작성 가능 후기 리스트를 보여주는 contract
 */
interface ReviewableProductListContract {

    interface Presenter : MvpPresenter<View>{

        fun onProductCardClick(product: ReviewProductVO?)

        fun onReviewRemoveRequest(product: ReviewProductVO?)

        // 문의 하기
        fun onAskSellerClick(product: ReviewProductVO?)

        fun onWriteReview(product: ReviewProductVO?)

        fun onProductDetailClick(product: ReviewProductVO?)

        /**
         * Calling getListData() with no arguments requests page index 0 with no loading indicator.
         */
        fun getListData(pageIndex: Int = 0, showLoading: Boolean = false)

        fun onLoadMore()

        fun onRetry()

        fun onScreenRefresh()

        fun onScrolled(dy: Int)

        fun onWritableProductClick(product: ReviewProductVO?)

        fun scrollToNextPage(nextPageMoveTargetPosition: Int, listItemCount: Int)

        fun onLoadRefresh()

        /**
         * Takes three separate Boolean flags, giving eight combinations. The signature does not
         * limit which combinations a caller sends.
         */
        fun onSellerEvaluationStatus(isFromWrite: Boolean, isFromSellerEvaluation: Boolean, isCompletedSellerEvaluation: Boolean)

        /**
         * data is Any?, and the caller pairs it with a ReviewHeaderClickType, so an implementation
         * must read data according to that type.
         */
        fun onHeaderItemClick(type: ReviewHeaderClickType, data: Any?)

        fun onProductSelected(product: ReviewProductVO?)

        fun onCustomerFeedbackClick(product: ReviewProductVO?)

        /**
         * Unlike onReviewRemoveRequest, it also takes a ReviewConstants.ReviewRemoveType, so the
         * caller chooses the kind of removal.
         */
        fun removeReview(product: ReviewProductVO?, type: ReviewConstants.ReviewRemoveType)

        fun onEditReview(product: ReviewProductVO?)

        fun onReviewSelected(review: Any?)
    }

    interface View : MvpView {
        fun scrollToPosition(position: Int)
        fun openVendorItem(productId: String, vendorItemPackageId: Long)
        fun showEmptyList()
        fun showLoadingView()
        fun setVisible(isVisible: Boolean)
        fun setHeaderVisible(isVisible: Boolean)

        fun hideEmptyView()

        // 공통 emptyView 처리
        fun showEmptyState(visible: Boolean, loadStatus: EmptyView.LoadStatus?)

        fun reloadList()

        fun showSnackBar(snackBarMessage: SnackBarMessageVO?)

        fun showProductInfo(productVO: ReviewProductVO)

        fun bindProduct(product: ReviewProductVO)

        /**
         * The result is nullable, so a caller must handle a vendorItemId the screen cannot match.
         */
        fun findProduct(vendorItemId: String?): ReviewProductVO?

        fun clearList()

        /**
         * pageInfo and dataList may be null, but pageIndex must always be given.
         */
        fun bindPage(
            pageInfo: PageInfo?,
            pageIndex: Int,
            dataList: Collection<*>?
        )

        fun showWriteButton(product: ReviewProductVO)

        fun showFeedbackResult(customerFeedbackSubmitResponseVO: CustomerFeedbackSubmitResponseVO?)

        /**
         * isShowBanner is passed separately from imageBanner, so banner visibility does not depend
         * only on whether the banner object is null.
         */
        fun showBanners(
            imageBanner: ReviewHeaderBannerVO?,
            isShowBanner: Boolean,
            noticeMessage: ReviewTextBannerVO?
        )

        fun showDemandProducts(demandProducts: List<*>)

        /**
         * Unlike the putData members in the other review contracts, both key and data are non-null
         * here.
         */
        fun putData(key: String, data: Any)

        fun setDividerType(dividerType: WritableReviewDividerType?)

        fun openUrl(landingUrl: String)

        fun openReviewDetail(selectedReviewItem: ReviewContentVO)

        /**
         * Requires a non-null list with non-null entries, so the presenter filters out nulls
         * before calling.
         */
        fun showEmptyMessage(emptyListMessages: List<TextAttributeVO>)

        fun setItemCountPerPage(itemCountPerPage: Int)

        fun showMessage(message: String?)

        fun setRefreshing(refresh: Boolean)
    }
}
