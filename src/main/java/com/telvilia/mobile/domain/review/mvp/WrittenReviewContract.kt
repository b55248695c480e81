/*
 * Defines the MVP contract for a list of written reviews. View binds pages and opens review
 * detail, product and report screens. Presenter is typed to that View through MvpPresenter<View>
 * and receives paging, scroll, helpful-vote, media and delete events from the screen.
 */
package com.telvilia.mobile.domain.review.mvp

import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.mvp.model.PageInfo
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.util.NameValuePair
import com.telvilia.mobile.tti.TtiLogger

interface WrittenReviewContract {

    interface View : MvpView {
        /**
         * pageInfo is non-null here, unlike in the reviewable-product contract, so a page cannot
         * be bound without paging info.
         */
        fun bindPage(pageInfo: PageInfo, pageIndex: Int, dataList: Collection<*>?)
        fun setRefreshing(refresh: Boolean)
        fun setContentVisible(isVisible: Boolean)
        fun showMessage(message: String?)
        fun showEmptyState(visible: Boolean, loadStatus: EmptyView.LoadStatus?)
        fun setHeaderVisible(isVisible: Boolean)
        fun openVendorItem(productId: String, vendorItemPackageId: Long)
        fun showHelpful(reviewHelpful: ReviewHelpfulVO)
        fun putData(key: String?, data: Any?)
        fun openReviewDetail(selectedReviewItem: ReviewContentVO)
        fun openReportPage(params: List<NameValuePair?>)
    }

    interface Presenter : MvpPresenter<View>{
        /**
         * Calling getListData() with no arguments requests page index 0 with no loading indicator.
         */
        fun getListData(pageIndex: Int = 0, showLoading: Boolean = false)
        fun onWriteReviewClick(productId: String?, vendorItemId: String?, reviewId: String?, fromMyCoupang: Boolean)
        fun onReviewClick(reviewId: String?)
        fun onScrolled(dy: Int)
        fun onListReloaded()
        fun getTtiLogger(): TtiLogger
        fun onReviewContentClick(reviewContent: ReviewContentVO?)
        fun playVideo(videoUrl: String?, isPortrait: Boolean, reviewId: String?)
        /**
         * The attachment list is non-null here, while the product review contract's version
         * accepts null.
         */
        fun onAttachmentsChanged(position: Int, reviewAttachmentInfoList: List<ReviewAttachmentInfoVO?>)
        fun onViewStopped()
        /**
         * onReviewHelpful and onHelpfulClick both take a review id and a useful flag.
         * onHelpfulClick also takes a productId, and every id in both is a non-null String.
         */
        fun onReviewHelpful(reviewId: String, useful: Boolean)
        fun onHelpfulClick(productId: String, reviewId: String, useful: Boolean)
        fun onLoadMore()
        fun onScrollTop()
        fun onReviewDelete(reviewId: String)
        fun bindAdapter(reviewListAdapter: ReviewListAdapter?, visiblePositionList: List<Int>?)
    }
}
