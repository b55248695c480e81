/*
 * Shows a paged list of products the user can review. It sends list, delete, undo-delete,
 * star-rating and serial-lookup requests through the injected interactors, then passes each result
 * to the view or the navigator. On attach it sets itself as callback on the product and deal
 * interactors, clears the list and starts a load; list and serial results come back through
 * onResponseReceived, which routes them by request code in handleResponse. The model, set once in
 * init, keeps paging info, the divider flag, the loading flag, the review counter and demand
 * products between calls. Demand products come in separately through onReviewLoaded, and
 * detachView cancels product and demand work before the base detach.
 */
package com.telvilia.mobile.domain.review.mvp.presenter

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewCommon
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.model.dto.ReviewSaveResultVO
import com.telvilia.mobile.domain.review.model.dto.ReviewableProductListVO
import com.telvilia.mobile.domain.review.mvp.ReviewableProductListContract
import com.telvilia.mobile.domain.review.mvp.interactor.api.OneClickStarRatingInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.ResultFormBuilder
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewOneClickStarRatingInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewUndoDeleteInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.UndoDeleteInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractorCallback
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewProductApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewCallback
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewDemandInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewOneClickLogger
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewableProductLogInteractor
import com.telvilia.mobile.domain.review.mvp.model.IntentReviewableData
import com.telvilia.mobile.domain.review.mvp.model.PageInfo
import com.telvilia.mobile.domain.review.mvp.model.ReviewDataStore
import com.telvilia.mobile.domain.review.mvp.model.ReviewableProductListModelV2
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.HttpRequestVO

/**
 * Implements several callback interfaces so that this single instance can be handed to the
 * interactors as `this` and receive their results directly.
 */
