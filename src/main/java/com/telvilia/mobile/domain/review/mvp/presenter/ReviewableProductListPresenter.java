/*
 * Drives the screen that lists products the user can still review, moving server responses into a
 * ReviewableProductListModel and then into the view. Page loads go through productApiInteractor,
 * either plain or filtered by the header and search fields kept in the model. Results come back by
 * API id to handleResponse, which hands them to per-response handlers; the demand list arrives
 * separately through onReviewLoaded. One-click star ratings and undo-delete use their own
 * interactors, which report back through the rating and undo callbacks, and most outcomes end by
 * reloading the first page. The model, with its page info, header banners and products, and the
 * dataStore read flag hold the state these methods share.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewSaveResultVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewTextBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewableCustomAttributeVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewableProductHeaderVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewableProductListVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewableProductVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.OneClickStarRatingInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ResultFormBuilder;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewOneClickStarRatingInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewUndoDeleteInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.UndoDeleteInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewManipulateApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewProductApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.IReviewCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewDemandInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewOneClickLogger;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewableProductLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.ReviewDataStore;
import com.telvilia.mobile.domain.review.mvp.model.ReviewableProductListModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.ReviewableProductListView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as the callback target for the demand, rating and undo-delete interactors, and through the
 * constructor's wiring also for the three legacy API interactors.
 */
