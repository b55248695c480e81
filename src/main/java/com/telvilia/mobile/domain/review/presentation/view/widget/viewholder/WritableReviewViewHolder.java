/*
 * Shows one purchased product that is waiting for a review or already has one: its image, name,
 * delivery date, an optional demand description, a star rating and an optional term label. Input
 * arrives as either a ReviewProductVO or a ReviewWriteProductVO, is reduced to a ReviewProductVO,
 * and is drawn by bindItem, which also reinstalls the click handlers with the current item and
 * position. A click is forwarded only when listListener implements
 * OnWritableReviewItemClickListener. initViews must run first, because it looks up every view and
 * caches the term format string.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.dto.ReviewWriteProductVO;
import com.telvilia.mobile.domain.review.presentation.view.activity.MyCoupangReviewActivity;
import com.telvilia.mobile.domain.review.presentation.view.widget.OnWritableReviewItemClickListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class WritableReviewViewHolder extends ReviewViewHolder {

    TextView purchaseDateView;
    ImageView deleteView;
    ViewGroup productImageLayout;
    ImageView productImageView;
    TextView productNameView;
    TextView productDescriptionView;
    RatingStarView ratingView;
    ViewGroup termLayout;
    TextView adventurerTermView;
    private String adventurerTermText;

    /**
     * The view argument is not forwarded; only the product reaches the listener.
     */
    private void notifyWritingClick(final ReviewProductVO reviewProductVO, final View view) {
        if (listListener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener)listListener).onReviewWritingClick(reviewProductVO);
        }
    }

    /**
     * position is the adapter position captured when the row was last bound.
     */
    private void notifyDeleteClick(final ReviewProductVO reviewProductVO, int position, final View view) {
        if (listListener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener)listListener).onDeleteReviewClick(reviewProductVO, position);
        }
    }

    /**
     * Title and image taps both call onProductItemClick with the tapped view, and the tag "title"
     * or "image" tells them apart.
     */
    private void notifyTitleClick(final ReviewProductVO reviewProductVO, final View view) {
        if (listListener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener)listListener).onProductItemClick(reviewProductVO, view, "title");
        }
    }

    private void notifyImageClick(final ReviewProductVO reviewProductVO, final View view) {
        if (listListener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener)listListener).onProductItemClick(reviewProductVO, view, "image");
        }
    }

    public WritableReviewViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View itemView) {
        termLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.coupang_adventurer_term_layout);
        adventurerTermView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.coupang_adventurer_term);
        purchaseDateView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.purchase_date);
        deleteView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.reviewable_delete);
        productImageLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.product_image_layout);
        productImageView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.product_image);
        productNameView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.product_name);
        productDescriptionView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.product_description);
        ratingView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.product_rating);
        // The rating starts at zero stars until bindItem sets the real value.
        ratingView.displayRating(0.0, RatingStarView.RatingType.RATING_34DP);
        // The format string is cached once here, and bindAdventurerTerm fills in the closing date
        // on each bind.
        adventurerTermText = itemView.getContext().getString(R.string.adventurer_term);

        // The delete button is decided once per holder from the hosting activity type, not per
        // item. It is shown only inside the one activity type checked here.
        if (ActivityUtil.findActivity(getContext()) instanceof MyCoupangReviewActivity) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindWithPosition(Object obj, int position) {
        // Any other object type is ignored, and the row keeps its previous content.
        if (obj instanceof ReviewProductVO) {
            bindItem(position, (ReviewProductVO) obj);
        } else if (obj instanceof ReviewWriteProductVO) {
            ReviewWriteProductVO productVO = (ReviewWriteProductVO) obj;
            // Only the fields listed below are copied. Review id, rating, demand and adventurer
            // group are not set here, so they keep whatever a new ReviewProductVO holds.
            ReviewProductVO itemVO = new ReviewProductVO();
            itemVO.setProductId(productVO.getProductId());
            itemVO.setVendorItemId(productVO.getVendorItemId());
            itemVO.setCompletedOrderVendorItemId(productVO.getCompletedOrderVendorItemId());
            itemVO.setItemImagePath(productVO.getItemImagePath());
            itemVO.setItemName(productVO.getItemName());
            // The raw delivery date is stored as the order date, and bindOrderDate then shows it.
            itemVO.setOrderDate(productVO.getDeliveryDateRaw());
            itemVO.setOrderId(productVO.getOrderId());
            itemVO.setWriteInfo(productVO.getWriteInfo());
            bindItem(position, itemVO);
        }
    }

    private void bindItem(final int position, final ReviewProductVO item) {
        loadImage(productImageView, item.getItemImagePath());
        bindAdventurerTerm(item);
        bindOrderDate(item.getOrderDate());
        bindClickListeners(item, position);
        productNameView.setText(item.getItemName());
        // Despite the variable name, these are the rating view's parameters. The branches below
        // place the rating either under the description or level with the bottom of the image.
        final RelativeLayout.LayoutParams descriptionLayoutParams = (RelativeLayout.LayoutParams)ratingView.getLayoutParams();
        if (item.getDemand() != null && CollectionUtil.isNotEmpty(item.getDemand().getDescription())) {
            productDescriptionView.setVisibility(View.VISIBLE);
            productDescriptionView.setText(SpannedUtil.toSpanned(getContext(), item.getDemand().getDescription()));
            // Both branches set both rules and the margin, because the params belong to a recycled
            // view and would otherwise keep the previous item's placement.
            descriptionLayoutParams.addRule(RelativeLayout.BELOW, productDescriptionView.getId());
            descriptionLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
            descriptionLayoutParams.topMargin = Dp.toPx(getContext(), 12);
        } else {
            productDescriptionView.setVisibility(View.GONE);
            descriptionLayoutParams.addRule(RelativeLayout.BELOW, -1);
            descriptionLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, productImageLayout.getId());
            descriptionLayoutParams.topMargin = 0;
        }
        double rating = 0;
        // For example, an item with review id 0 and rating 4.5 still shows zero stars. This also
        // clears any stars left by a previously bound item.
        if (item.getReviewId() > 0) { //리뷰쓴 상품일 경우만 별점 표시
            rating = item.getRating();
        }
        ratingView.displayRating(rating, RatingStarView.RatingType.RATING_34DP);
    }

    private void bindClickListeners(final ReviewProductVO item, final int position) {
        // Each lambda captures this bind's item and position, and each bind replaces the earlier
        // listeners.
        ClickHookDispatcher.setOnClickListener(ratingView, v -> notifyWritingClick(item, v));
        ClickHookDispatcher.setOnClickListener(deleteView, v -> notifyDeleteClick(item, position, v));
        ClickHookDispatcher.setOnClickListener(productNameView, v -> notifyTitleClick(item, v));
        ClickHookDispatcher.setOnClickListener(productImageView, v -> notifyImageClick(item, v));
    }

    private void loadImage(final ImageView imageView, final String imageResource) {
        // With no path, the placeholder is set directly and replaces any image from a previous
        // bind. Otherwise the loader shows the placeholder while loading and reports through a
        // latency listener keyed by the path.
        if (StringUtil.isNotEmpty(imageResource)) {
            ImageLoader.newRequester()
                    .load(imageResource)
                    .placeholder(R.drawable.no_image_hc)
                    .into(imageView, LatencyManager.create().wrapListenerWithoutPage(imageResource, imageView));
        } else {
            imageView.setImageResource(R.drawable.no_image_hc);
        }
    }

    private void bindOrderDate(final long timestamp) {
        // The millisecond timestamp is formatted as year.month.day and placed into the
        // delivery-date string resource.
        purchaseDateView.setText(String.format(itemView.getContext().getString(com.telvilia.mobile.domain.review.R.string.delivery_date), DateUtil.formatMillis("yyyy.MM.dd", timestamp)));
    }

    private void bindAdventurerTerm(final ReviewProductVO item) {
        // The term row is shown, with its date formatted as month.day, only when a group exists
        // and has a positive closing time. Otherwise it is hidden, so a recycled row does not keep
        // another item's term.
        if (item.getAdventurerGroup() != null && item.getAdventurerGroup().getClosedAt() > 0) {
            adventurerTermView.setText(String.format(adventurerTermText, DateUtil.formatMillis("MM.dd", item.getAdventurerGroup().getClosedAt())));
            termLayout.setVisibility(View.VISIBLE);
        } else {
            termLayout.setVisibility(View.GONE);
        }
    }
}