class ReviewableProductListPresenterV2(
    private val intentReviewableData: IntentReviewableData,
    private val deviceUser: DeviceUser,
    private val activityNavigator: ReviewNavigator,
    private val reviewProductApiInteractor: ReviewProductApiInteractor,
    private val reviewDealApiInteractor: ReviewDealApiInteractor,
    private val reviewDemandInteractor: ReviewDemandInteractor,
    private val reviewOneClickStarRatingInteractor: ReviewOneClickStarRatingInteractor,
    private val reviewUndoDeleteInteractor: ReviewUndoDeleteInteractor,
    private val reviewOneClickLogger: ReviewOneClickLogger,
    private val resultFormBuilder: ResultFormBuilder,
    private val reviewDataStore: ReviewDataStore
) : MvpBasePresenterModel<ReviewableProductListContract.View, ReviewableProductListModelV2>(), IReviewCallback,
    OneClickStarRatingInteractor.RatingCallback, UndoDeleteInteractor.UndoDeleteCallback, ReviewableProductListContract.Presenter,
    ReviewApiInteractorCallback {

    /**
     * A null product is ignored. Otherwise the delete click is logged with its remove type (for
     * example SWIPE from onReviewSelected), and then deletion is requested by
     * completedOrderVendorItemId.
     */
    override fun removeReview(product: ReviewProductVO?, type: ReviewConstants.ReviewRemoveType) {
        if (product == null) return

        reviewOneClickLogger.logPageDeleteClick(product, type)
        reviewProductApiInteractor.deleteReviewableProduct(product.completedOrderVendorItemId.toString())
    }

    fun openReviewTarget(productId: String?, vendorItemId: String?) {
        if (vendorItemId.isNullOrEmpty()) {
            reviewDealApiInteractor.requestCoupangSrl(vendorItemId)
        } else {
            activityNavigator.openProductDetail(productId)
        }
    }

    /**
     * Only a CoupangSrlVO is handled. With a positive productId, the model's selected review item
     * opens as review detail; if there is none, the vendor item page opens with productId and
     * vendorItemPackageId. A productId of 0 or less falls back to opening by coupangSrl.
     * setReviewContent(null) runs after every branch.
     */
    fun handleSrlResponse(response: Any?) {
        if (response is CoupangSrlVO) {
            when {
                response.productId > 0 -> model().selectedReviewItem?.let {
                    view().openReviewDetail(it)
                } ?: view().openVendorItem(response.productId.toString(), response.vendorItemPackageId)
                else -> activityNavigator.openProductBySrl(response.coupangSrl.toString())
            }
            model().setReviewContent(null)
        }
    }

    /**
     * The list is reloaded with loadListData's default arguments before the delete message is
     * checked. A product response without a deleteMessage only triggers that reload.
     */
    private fun handleDeleteResponse(response: Any?) {
        loadListData()
        if (response is ReviewProductVO && response.deleteMessage != null) {
            view().showProductInfo(response)
        }
    }

    /**
     * Request codes not in this when are ignored. An exception thrown by any handler is logged and
     * becomes a failed empty state, not a crash.
     */
    fun handleResponse(response: Any?, requestCode: Int) {
        // 1: saved review result, 25/31: writable product list, 28: coupang srl, 29: deleted reviewable product
        try {
            when (requestCode) {
                25, 31 -> handleWritableList(response)
                29 -> handleDeleteResponse(response)
                28 -> handleSrlResponse(response)
                1 -> handleSaveResult(response)
            }
        } catch (e: Exception) {
            L.d(ReviewableProductListPresenterV2::class.java.simpleName, e.message)
            view().showEmptyState(true, EmptyView.LoadStatus.FAIL)
        }
    }

    /**
     * Responses of any other type are dropped without effect.
     */
    private fun handleWritableList(response: Any?) {
        if (response is ReviewableProductListVO) {
            val customAttributes = response.customAttributes

            response.writableReviews.let { writableReviews ->
                if (writableReviews.content.isEmpty()) {
                    if (!customAttributes?.emptyListMessages.isNullOrEmpty()) {
                        view().showEmptyMessage(customAttributes?.emptyListMessages!!)
                    }
                    view().showEmptyState(false, null)
                    return
                }

                customAttributes?.let {
                    // isDividerUpdated makes the divider type apply only once per model, even
                    // though every later page also carries customAttributes.
                    if (!model().isDividerUpdated) {
                        model().isDividerUpdated = true
                        view().setDividerType(it.dividerType)
                    }
                }

                // Page info is updated before rendering, because renderPage and later
                // scrollToNextPage read currentPage and totalPages from it.
                model().getPageInfo().updateFromMetaData(writableReviews.metadata)

                // While the data store is not yet read, each non-empty page marks it shown and
                // shows the loading view.
                if (!reviewDataStore.isRead) {
                    reviewDataStore.isShown = true
                    view().showLoadingView()
                }

                // With null metadata, page info still gets updated above, but nothing is rendered.
                writableReviews.metadata?.let { metadata ->
                    renderPage(model().getPageInfo(), metadata.currentPage, writableReviews.content)
                }
            }
        }
    }

    /**
     * The cached product for the vendor item gets the new reviewId and rating and is written back.
     * The written-review screen then opens with flag true whether or not the product was found.
     */
    private fun handleSaveResult(response: Any?) {
        if (response is ReviewSaveResultVO) {
            val vendorItemId = response.vendorItemId.toString()

            view().findProduct(vendorItemId)?.let {
                it.reviewId = response.reviewId
                it.rating = response.rating
                view().putData(vendorItemId, it)
            }

            activityNavigator.openWrittenReview(response.productId.toString(), response.reviewId.toString(), true, vendorItemId)
        }
    }

    /**
     * super.attachView must come first so that view() works. Callbacks are bound before
     * loadListData so that its response reaches this presenter.
     */
    override fun attachView(view: ReviewableProductListContract.View) {
        super.attachView(view)
        bindInteractorCallbacks()
        view().showEmptyList()
        loadListData()
    }

    /**
     * Pending product and demand requests are cancelled while the view is still attached, before
     * the base class detaches it.
     */
    override fun detachView() {
        reviewProductApiInteractor.cancelProcess()
        reviewDemandInteractor.cancel()
        super.detachView()
    }

    override fun isViewAttached(): Boolean {
        return super.isViewAttached()
    }

    /**
     * Starts every model with pageNumber 100 and an empty PageInfo. init installs it, so it exists
     * before attachView.
     */
    override fun createModel(): ReviewableProductListModelV2 {
        return ReviewableProductListModelV2(intentReviewableData).apply {
            pageNumber = 100
            pageInfo = PageInfo()
        }
    }

    /**
     * Products are cleared before demand products are requested, so onReviewLoaded fills an empty
     * model.
     */
    override fun onLoadRefresh() {
        model().clearProducts()
        reviewDemandInteractor.loadDemandProducts(this)
    }

    override fun onScreenRefresh() {
        ReviewableProductLogInteractor.logPageView()
    }

    /**
     * After a successful call, the list is emptied and reloaded, so the screen reflects the server
     * state.
     */
    override fun onSuccess(jsonResponse: JsonResponse) {
        view().showEmptyList()
        loadListData()
    }

    override fun onFailure() {
        view().showSnackBar(null)
    }

    override fun onLoadMore() {
        model().setUserId(deviceUser.userId)
    }

    override fun onRequestStarted(onProgress: Boolean) {}

    /**
     * Only request code 60 carrying a list VO is used. The takeIf tests demandProductList after
     * replaceProducts has run, so demand products are shown and their impressions logged only when
     * that list ends up non-empty.
     */
    override fun onReviewLoaded(result: Any?, requestCode: Int, hasError: Boolean, errorMessage: String?) {
        if (requestCode == 60 && result is ReviewableProductListVO) {
            model().replaceProducts(result.writableReviews.content).takeIf { model().demandProductList.isNotEmpty() }?.let {
                view().showDemandProducts(model().demandProductList)
                ReviewableProductLogInteractor.logProductImpressions(model().demandProductList)
            }
        }
    }

    override fun onReviewStarted() {}

    override fun onReviewCancelled() {}

    override fun onReviewError(errorMessage: String?, requestCode: Int) {}

    /**
     * Requests deletion of the product's reviewable entry by completedOrderVendorItemId and logs a
     * delete-OK click. A null product does nothing.
     */
    override fun onEditReview(product: ReviewProductVO?) {
        if (product == null) return

        reviewProductApiInteractor.deleteReviewableProduct(product.completedOrderVendorItemId.toString())
        ReviewableProductLogInteractor.logDeleteOkClick(product.productId.toString())
    }

    /**
     * Logs the undo click first. The undo request runs only when the product's deleteMessage
     * carries a linkUrl, with this presenter as callback.
     */
    override fun onWriteReview(product: ReviewProductVO?) {
        if (product == null) return

        reviewOneClickLogger.logUndoRemoveClick(product)
        product.deleteMessage?.linkUrl?.let {
            reviewUndoDeleteInteractor.undoDeleteReview(it, product.completedOrderVendorItemId, this)
        }
    }

    override fun onProductDetailClick(product: ReviewProductVO?) {
        if (product == null) return

        ReviewableProductLogInteractor.logDeleteCloseClick(product.productId.toString())
    }

    /**
     * A product with reviewId > 0 opens its written review with flag false. Otherwise a travel
     * product opens the travel write screen, and any other product is bound in the view. For
     * example, reviewId 0 on a non-travel product leads to bindProduct.
     */
    override fun onWritableProductClick(product: ReviewProductVO?) {
        product?.takeIf { it.reviewId > 0 }?.let {
            activityNavigator.openWrittenReview(it.productId.toString(), it.reviewId.toString(), false, it.vendorItemId.toString())
        } ?: product?.let { item ->
            if (item.isTravelProduct) {
                activityNavigator.openTravelReviewWrite(item.productId.toString(), item.itemImagePath, item.vendorItemId.toString())
            } else {
                view().bindProduct(item)
            }
        }
    }

    /**
     * A rating is requested only when writeInfo has a non-empty onePageSubmitUrl. The submit form
     * is built as STAR_RATING, and the result returns to onRatingSuccess or onRatingFail.
     */
    override fun onAskSellerClick(product: ReviewProductVO?) {
        product?.let {
            it.writeInfo?.onePageSubmitUrl?.takeIf { it.isNotEmpty() }?.let {
                reviewOneClickLogger.logRatingClick(product)
                reviewOneClickStarRatingInteractor.requestStarRating(product.orderId, it, resultFormBuilder.buildReviewSubmitForm(ReviewConstants.ReviewSubmitType.STAR_RATING, product), this)
            }
        }
    }

    override fun onRatingSuccess(customerFeedbackSubmitResponseVO: CustomerFeedbackSubmitResponseVO) {
        view().showFeedbackResult(customerFeedbackSubmitResponseVO)
    }

    /**
     * After a failed rating, the snackbar is shown, then the list is cleared and reloaded from the
     * server.
     */
    override fun onRatingFail(snackBarMessage: SnackBarMessageVO?) {
        view().showSnackBar(snackBarMessage)
        view().showEmptyList()
        loadListData()
    }

    /**
     * The write click is logged for every non-null product. Travel products go to their own review
     * screen, and all others are bound in the view.
     */
    override fun onProductSelected(product: ReviewProductVO?) {
        product?.let {
            reviewOneClickLogger.logWriteReviewClick(product)

            if (product.isTravelProduct) {
                activityNavigator.openTravelProductReview(product)
            } else {
                view().bindProduct(product)
            }
        }
    }

    override fun onProductCardClick(product: ReviewProductVO?) {
        product?.let {
            openReviewTarget(product.productId.toString(), product.vendorItemId.toString())
            ReviewableProductLogInteractor.logProductClick(product.productId.toString())
        }
    }

    override fun onReviewSelected(review: Any?) {
        if (review is ReviewProductVO) {
            removeReview(review, ReviewConstants.ReviewRemoveType.SWIPE)
        }
    }

    override fun onRetry() {
        view().showDemandProducts(model().demandProductList)
    }

    override fun onCustomerFeedbackClick(product: ReviewProductVO?) {
        product?.let {
            ReviewableProductLogInteractor.logDeleteCancelClick(product.productId.toString())
        }
    }

    override fun onReviewRemoveRequest(product: ReviewProductVO?) {
        product?.let {
            view().showWriteButton(product)
            ReviewableProductLogInteractor.logDeleteClick(product.productId.toString())
        }
    }

    /**
     * Scroll deltas are summed in the model's reviewCount. Once the absolute sum reaches 1000 in
     * either direction, the view is made visible and the sum restarts at 0. For example, 600 then
     * 450 gives 1050, so the view is made visible and the count resets.
     */
    override fun onScrolled(dy: Int) {
        model().setReviewCount(model().reviewCount + dy)

        if (Math.abs(model().reviewCount) >= 1000) {
            view().setVisible(true)
            model().setReviewCount(0)
        }
    }

    /**
     * Acts only while the model's loading flag is set. currentPage is zero-based. With currentPage
     * 2, totalPages 4, target 40 and count 40, page 3 is loaded. With currentPage 3, the flag is
     * cleared and the target is clamped to 39, the last item.
     */
    override fun scrollToNextPage(nextPageMoveTargetPosition: Int, listItemCount: Int) {
        if (model().isLoading()) {
            when {
                model().getPageInfo().currentPage < model().getPageInfo().totalPages - 1 && nextPageMoveTargetPosition >= listItemCount -> {
                    model().setLoading(true)
                    loadListData(model().getPageInfo().currentPage + 1)
                }
                else -> {
                    model().setLoading(false)

                    if (nextPageMoveTargetPosition >= listItemCount) {
                        view().scrollToPosition(listItemCount - 1)
                    } else {
                        view().scrollToPosition(nextPageMoveTargetPosition)
                    }
                }
            }
        }
    }

    /**
     * A String payload on a banner click is opened as a URL. Any other payload logs the adventurer
     * banner click and opens the fixed guide page in a web view. Other click types are ignored.
     */
    override fun onAdapterItemClick(type: ReviewHeaderClickType, data: Any?) {
        when (type) {
            ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK -> {
                if (data is String) {
                    view().openUrl(data)
                } else {
                    ReviewListLogInteractor.logAdventurerBannerClick()

                    val title = ReviewCommon.getAppString(R.string.check_adventurer)
                    activityNavigator.openWebView(title, "/m/adventurer/howToAdventurer", 11)
                }
            }
            else -> {}
        }
    }

    override fun onApiError(errorMessage: String?, requestCode: Int) {
        view().setRefreshing(false)
        view().showMessage(ReviewCommon.getAppString(R.string.temporary_load_fail))
    }

    /**
     * The refresh indicator stops first in every case. A null result shows the failure state and
     * stops. A non-null result that has an error shows the message and is still passed to
     * handleResponse.
     */
    override fun onResponseReceived(result: Any?, requestVO: HttpRequestVO?, requestCode: Int, hasError: Boolean, errorMessage: String?) {
        view().setRefreshing(false)

        when {
            result == null -> view().showEmptyState(true, EmptyView.LoadStatus.FAIL)
            hasError -> view().showMessage(errorMessage)
        }

        result ?: return

        handleResponse(result, requestCode)
    }

    override fun onNetworkError(requestCode: Int) {
        view().showEmptyState(true, EmptyView.LoadStatus.FAIL)
    }

    /**
     * Page 0 starts a fresh PageInfo and clears the list, so stale paging never mixes with new
     * results. Only when productId, orderId and vendorItemId from the intent are all empty is the
     * unfiltered list loaded. Any one of them being set switches to the conditional search.
     */
    override fun loadListData(pageIndex: Int, showLoading: Boolean) {
        if (pageIndex == 0) {
            model().setPageInfo(PageInfo())
            view().clearList()
        }

        view().setRefreshing(showLoading)
        view().setHeaderVisible(showLoading)

        with (model().getIntentData()) {
            when {
                productId.isEmpty() && orderId.isEmpty() && vendorItemId.isEmpty() -> reviewProductApiInteractor.loadReviewableProducts(pageIndex)
                else -> reviewProductApiInteractor.searchProductsWithCondition(pageIndex, productId, orderId, vendorItemId)
            }
        }
    }

    private fun bindInteractorCallbacks() {
        reviewProductApiInteractor.callback = this
        reviewDealApiInteractor.callback = this
    }

    /**
     * The first page (currentPage 0 or less) also shows the intent's banners and notice, and hides
     * the empty view when isDividerHidden is true. The item count per page is set from the model's
     * totalPages on every page.
     */
    private fun renderPage(pageinfo: PageInfo, currentPage: Int, list: Collection<*>) {
        view().bindPage(pageinfo, currentPage, list)

        if (currentPage <= 0) {
            view().showBanners(model().getIntentData().getReviewableProductHeader()?.imageBanner, model().getIntentData().isShowBanner(), model().getIntentData().getNoticeMessage())
            if (isDividerHidden) {
                view().hideEmptyView()
            }
        }

        view().setItemCountPerPage(model().totalPages)
    }

    /**
     * The dialog is dismissed only when coming from write and the two seller-evaluation flags are
     * equal. For example, (true, true, true) and (true, false, false) dismiss, while (true, true,
     * false) or any call with isFromWrite false reloads the list.
     */
    override fun onSellerEvaluationStatus(isFromWrite: Boolean, isFromSellerEvaluation: Boolean, isCompletedSellerEvaluation: Boolean) {
        if (isFromWrite && !(isFromSellerEvaluation xor isCompletedSellerEvaluation)) {
            view().dismissDialog()
        } else {
            loadListData()
        }
    }

    /**
     * True when the intent has a notice message or its header asks to hide the divider. A missing
     * header counts as not hiding.
     */
    private val isDividerHidden: Boolean
        get() = model().getIntentData().getNoticeMessage() != null
            || model().getIntentData().getReviewableProductHeader()?.shouldHideDivider() == true

    init {
        setModel(createModel())
    }
}