public class ReviewableProductListPresenter extends ReviewListMvpBasePresenter<ReviewableProductListView, ReviewableProductListModel>
        implements IReviewCallback, OneClickStarRatingInteractor.RatingCallback, UndoDeleteInteractor.UndoDeleteCallback {
    private ReviewManipulateApiInteractor manipulateApiInteractor;
    private ReviewProductApiInteractor productApiInteractor;

    /**
     * Loads the demand list and reports it through onReviewLoaded; it is cancelled in onDestroy.
     */
    private final ReviewDemandInteractor demandInteractor;
    @NonNull
    private final ReviewOneClickStarRatingInteractor oneClickStarRatingInteractor;
    @NonNull
    private final ReviewUndoDeleteInteractor undoDeleteInteractor;
    @NonNull
    private final ReviewOneClickLogger oneClickLogger;
    @NonNull
    private final ResultFormBuilder resultFormBuilder;
    /**
     * Its read flag decides whether handleWritableReviews marks the list as shown and enables
     * adapter selection.
     */
    @NonNull
    private final ReviewDataStore dataStore;
    @NonNull
    private final ResourceWrapper resourceWrapper;

    /**
     * Sets this presenter as the callback of each legacy interactor so their results come back
     * here, then stores them alongside the other collaborators.
     */
    public ReviewableProductListPresenter(@NonNull final ReviewNavigator navigator,
                                          @NonNull final ReviewManipulateApiInteractor manipulateApiInteractor,
                                          @NonNull final ReviewProductApiInteractor productApiInteractor,
                                          @NonNull final ReviewDealApiInteractor dealApiInteractor,
                                          @NonNull final ReviewDemandInteractor demandInteractor,
                                          @NonNull final ReviewOneClickStarRatingInteractor oneClickStarRatingInteractor,
                                          @NonNull final ReviewUndoDeleteInteractor undoDeleteInteractor,
                                          @NonNull final ReviewOneClickLogger oneClickLogger,
                                          @NonNull final ResultFormBuilder resultFormBuilder,
                                          @NonNull final ReviewDataStore dataStore,
                                          @NonNull final ResourceWrapper resourceWrapper) {
        this.resourceWrapper = resourceWrapper;
        this.navigator = navigator;
        this.demandInteractor = demandInteractor;

        manipulateApiInteractor.callback = this;
        this.manipulateApiInteractor = manipulateApiInteractor;

        productApiInteractor.callback = this;
        this.productApiInteractor = productApiInteractor;

        dealApiInteractor.callback = this;
        this.dealApiInteractor = dealApiInteractor;

        this.oneClickStarRatingInteractor = oneClickStarRatingInteractor;
        this.undoDeleteInteractor = undoDeleteInteractor;
        this.oneClickLogger = oneClickLogger;
        this.resultFormBuilder = resultFormBuilder;
        this.dataStore = dataStore;

        // The model is set last so that getModel() returns a ready model, with page info, for
        // every later method.
        setModel(createModel());
    }

    /**
     * Copies saved header, search and banner fields back into the model. Whether or not there is
     * saved state, it then notifies the view and reloads the first page.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            final ReviewableProductListModel model = getModel();
            model.setLoaded(savedInstanceState.getBoolean("banner", false));
            model.setHeaderTitle(savedInstanceState.getString("orderId"));
            model.setHeaderSubtitle(savedInstanceState.getString("productId"));
            model.setEmptyMessage(savedInstanceState.getString("vendorItemId"));
            model.setTextBanner((ReviewTextBannerVO) savedInstanceState.getParcelable("ELIGIBLE_PERIOD_NOTICE_MASSAGE"));
            model.setReviewableHeader((ReviewableProductHeaderVO) savedInstanceState.getParcelable("REVIEWABLE_PRODUCT_HEADER"));
        }

        getView().notifyMyCoupangReview();
        reloadFirstPage();
    }

    @Override
    protected ReviewableProductListModel createModel() {
        final ReviewableProductListModel model = new ReviewableProductListModel();
        model.setPageNumber(100);
        model.setPageInfo(new PageInfo());
        return model;
    }

    @Override
    public void onDestroy() {
        // Cancels all three request sources before the base teardown, so responses stop arriving
        // for a presenter that is going away.
        manipulateApiInteractor.cancelProcess();
        productApiInteractor.cancelProcess();
        demandInteractor.cancel();
        super.onDestroy();
    }

    /**
     * Only the banner click type is handled. A String payload is passed to the view as a scheme;
     * any other payload, including null, logs the click and opens a web page titled with a
     * localized string.
     */
    public void onHeaderClick(@NonNull final ReviewHeaderClickType type, @Nullable final Object data) {
        switch (type) {
            case REVIEW_HEADER_BANNER_CLICK:
                if (data instanceof String) {
                    getView().handleScheme((String) data);
                } else {
                    ReviewListLogInteractor.logAdventurerBannerClick();
                    final String adventurerText = ReviewCommon.getAppString(com.telvilia.mobile.commonui.R.string.check_adventurer);
                    navigator.openWebView(adventurerText, "/m/adventurer/howToAdventurer", 11);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Clears the cached products first so that products from an earlier load do not survive; the
     * new list arrives in onReviewLoaded.
     */
    public void loadDemandList() {
        getModel().clearProducts();
        demandInteractor.loadDemandProducts(this);
    }

    /**
     * Reacts only when apiId is 60 and the data is a list VO. The model's products are replaced
     * even when the new list is empty, but the view and the impression log are updated only when
     * the list passes CollectionUtil.t.
     */
    @Override
    public void onReviewLoaded(Object data, int apiId, boolean isCash, String url) {
        if (apiId == 60 && data instanceof ReviewableProductListVO) {
            final List<ReviewProductVO> list = ((ReviewableProductListVO) data).getWritableReviews().getContent();
            ((ReviewableProductListModel) getModel()).replaceProducts(list);

            if (CollectionUtil.t(list)) {
                getView().showWritableReviews(list);
                ReviewableProductLogInteractor.logProductImpressions(list);
            }
        }
    }

    @Override
    public void onReviewCancelled() {
        // Do Nothing
    }

    @Override
    public void onReviewStarted() {
        // Do Nothing
    }

    @Override
    public void onReviewError(String code, int errorType) {
        // Do Nothing
    }

    @Override
    public void loadInitialData() {
        // Do Nothing
    }

    /**
     * Always shows the items, then rebuilds the header only when totalPage is zero or less.
     * handleWritableReviews passes the metadata's current page here, so a current page of 0
     * redraws the header and a page of 2 only appends items. In every case it then asks the base
     * presenter to load more if needed.
     */
    public void appendReviews(final int totalPage, final Collection reviewList) {
        getView().showReviewItems(totalPage, reviewList);

        if (totalPage <= 0) {
            final List<ReviewHeaderDataWrapper> headerData = buildHeaderItems();
            getView().showHeaderData(headerData);

            if (shouldHideHeaderDivider()) {
                getView().showNetworkProgress();
            }
        }

        loadMoreIfNeeded();
    }

    /**
     * Logs the removal together with its type, then deletes by the completed-order vendor item id.
     * The response returns through handleResponse as apiId 29.
     */
    public void removeReview(@NonNull final ReviewProductVO productVO, @NonNull final ReviewConstants.ReviewRemoveType removeType) {
        oneClickLogger.logPageDeleteClick(productVO, removeType);
        productApiInteractor.deleteReviewableProduct(String.valueOf(productVO.getCompletedOrderVendorItemId()));
    }

    /**
     * Null input is ignored. A product with a reviewId above 0 opens the existing review's detail
     * with the flag set to false, a travel product opens the travel review, and any other product
     * goes to the view's write screen. For example, reviewId 0 on a non-travel product reaches
     * getView().openReviewWrite.
     */
    public void openReviewWrite(final ReviewProductVO product) {
        if (null == product) {
            return;
        }

        if (product.getReviewId() > 0) {
            navigator.openReviewDetail(
                    String.valueOf(product.getProductId()),
                    String.valueOf(product.getReviewId()),
                    false,
                    String.valueOf(product.getVendorItemId())
            );

        } else if (product.isTravelProduct()) {
            navigator.openTravelReview(
                    String.valueOf(product.getProductId()),
                    product.getItemImagePath(),
                    String.valueOf(product.getVendorItemId())
            );
        } else {
            getView().openReviewWrite(product);
        }
    }

    /**
     * Shows the written message only when the result came from writing a review and the
     * seller-evaluation key's presence matches its value. Key absent with value false gives false
     * XOR false, so the message is shown. Key present with value false gives true XOR false, so
     * the first page is reloaded instead. The Boolean arguments are unboxed, so they must not be
     * null.
     */
    private void handleReturnFlags(final Boolean isFromWriteReview, final Boolean isFromSellerEvaluationKeyExist,
                                   final Boolean isFromSellerEvaluation) {
        if (isFromWriteReview && !(isFromSellerEvaluationKeyExist ^ isFromSellerEvaluation)) {
            getView().showReviewWrittenMessage();
        } else {
            reloadFirstPage();
        }
    }

    /**
     * Orders the header with the image banner first and the text banner second. An image banner
     * from the reviewable header takes priority; without one, the local fallback drawable is used
     * only when the model's loaded flag is set. The result may be empty.
     */
    private List<ReviewHeaderDataWrapper> buildHeaderItems() {
        final List<ReviewHeaderDataWrapper> news = new ArrayList<>();

        if (null != getModel().getReviewableHeader() && null != getModel().getReviewableHeader().getImageBanner()) {
            news.add(ReviewHeaderViewType.REVIEW_LIST_BANNER.wrap(getModel().getReviewableHeader().getImageBanner()));
        } else if (getModel().getLoaded()) {
            final ReviewHeaderBannerVO banner = new ReviewHeaderBannerVO();
            banner.setImageResId(R.drawable.vine_non_member_hc);
            news.add(ReviewHeaderViewType.REVIEW_LIST_BANNER.wrap(banner));
        }

        if (null != getModel().getTextBanner()) {
            news.add(ReviewHeaderViewType.REVIEW_TEXT_BANNER.wrap(getModel().getTextBanner()));
        }

        return news;
    }

    /**
     * A text banner alone is enough to return true. Otherwise the answer comes from the reviewable
     * header's own flag, and it is false when there is no header.
     */
    private boolean shouldHideHeaderDivider() {
        final ReviewTextBannerVO textBanner = getModel().getTextBanner();
        if (null != textBanner) {
            return true;
        }

        return null != getModel().getReviewableHeader()
                && getModel().getReviewableHeader().shouldHideDivider();
    }

    /**
     * Reloads the first page for every delete response. The delete message is shown only when the
     * response is a product VO that carries one.
     */
    private void onDeleteResponse(@Nullable final Object response) {
        reloadFirstPage();

        if (!(response instanceof ReviewProductVO)) {
            return;
        }

        final ReviewProductVO item = (ReviewProductVO) response;
        if (item.getDeleteMessage() != null) {
            getView().showDeleteMessage(item);
        }
    }

    /**
     * Ignores payloads that are not product VOs and tags the removal as a swipe.
     */
    public void onSwipeRemove(@Nullable final Object model) {
        if (!(model instanceof ReviewProductVO)) {
            return;
        }

        removeReview((ReviewProductVO) model, ReviewConstants.ReviewRemoveType.SWIPE);
    }

    /**
     * Writes the new review id and rating into the matching list item when the view still holds
     * it. It then opens the detail screen with the flag set to true even when no item was found.
     */
    private void handleSaveResult(@Nullable final Object data) {
        if (data instanceof ReviewSaveResultVO) {
            final ReviewSaveResultVO saveResult = (ReviewSaveResultVO) data;
            final String vendorItemId = String.valueOf(saveResult.getVendorItemId());
            final ReviewProductVO product = getView().findProductById(vendorItemId);

            if (null != product) {
                product.setReviewId(saveResult.getReviewId());
                product.setRating(saveResult.getRating());
                getView().updateItem(vendorItemId, product);
            }
            navigator.openReviewDetail(
                    String.valueOf(saveResult.getProductId()),
                    String.valueOf(saveResult.getReviewId()),
                    true,
                    vendorItemId
            );
        }
    }

    /**
     * Ignores data that is not a list VO. getWritableReviews() is dereferenced without a null
     * check.
     */
    private void handleWritableReviews(@Nullable final Object data) {
        if (data instanceof ReviewableProductListVO) {
            final ReviewableProductListVO response = (ReviewableProductListVO) data;
            final ReviewableProductVO productContents = response.getWritableReviews();
            final ReviewableCustomAttributeVO custom = response.getCustomAttributes();

            // When the content passes CollectionUtil.l, the custom empty-list messages are applied
            // if present. The empty view is then updated and nothing is appended.
            if (CollectionUtil.l(productContents.getContent())) {
                if (custom != null && CollectionUtil.t(custom.getEmptyListMessages())) {
                    getView().setDescriptionText(custom.getEmptyListMessages());
                }
                getView().updateEmptyView(false, null);
                return;
            }

            // The moreAvailable flag doubles as a guard: once set to true, the divider type from
            // custom attributes is not applied again on later pages.
            if (null != custom && !getModel().getMoreAvailable()) {
                getModel().setMoreAvailable(true);
                getView().setDividerType(custom.getDividerType());
            }

            // Copies the content into a new list before handing it to appendReviews.
            List<ReviewProductVO> products = new ArrayList<>();
            products.addAll(productContents.getContent());

            final ReviewMetaDataVO metadata = productContents.getMetadata();
            // Page info is updated and pushed to the view before appendReviews, so
            // loadMoreIfNeeded sees the new page state.
            getModel().getPageInfo().updateFromMetaData(metadata);
            getView().setPageInfo(getModel().getPageInfo());

            // Runs only while the data store is unread. It sets the shown flag and enables adapter
            // selection.
            if (!dataStore.isRead()) {
                dataStore.setShown(true);
                getView().enableAdapterSelection();
            }

            // Without metadata there is no current page, so no items are appended for this
            // response.
            if (metadata != null) {
                appendReviews(metadata.getCurrentPage(), products);
            }
        }
    }

    /**
     * An expanding load shows a progress dialog. Any other load resets the view's data and hides
     * progress first. When all three model fields pass StringUtil.o the plain product load is
     * used; otherwise the search call receives subtitle, title and empty message in that order.
     */
    @Override
    public void loadPage(final int pageNumber, final boolean isExpand) {
        if (isExpand) {
            getView().showProgressDialog();
        } else {
            getView().reloadData();
            getView().hideProgress();
        }

        if (StringUtil.o(getModel().getHeaderSubtitle()) && StringUtil.o(getModel().getHeaderTitle()) && StringUtil.o(getModel().getEmptyMessage())) {
            productApiInteractor.loadReviewableProducts(pageNumber);
        } else {
            productApiInteractor.searchProductsWithCondition(pageNumber, getModel().getHeaderSubtitle(), getModel().getHeaderTitle(), getModel().getEmptyMessage());
        }
    }

    /**
     * Sends each API id to its handler. Any exception from a handler is caught and shown as a
     * failed empty view. The base handleResponse is called afterwards in every case, including
     * after a caught failure.
     */
    @Override
    protected void handleResponse(Object data, int apiId) {
        try {
            switch (apiId) {
                case 1:
                    handleSaveResult(data);
                    break;
                case 25:
                case 31:
                    handleWritableReviews(data);
                    break;
                case 29:
                    onDeleteResponse(data);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e.getMessage());
            getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
        }

        super.handleResponse(data, apiId);
    }

    @Override
    public void handleIntentResult(Intent data) {
        if (null == data) {
            return;
        }

        // The Integer.MIN_VALUE default means an intent without this extra never matches 1 or 2,
        // so nothing happens for it.
        final int resultCode = data.getIntExtra("requestCode", Integer.MIN_VALUE);
        final Boolean isFromWriteReview = data.getBooleanExtra("isFromWriteReview", false);
        // Checks whether the key exists at all, which getBooleanExtra cannot tell apart from an
        // explicit false.
        final Boolean isFromSellerEvaluationKeyExist = data.getExtras().get("isFromSellerEvaluation") != null;
        final Boolean isFromSellerEvaluation = data.getBooleanExtra("isFromSellerEvaluation", false);

        if (resultCode == 1 || resultCode == 2) {
            handleReturnFlags(isFromWriteReview, isFromSellerEvaluationKeyExist, isFromSellerEvaluation);
        }
    }

    // region : ui logging
    @Override
    public void onResume() {
        // Only records the page view.
        ReviewableProductLogInteractor.logPageView();
    }

    public void logProductView(final ReviewProductVO product) {
        ReviewableProductLogInteractor.logDeleteCloseClick(String.valueOf(product.getProductId()));
    }

    /**
     * Shows the confirmation dialog and logs the click. The deletion itself is issued separately,
     * by discardCompletedOrder.
     */
    public void onDeleteClick(final ReviewProductVO product) {
        getView().showDeleteConfirmDialog(product);
        ReviewableProductLogInteractor.logDeleteClick(String.valueOf(product.getProductId()));
    }

    /**
     * Null input is ignored. The content VO is handed to the view before requestReviewWrite, which
     * receives the product and vendor item ids as strings.
     */
    public void onWriteReview(final ReviewProductVO reviewableProduct) {
        if (reviewableProduct == null) {
            return;
        }

        getView().setReviewContent(toContentVO(reviewableProduct));
        requestReviewWrite(String.valueOf(reviewableProduct.getProductId()), String.valueOf(reviewableProduct.getVendorItemId()));

        ReviewableProductLogInteractor.logProductClick(String.valueOf(reviewableProduct.getProductId()));
    }

    public void logProductClick(final ReviewProductVO reviewableProduct) {
        ReviewableProductLogInteractor.logDeleteCancelClick(String.valueOf(reviewableProduct.getProductId()));
    }

    /**
     * Sends the same delete request as removeReview but logs through
     * ReviewableProductLogInteractor instead of the one-click logger. The response still returns
     * as apiId 29 to onDeleteResponse.
     */
    public void discardCompletedOrder(final ReviewProductVO reviewableProduct) {
        productApiInteractor.deleteReviewableProduct(String.valueOf(reviewableProduct.getCompletedOrderVendorItemId()));
        ReviewableProductLogInteractor.logDeleteOkClick(String.valueOf(reviewableProduct.getProductId()));
    }
    // endregion

    public void onDeleteMessageClick(@NonNull final ReviewProductVO product) {
        // The undo click is logged even when there is no link. The undo request is sent only when
        // the delete message has a link URL, and its result comes back through onSuccess or
        // onFailure.
        oneClickLogger.logUndoRemoveClick(product);

        if (product.getDeleteMessage() != null && product.getDeleteMessage().getLinkUrl() != null) {
            undoDeleteInteractor.undoDeleteReview(
                    product.getDeleteMessage().getLinkUrl(),
                    product.getCompletedOrderVendorItemId(),
                    this
            );
        }
    }

    public void submitStarRating(@NonNull final ReviewProductVO product) {
        // Returns early without logging when there is no write info or the submit URL passes
        // StringUtil.o.
        if (product.getWriteInfo() == null || StringUtil.o(product.getWriteInfo().getOnePageSubmitUrl())) {
            return;
        }

        oneClickLogger.logRatingClick(product);
        // The form is built from the product as a star-rating submission. The result comes back
        // through onRatingSuccess or onRatingFail.
        oneClickStarRatingInteractor.requestStarRating(
                product.getOrderId(),
                product.getWriteInfo().getOnePageSubmitUrl(),
                resultFormBuilder.buildReviewSubmitForm(ReviewConstants.ReviewSubmitType.STAR_RATING, product),
                this
        );
    }

    /**
     * Redraws from the products cached in the model, without any network request.
     */
    public void refreshList() {
        getView().showWritableReviews(getModel().getProducts());
    }

    /**
     * After a successful undo, reloads both the demand list and the first page so that the
     * restored product appears in both.
     */
    @Override
    public void onSuccess(@NonNull JsonResponse response) {
        loadDemandList();
        reloadFirstPage();
    }

    @Override
    public void onRatingSuccess(@Nullable CustomerFeedbackSubmitResponseVO response) {
        getView().showFeedbackSubmitResult(response);
    }

    /**
     * Shows the failure message, notifies the view and reloads the first page.
     */
    @Override
    public void onRatingFail(@Nullable SnackBarMessageVO feedbackSubmitMessageVO) {
        getView().showSnackBarMessage(feedbackSubmitMessageVO);
        getView().notifyMyCoupangReview();
        reloadFirstPage();
    }

    @Override
    public void onFailure() {
        // Passes null, so the view has to choose its own message for an undo failure.
        getView().showSnackBarMessage(null);
    }

    /**
     * Copies only the product, vendor item and item ids; no other field of the product reaches the
     * content VO.
     */
    private ReviewContentVO toContentVO(ReviewProductVO reviewableProduct) {
        final ReviewContentVO productContentVO = new ReviewContentVO();

        productContentVO.setProductId(reviewableProduct.getProductId());
        productContentVO.setVendorItemId(reviewableProduct.getVendorItemId());
        productContentVO.setItemId(reviewableProduct.getItemId());

        return productContentVO;
    }

    /**
     * Logs first and, unlike openReviewWrite, does not check for an existing review id. Travel
     * products pass the whole product to openTravelReviewWrite.
     */
    public void openProductReview(@NonNull final ReviewProductVO product) {
        oneClickLogger.logWriteReviewClick(product);
        if (product.isTravelProduct()) {
            navigator.openTravelReviewWrite(product);
        } else {
            getView().openReviewWrite(product);
        }
    }
}
