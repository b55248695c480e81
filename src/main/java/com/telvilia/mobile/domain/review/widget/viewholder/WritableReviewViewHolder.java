/*
 * Binds one row in a list of products awaiting a review: product image, name, purchase date, an
 * optional demand description, an optional message box with an icon loaded in the background, an
 * optional adventurer close date, and a star rating. bind accepts a ReviewProductVO, or a
 * ReviewWriteProductVO that it copies into a new ReviewProductVO, so bindProduct only ever handles
 * one type. bind relies on the view fields and adventurerTermLabel that bindViews sets. Clicks on
 * the stars, the delete icon, the name and the image go to the inherited listener, but only when
 * it is an OnWritableReviewItemClickListener.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.MessageBoxUtil;
import com.telvilia.mobile.commonui.rds.RdsImageSpan;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.activity.MyCoupangReviewActivity;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWriteProductVO;
import com.telvilia.mobile.domain.review.mvp.view.renew.MyCoupangReviewRenewActivity;
import com.telvilia.mobile.domain.review.widget.OnWritableReviewItemClickListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.units.MessageBox;

public class WritableReviewViewHolder extends ReviewViewHolder {

    /**
     * Looked up by hand in the constructor rather than through a binding; bindMessageBox uses it
     * without a null check, so the row layout needs a message_box view.
     */
    @NonNull
    MessageBox messageBox;
    @BindView(R2.id.purchase_date)
    TextView purchaseDate;
    @BindView(2131428786)
    RatingStarView ratingStarView;
    @BindView(R2.id.product_image_layout)
    ViewGroup productImageLayout;
    @BindView(R2.id.product_image)
    ImageView productImage;
    @BindView(R2.id.product_name)
    TextView productName;
    @BindView(R2.id.product_description)
    TextView description;
    @BindView(R2.id.reviewable_product_delete)
    ImageView reviewableProductDelete;
    @BindView(2131427767)
    ViewGroup adventurerTermLayout;
    @BindView(2131427766)
    TextView adventurerTermText;

    /**
     * Format pattern read from resources in bindViews; bindAdventurerTerm fills it with the
     * group's close date as MM.dd.
     */
    private String adventurerTermLabel;

    public WritableReviewViewHolder(View itemView) {
        super(itemView);
        messageBox = (MessageBox)itemView.findViewById(R.id.message_box);
    }

    /**
     * Runs as the bitmap callback started in bindMessageBox. A null bitmap leaves the text that
     * MessageBoxUtil already set. Otherwise the text is rebuilt as a blank followed by the
     * message, and the image span covers index 0 to 1, the blank, so the icon sits in front of the
     * words. The icon is sized from the ImageVO width and height, converted from dp to pixels.
     */
    private void applyIconSpan(final ImageVO startSpannableIcon, final MessageBoxVO text, final Bitmap bitmap) {
        if (bitmap != null) {
            Drawable iconDrawable = new BitmapDrawable(getResources(), bitmap);
            iconDrawable.setBounds(0, 0, Dp.toPx(getContext(), startSpannableIcon.getWidth()), Dp.toPx(getContext(), startSpannableIcon.getHeight()));
            RdsImageSpan iconSpan = new RdsImageSpan(iconDrawable, RdsImageSpan.Position.TEXT_BOUND_CENTER, 0, 0);
            final SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
            builder.appendBlank();
            builder.append(text.getText());
            SpannableString spannableString = builder.build();
            spannableString.setSpan(iconSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            messageBox.setText(spannableString);
        }
    }

    /**
     * Listeners are set again on every bind so the lambdas capture this row's item; the position
     * handed to onClickDelete is the one passed to bind, not one read at click time.
     */
    private void bindClickListeners(final ReviewProductVO item, final int position) {

        ratingStarView.setOnClickListener(view -> onRatingClick(item, view));

        reviewableProductDelete.setOnClickListener(v -> onDeleteClick(item, position, v));

        View.OnClickListener productClickListener = v -> onProductClick(item, v);

        productName.setOnClickListener(productClickListener);
        productImage.setOnClickListener(productClickListener);
    }

    /**
     * A null message hides the box. With an icon, the text is set once by MessageBoxUtil and then
     * replaced when the bitmap arrives.
     */
    private void bindMessageBox(@Nullable final MessageBoxVO message) {
        if (message != null) {
            MessageBoxUtil.setup(messageBox, message, false);
            if (message.getStartSpannableIcon() != null) {
                final ImageVO startSpannableIcon = message.getStartSpannableIcon();
                ImageLoader.with(getContext())
                        .load(startSpannableIcon.getUrl())
                        .asBitmap()
                        .noFade()
                        .intoBitmap(bitmap -> applyIconSpan(startSpannableIcon, message, bitmap));

            }
        } else {
            messageBox.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty URL shows the no-image drawable at once. Otherwise that drawable is the
     * placeholder while loading, and LatencyManager gets a listener for this URL and view.
     */
    private void loadProductImage(ImageView view, String url) {
        if(StringUtil.isNotEmpty(url)) {
            ImageLoader.get()
                    .load(url)
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc)
                    .into(view, LatencyManager.getInstance().createImageLoadListener(url, view));
        } else {
            view.setImageResource(com.telvilia.mobile.commonui.R.drawable.no_image_hc);
        }
    }

    /**
     * The order time is formatted as yyyy.MM.dd and put into the delivery_date string.
     */
    private void bindPurchaseDate(long orderTime){
        purchaseDate.setText(String.format(itemView.getContext().getString(R.string.delivery_date), DateUtil.format("yyyy.MM.dd", orderTime)));
    }

    /**
     * The layout shows only when an adventurer group exists and its close time is above 0. Both
     * branches set visibility, so a recycled row never keeps an earlier state.
     */
    private void bindAdventurerTerm(@NonNull final ReviewProductVO vo){
        if(vo.getAdventurerGroup() != null && vo.getAdventurerGroup().getClosedAt() > 0) {
            adventurerTermText.setText(String.format(adventurerTermLabel, DateUtil.format("MM.dd", vo.getAdventurerGroup().getClosedAt())));
            adventurerTermLayout.setVisibility(View.VISIBLE);
        } else {
            adventurerTermLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The rating stars move with the description. With a description, they sit below it with a 12
     * dp top margin and the bottom alignment is changed. Without one, they align to the bottom of
     * the image layout with no top margin.
     */
    private void bindProduct(final int position, @NonNull final ReviewProductVO vo) {
        loadProductImage(productImage, vo.getItemImagePath());
        bindAdventurerTerm(vo);
        bindPurchaseDate(vo.getOrderDate());
        bindMessageBox(vo.getMessageBox());
        bindClickListeners(vo, position);

        productName.setText(vo.getItemName());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ratingStarView.getLayoutParams();

        if (vo.getDemand() != null && CollectionUtil.isNotEmpty(vo.getDemand().getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(SpannedUtil.toSpanned(vo.getDemand().getDescription()));
            layoutParams.addRule(RelativeLayout.BELOW, description.getId());
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
            layoutParams.topMargin = Dp.dpToPx(getContext(), 12);
        } else {
            description.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.BELOW, -1);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, productImageLayout.getId());
            layoutParams.topMargin = 0;
        }

        // Stars show only for a review that already exists. For example, reviewId 0 with rating 4
        // shows 0 stars.
        ratingStarView.setRating((vo.getReviewId() > 0) ? vo.getRating() : 0, RatingStarView.RatingType.RATING_34DP);
    }

    /**
     * Each click handler forwards only to an OnWritableReviewItemClickListener; any other listener
     * type gets nothing.
     */
    private void onRatingClick(final ReviewProductVO item, final View v) {
        if (listener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listener).onClickRatingStar(item);
        }
    }

    private void onDeleteClick(final ReviewProductVO item, final int position, final View v) {
        if (listener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listener).onClickDelete(item, position);
        }
    }

    private void onProductClick(ReviewProductVO item, View v) {
        if (listener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listener).onClickProduct(item, v);
        }
    }

    /**
     * Binds the annotated fields and resets the stars to 0. The delete icon shows only when the
     * holder's context is one of the two review activity classes checked; any other context hides
     * it.
     */
    @Override
    protected void bindViews(View itemView) {
        ButterKnife.bind(this, itemView);
        ratingStarView.setRating(0, RatingStarView.RatingType.RATING_34DP);
        adventurerTermLabel = itemView.getContext().getString(com.telvilia.mobile.commonui.R.string.adventurer_term);

        if (getContext() instanceof MyCoupangReviewRenewActivity
                || getContext() instanceof MyCoupangReviewActivity) {
            reviewableProductDelete.setVisibility(View.VISIBLE);
        } else {
            reviewableProductDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Only eight fields are copied from a ReviewWriteProductVO, and the raw delivery date becomes
     * the order date. Demand, message box, adventurer group, review id and rating keep whatever a
     * new ReviewProductVO holds. Null and other item types bind nothing.
     */
    @Override
    public void bind(Object item, int position) {

        if (item instanceof ReviewProductVO) {
            bindProduct(position, (ReviewProductVO) item);
        } else if (item instanceof ReviewWriteProductVO) {
            ReviewWriteProductVO vo = (ReviewWriteProductVO) item;
            ReviewProductVO productVO = new ReviewProductVO();
            productVO.setProductId(vo.getProductId());
            productVO.setVendorItemId(vo.getVendorItemId());
            productVO.setCompletedOrderVendorItemId(vo.getCompletedOrderVendorItemId());
            productVO.setItemImagePath(vo.getItemImagePath());
            productVO.setItemName(vo.getItemName());
            productVO.setOrderDate(vo.getDeliveryDateRaw());
            productVO.setOrderId(vo.getOrderId());
            productVO.setWriteInfo(vo.getWriteInfo());
            bindProduct(position, productVO);
        }
    }
}
