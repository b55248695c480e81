/*
 * Binds a swipeable card row for a product awaiting review. The row has an inline RatingBar the
 * user can set directly, a modify button, a hide icon, an optional description, a delivery date
 * message and a deadline. bind turns a ReviewWriteProductVO into a ReviewProductVO, binds it
 * through bindReviewProduct, then puts the card back at zero translation. getSwipeView exposes the
 * card for swiping. setSwipeExpanded switches between a flat and a rounded, raised card and shows
 * the hide icon only when raised. startHintAnimation slides the card out and back once and records
 * in ReviewSharedPref that the guide was shown.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWriteProductVO;
import com.telvilia.mobile.domain.review.model.preference.ReviewSharedPref;
import com.telvilia.mobile.domain.review.widget.OnWritableReviewItemClickListener;
import com.telvilia.mobile.domain.review.widget.Swipeable;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.MessageBox;

import java.util.List;

public class WritableReviewViewHolderV2 extends ReviewViewHolder implements Swipeable {

    @BindView(R2.id.purchase_date)
    TextView purchaseDate;
    @BindView(R2.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R2.id.rating_bar_text)
    TextView ratingBarText;
    @BindView(R2.id.product_image_layout)
    ViewGroup productImageLayout;
    @BindView(R2.id.product_image)
    ImageView productImage;
    @BindView(R2.id.review_hide_icon)
    ImageView reviewHideIcon;
    @BindView(R2.id.product_name)
    TextView productName;
    @BindView(R2.id.product_description)
    MessageBox description;
    @BindView(R2.id.review_write_button)
    ContainerButton reviewModifyButton;
    @BindView(R2.id.product_item_background_layout)
    LinearLayout backgroundLayout;
    @BindView(R2.id.bottom_divider_container)
    FrameLayout bottomDividerContainer;
    @BindView(R2.id.cardview_container)
    CardView swipeViewContainer;
    @BindView(R2.id.review_deadline_text)
    TextView reviewDeadlineText;

    public WritableReviewViewHolderV2(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Set on every bind so the lambdas capture this row's item. These listeners are attached
     * before bindReviewProduct sets the bar's rating, so that code call reaches applyRatingChange
     * with fromUser false.
     */
    private void bindClickListeners(@NonNull final ReviewProductVO item) {

        final View.OnClickListener productItemClick = view -> onItemClick(item, view);

        ratingBar.setOnRatingBarChangeListener(
                (ratingBar, rating, fromUser) -> applyRatingChange(item, ratingBar, rating, fromUser));

        reviewModifyButton.setOnClickListener(v -> onModifyClick(item, v));

        reviewHideIcon.setOnClickListener(v -> onHideClick(item, v));

        productName.setOnClickListener(productItemClick);
        productImage.setOnClickListener(productItemClick);
    }

    /**
     * Only the user's own changes go through; ratings set in code, including the one in
     * applyRating, are ignored here, so applyRating does not run again.
     */
    private void applyRatingChange(ReviewProductVO item, RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            applyRating(item, ratingBar, rating);
        }
    }

    /**
     * A rating of 0 or below becomes 1, so the user cannot leave zero stars. The item stores the
     * rating cut to an int, so 3.5 is stored as 3 while the bar shows 3.5. The listener is told
     * only after the item and the label are updated.
     */
    private void applyRating(@NonNull final ReviewProductVO item, @NonNull final RatingBar ratingBar, final float rating) {
        final float validRating = rating <= 0 ? 1 : rating;
        ratingBar.setRating(validRating);
        item.setRating((int) validRating);

        updateRatingLabel(validRating);

        if (listener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listener).onRatingChanged(item);
        }
    }

    private void onModifyClick(ReviewProductVO item, View v) {
        if (listener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listener).onClickModify(item);
        }
    }

    private void onHideClick(ReviewProductVO item, View v) {
        if (listener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listener).onClickHide(item);
        }
    }

    /**
     * A null or empty URL shows the no-image drawable at once. Otherwise that drawable is the
     * placeholder, and LatencyManager tracks the load.
     */
    private void loadProductImage(@NonNull final ImageView view, @Nullable final String url) {
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.no_image_hc)
                    .into(view, LatencyManager.getInstance().createImageLoadListener(url, view));
        } else {
            view.setImageResource(R.drawable.no_image_hc);
        }
    }

    /**
     * Fallback used when the item carries no delivery date message; shows the order time as
     * yyyy.MM.dd.
     */
    private void showPurchaseDate(final long orderTime) {
        purchaseDate.setText(String.format(itemView.getContext().getString(com.telvilia.mobile.domain.review.R.string.delivery_date), DateUtil.format("yyyy.MM.dd", orderTime)));
    }

    private void showDeliveryDateMessage(@Nullable final List<TextAttributeVO> message) {
        purchaseDate.setText(SpannedUtil.toSpanned(message));
    }

    /**
     * Only shows the text; bindReviewProduct hides the view when there is no deadline message.
     */
    private void showReviewDeadline(@Nullable final List<TextAttributeVO> message) {
        reviewDeadlineText.setVisibility(View.VISIBLE);
        reviewDeadlineText.setText(SpannedUtil.toSpanned(message));
    }

    /**
     * The button shows only for a non-empty modify template URL. When writeInfo is null this is
     * not called, and the button's visibility is left as it was.
     */
    private void showModifyButton(@Nullable final String modifyTemplateUrl) {
        if (!StringUtil.isEmpty(modifyTemplateUrl)) {
            reviewModifyButton.setVisibility(View.VISIBLE);
        } else {
            reviewModifyButton.setVisibility(View.GONE);
        }
    }

    /**
     * The delivery date message wins over the plain order date. A description brings a medium
     * divider and a view log, while no description brings a small divider. The divider container
     * is emptied first so it holds exactly one divider. View logs are sent only when eventSender
     * is set.
     */
    private void bindReviewProduct(@NonNull final ReviewProductVO vo) {
        loadProductImage(productImage, vo.getItemImagePath());
        if (vo.getDeliveryDateMessage() != null) {
            showDeliveryDateMessage(vo.getDeliveryDateMessage().getMessage());
        } else {
            showPurchaseDate(vo.getOrderDate());
        }
        bindClickListeners(vo);

        productName.setText(vo.getItemName());

        Divider productDivider;

        if (vo.getDemand() != null && CollectionUtil.isNotEmpty(vo.getDemand().getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(SpannedUtil.toSpanned(vo.getDemand().getDescription()));
            productDivider = Divider.create(getContext(), Divider.Style.HORIZONTAL_MEDIUM);
            if(eventSender != null) {
                ViewEventLogHelper.sendViewLog(eventSender, itemView, vo.getLogging());
            }
        } else {
            description.setVisibility(View.GONE);
            productDivider = Divider.create(getContext(), Divider.Style.HORIZONTAL_SMALL);
        }
        bottomDividerContainer.removeAllViews();
        bottomDividerContainer.addView(productDivider);

        // Stars come from the item only when a review exists; the label is then read back from the
        // bar.
        ratingBar.setRating((vo.getReviewId() > 0) ? vo.getRating() : 0);
        updateRatingLabel(ratingBar.getRating());

        if (vo.getWriteInfo() != null) {
            showModifyButton(vo.getWriteInfo().getModifyTemplateUrl());
        }

        if (vo.getReviewDeadlineMessage() != null) {
            showReviewDeadline(vo.getReviewDeadlineMessage().getMessage());
            if(eventSender != null) {
                ViewEventLogHelper.sendViewLog(eventSender, itemView, vo.getReviewDeadlineMessage().getLogging());
            }
        } else {
            reviewDeadlineText.setVisibility(View.GONE);
        }

        // A non-empty enable text replaces the button label; otherwise the button keeps its
        // current text, first set in bindViews.
        if (vo.getSubmitButton() != null && StringUtil.isNotEmpty(vo.getSubmitButton().getEnableText())) {
            reviewModifyButton.setText(vo.getSubmitButton().getEnableText());
        }


    }

    /**
     * The rating cut to an int picks the label. With a six-entry array, rating 0 picks entry 0 and
     * rating 5 picks entry 5. With five entries, rating 5 finds none and the label is blank.
     */
    private void updateRatingLabel(float rating) {
        final String[] ratingLabel = getContext().getResources().getStringArray(com.telvilia.mobile.domain.review.R.array.review_rating_label);
        if (ratingLabel.length > rating) {
            ratingBarText.setText(ratingLabel[(int)rating]);
        } else {
            ratingBarText.setText("");
        }
    }

    private void onItemClick(final ReviewProductVO item, final View v) {
        if (listener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listener).onClickProduct(item, v);
        }
    }

    @Nullable
    @Override
    public View getSwipeView() {
        return swipeViewContainer;
    }

    /**
     * Binds the annotated fields, clears the bar, sets the default button text and the card's 1 dp
     * maximum elevation, and starts the card collapsed with the hide icon gone.
     */
    @Override
    protected void bindViews(@NonNull View itemView) {
        ButterKnife.bind(this, itemView);

        ratingBar.setRating(0);
        ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        reviewModifyButton.setText(getString(com.telvilia.mobile.domain.review.R.string.review_button_message_one_click_star_rating_modify));
        swipeViewContainer.setMaxCardElevation(Dp.dpToPxFloat(1, getContext()));
        setSwipeExpanded(false);
    }

    @Override
    public void bind(@Nullable Object item, int position) {
        // A null item returns before the swipe reset below, so the card keeps its current offset.
        if (item == null) {
            return;
        }

        if (item instanceof ReviewProductVO) {
            bindReviewProduct((ReviewProductVO) item);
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
            bindReviewProduct(productVO);
        }


        // reset the swipe state of the recycled view
        swipeViewContainer.setTranslationX(0);
        itemView.setTag(Boolean.FALSE);
    }

    /**
     * Slides the card 92 dp to the left over 600 ms, then reverses once, for 1200 ms in all. The
     * card looks raised from start to end of the motion. The shared preference is set as soon as
     * the motion starts. Nothing happens if there is no swipe view.
     */
    public void startHintAnimation() {
        if (getSwipeView() != null) {
            ObjectAnimator objectAnimator =
                    ObjectAnimator.ofFloat(getSwipeView(), "TranslationX", -Dp.toPx(itemView.getContext(), 92));
            objectAnimator.setDuration(600);
            objectAnimator.setRepeatCount(1);
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    super.onAnimationEnd(animation);
                    setSwipeExpanded(false);
                }

                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                    super.onAnimationStart(animation);
                    setSwipeExpanded(true);
                }
            });
            objectAnimator.start();

            ReviewSharedPref.setSwipeAnimationGuide(true);
        }
    }

    /**
     * Expanded gives an 8 dp corner radius, 2 dp of translationZ and card elevation, and a visible
     * hide icon. Collapsed sets all three to 0 and hides the icon, so the hide click can only
     * happen while expanded.
     */
    public void setSwipeExpanded(boolean expanded) {
        swipeViewContainer.setRadius(expanded ?
                Dp.toPxFloat(8, getContext()) : 0);
        swipeViewContainer.setTranslationZ(expanded ?
                Dp.toPxFloat(2, getContext()) : 0);
        swipeViewContainer.setCardElevation(expanded ?
                Dp.toPxFloat(2, getContext()) : 0);

        reviewHideIcon.setVisibility(expanded ?
                View.VISIBLE : View.GONE);
    }
}
