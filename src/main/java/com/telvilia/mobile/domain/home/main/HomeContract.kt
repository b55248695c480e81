/*
 * Defines the home screen's MVP contract. View lists what a presenter can show, hide or update:
 * loading, empty, error and retry states, the product list, gold box, tooltips, snack bar, bottom
 * sheet, ad feedback, floating bar, top button and scrolling. Presenter lists the lifecycle,
 * adapter, paging, scroll, click and logging calls a view can make. MvpPresenter<View> ties every
 * presenter to this View type.
 */
package com.telvilia.mobile.domain.home.main

import androidx.annotation.StringRes
import com.telvilia.mobile.common.domainmodel.category.CategoryPool
import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO
import com.telvilia.mobile.domain.home.main.view.common.SectionListEmptyView
import com.telvilia.mobile.domain.home.main.widget.viewtype.QuickCategoryView
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.tti.TtiLogger
import java.util.ArrayList

interface HomeContract {

    interface View : MvpView {
        fun hideLoading()
        fun showEmptyMode(emptyMode: SectionListEmptyView.EmptyMode)
        /**
         * The entity is nullable, so an implementation must decide what to show for null; removing
         * the gold box is a separate call, hideGoldBox.
         */
        fun showGoldBox(goldBoxData: ProductVitaminEntity?, position: Int)
        fun hideGoldBox()
        fun showSnackBar(snackBarMessageVO: SnackBarMessageVO)
        fun showRetryView()
        fun hideRetryView()
        fun setTooltipVisible(isVisible: Boolean)
        /**
         * The item is nullable, so implementations must accept null.
         */
        fun appendListItem(item: CommonListEntity?)
        fun showQuickCategoryTooltip(view: QuickCategoryView, position: Int, data: SpannedToolTipVO)
        fun clearProducts()
        /**
         * Takes a non-null list, which may be empty; emptying the shown list has its own call,
         * clearProducts.
         */
        fun showProductList(products: List<CommonListEntity>)
        fun logValue(json: String?)
        fun showBottomSheet()
        fun hideBottomSheet()
        fun setProgressVisible(isVisible: Boolean)
        fun showMessage(@StringRes resId: Int)
        /**
         * All three arguments are non-null, so callers need the sponsored properties, survey
         * module and carousel items first; the carousel is a mutable java.util.ArrayList.
         */
        fun showAdFeedback(
                sponsoredPropertiesVO: SponsoredPropertiesVO,
                surveyInfoModuleEntityVO: SurveyInfoModuleEntityVO,
                feedbackCarouselData: ArrayList<AdFeedbackCarouselItemVO>
        )
        fun setForcedRefresh(isForced: Boolean)
        fun showEmptyState()
        fun hideEmptyState()
        fun showErrorState()
        fun hideErrorState()
        fun showTopButton()
        fun hideTopButton()
        fun showFloatingBar()
        fun hideFloatingBar()
        fun showDialog()
        fun hideDialog()
        fun scrollToPosition(position: Int)
    }

    /**
     * Extends both MvpPresenter bound to this View and LogLifeCycle, so one implementation has to
     * serve both roles.
     */
    interface Presenter : MvpPresenter<View>, LogLifeCycle {
        fun getTtiLogger(): TtiLogger
        fun onDealListLoaded(dealListVO: DealListVO?)
        fun onRefreshRequested()
        fun onLinkClicked(link: LinkVO?, viewType: CommonViewType)
        fun onViewCreated()
        fun onViewDestroyed()
        fun onMixedProductGroupLoaded(mixedProductGroupEntity: MixedProductGroupEntity?)
        fun getCategoryPool(): CategoryPool
        fun isLoading(): Boolean

        /**
         * onPauseAction is declared apart from onPause, so implementations must handle the two as
         * separate calls.
         */
        fun onResume()
        /**
         * bindAdapter, unbindAdapter and the onAdapter callbacks all accept a null adapter, so
         * implementations must check before use.
         */
        fun bindAdapter(adapter: CoupangBaseAdapter?)
        fun unbindAdapter(adapter: CoupangBaseAdapter?)
        fun onStart()
        fun onStop()
        fun onDestroy()
        fun onQuickCategoryClicked(item: LinkGroupEntity, view: QuickCategoryView)
        fun onItemClicked(item: ListItemEntity, extraDTO: ExtraDTO)
        fun refresh(forceReload: Boolean)
        fun loadNextPage()
        /**
         * Takes the same first-visible index and visible count that onScrolled receives.
         */
        fun shouldLoadMore(firstVisibleItem: Int, visibleCount: Int): Boolean
        fun onPauseAction()
        fun sendLogging(logging: LoggingVO?)
        fun onScrolled(firstVisibleItem: Int, visibleItemCount: Int)
        fun onAdapterAttached(adapter: CoupangBaseAdapter?)
        fun onRetry()
        fun onAdapterChanged(adapter: CoupangBaseAdapter?)
        fun onPause()
        fun onAdapterDetached(item: CoupangBaseAdapter?)
        fun onLastItemVisible(position: Int)
        fun onReviewableProductSelected(productEntity: ReviewableProductEntity)
        fun onItemBound(item: ListItemEntity?, isInner: Boolean)
        fun onTopButtonClicked()
        /**
         * Accepts a null LoggingVO, so a Boolean must still be returned when no logging data is
         * given.
         */
        fun isLoggingEnabled(logging: LoggingVO?): Boolean
        fun setLoadingState(loading: Boolean)
        /**
         * pvId is nullable, so implementations must accept null.
         */
        fun setPvId(pvId: String?)
        fun onRefreshComplete()
    }
}
