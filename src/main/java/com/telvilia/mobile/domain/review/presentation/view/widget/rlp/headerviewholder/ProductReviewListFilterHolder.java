/*
 * Shows a review summary in the product filter view and passes header events on to that view. Each
 * event is a value paired with a handler. The handler picks the action, and the value must have
 * the type that action expects or nothing happens. The controller is built on first request and
 * cached in the inherited viewController field. The click listener reaches the view from setupView
 * and again from every setItemClickListener call.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp.headerviewholder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.ProductReviewListFilterView;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class ProductReviewListFilterHolder extends ReviewHeaderViewHolder<ProductReviewListFilterView, ReviewSummaryVO> {

    public ProductReviewListFilterHolder(ProductReviewListFilterView view) {
        super(view);
    }

    @Override
    public void bindData(ReviewSummaryVO data) {
        // Keeps the summary in the inherited data field as well as showing it, so the holder still
        // holds what the view displays.
        this.data = data;
        getView().setReviewSummary(data);
    }

    @Override
    public void setupView(ProductReviewListFilterView view) {
        // Passes the listener held at this moment; a listener set later reaches the view through
        // setItemClickListener.
        view.setReviewHeaderItemClickListener(itemClickListener);
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        if (viewController == null) {
            // Built only while the field is null, so every later call returns this same lambda,
            // which forwards to handleViewEvent.
            viewController = (value, handler) -> handleViewEvent(value, handler);
        }
        return viewController;
    }

    @Override
    public void setItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener listener) {
        // Updates the base class state first, then hands the same listener to the view, so clicks
        // reach it without rebinding.
        super.setItemClickListener(listener);
        getView().setReviewHeaderItemClickListener(listener);
    }

    private void handleViewEvent(final Object value, final ReviewHeaderViewHandler handler) {
        final ProductReviewListFilterView view = getView();
        // With no view there is nothing to update, so the event is dropped.
        if (view == null) {
            return;
        }
        // Switching on an enum that is null throws NullPointerException, so handler must be
        // non-null.
        switch (handler) {
            case REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE:
                // A value of the wrong type is ignored, and so is null, since instanceof is false
                // for null; for example, Integer 3 sent with this handler changes nothing.
                if (value instanceof ReviewConstants.SortType) {
                    view.setSortButtonStatusByType((ReviewConstants.SortType) value);
                }
                break;

            case REVIEW_SORT_FILTER_DISPLAY_RATING_FILTER_VALUE:
                if (value instanceof Integer) {
                    view.showRatingFilter((Integer) value);
                }
                break;

            case REVIEW_SORT_FILTER_DISPLAY_KEYWORD:
                if (value instanceof String) {
                    view.showTextFilter((String) value);
                }
                break;
            // Reset, hide and show take no value, so whatever value arrives is ignored.
            case REVIEW_SORT_FILTER_RESET_VIEW:
                view.reset();
                break;
            case REVIEW_SORT_FILTER_HIDE:
                // This hides only the filter container inside the view, while
                // REVIEW_SORT_FILTER_VIEW_HIDE below hides the whole view.
                view.setFilterContainerVisibility(View.GONE);
                break;
            case REVIEW_SORT_FILTER_VIEW_SHOW:
                view.setVisibility(View.VISIBLE);
                break;
            case REVIEW_SORT_FILTER_VIEW_HIDE:
                view.setVisibility(View.GONE);
                break;
            case REVIEW_HEADER_PRODUCT_ID:
                if (value instanceof String) {
                    view.setProductId((String) value);
                }
                break;

            case REVIEW_HEADER_REVIEW_TYPE:
                if (value instanceof ReviewConstants.ReviewTarget) {
                    view.setTarget((ReviewConstants.ReviewTarget) value);
                }
                break;
            case REVIEW_AUTO_TRANSLATION_STATUS:
                if (value instanceof String) {
                    view.setReviewAutoTranslationStatus((String) value);
                }
                break;
            // Handlers meant for other header holders fall through here and are ignored.
            default:
                break;
        }
    }
}
