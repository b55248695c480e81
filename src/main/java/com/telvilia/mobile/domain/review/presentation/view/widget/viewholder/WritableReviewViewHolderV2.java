/*
 * Binds one product row in a list of items awaiting a review, filling image, date, name, star
 * rating, deadline, hints and an optional repurchase toggle button. bindWithPosition accepts
 * either a ReviewProductVO or a ReviewWriteProductVO, which it copies into a new ReviewProductVO,
 * then runs bindProduct. bindProduct calls the helpers in a set order because later steps read the
 * visibility set by earlier ones. Shared state is the swipeable flag, which controls
 * getSwipeableView and playSwipeHint, and the cached expand and collapse buttons that
 * onRepurchaseAction swaps. User actions reach listListener only when it is an
 * OnWritableReviewItemClickListener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.review.ReviewLoadRepurchaseProductsActionVO;
import com.telvilia.mobile.common.dto.review.ReviewLoadRepurchaseProductsVO;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.DemandViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductLayoutType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPref;
import com.telvilia.mobile.domain.review.dto.ReviewWriteProductVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.OnWritableReviewItemClickListener;
import com.telvilia.mobile.domain.review.presentation.view.widget.Swipeable;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.extension.TextViewUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import kotlin.Lazy;

/**
 * Implements Swipeable by offering the card container for swiping, but only while the bound row is
 * not part of a demand section.
 */
public class WritableReviewViewHolderV2 extends ReviewViewHolder implements Swipeable {
    // View
    TextView purchaseDate;
    ViewGroup productImageLayout;
    ImageView productImage;
    TextView productName;
    MessageBox productDescription;
    RatingBar ratingBar;
    TextView ratingBarText;
    ImageView reviewHideIcon;
    ContainerButton reviewWriteButton;
    LinearLayout productItemBackgroundLayout;
    FrameLayout bottomDividerContainer;
    CardView cardviewContainer;
    /**
     * Parent of the deadline text and the repurchase button, shown when at least one of the two is
     * visible.
     */
    ViewGroup reviewDeadlineFlexbox;
    TextView reviewDeadlineText;
    /**
     * This and the other repurchase, above-deadline, social-signal and incentive views are
     * null-checked before use, so a layout may leave them out.
     */
    Divider reviewRepurchaseProductsButtonDivider;
    ButtonComponentView reviewRepurchaseProductsButton;
    TextView reviewDeadlineTextAbove;
    TextView socialSignalTextView;
    TextView sectionTitle;
    ConstraintLayout productBody;
    LinearLayout incentivizeInfoLayout;
    FlexboxLayout incentivizeInfo;

    /**
     * Set to true by resetBackground and to false when a demand section row is bound; read by
     * getSwipeableView.
     */
    private boolean swipeable = true;
    /**
     * Cached from the last bound item so onRepurchaseAction can switch between the two buttons
     * without rebinding the row; both are null when the item has no repurchase button.
     */
    private ButtonVO repurchaseExpandButton;
    private ButtonVO repurchaseCollapseButton;
    /**
     * Resolved on first use and passed to ViewEventLogHelper when a description or a deadline
     * message is shown.
     */
    private final Lazy<TrackingLogger> trackingLogger = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);

    public WritableReviewViewHolderV2(final View view) {
        super(view);
    }

    /**
     * Modify, delete, title and image clicks are dropped unless the listener is an
     * OnWritableReviewItemClickListener.
     */
    private void handleModifyClick(ReviewProductVO item, View v) {
        if (listListener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listListener).onReviewModifyClick(item);
        }
    }

    private void handleDeleteClick(ReviewProductVO item, View v) {
        if (listListener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listListener).onDeleteReviewClick(item);
        }
    }

    /**
     * The "title" and "image" tags let the single onProductItemClick callback tell which part of
     * the row was tapped.
     */
    private void handleTitleClick(ReviewProductVO item, View v) {
        if (listListener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listListener).onProductItemClick(item, v, "title");
        }
    }

    private void handleImageClick(ReviewProductVO item, View v) {
        if (listListener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listListener).onProductItemClick(item, v, "image");
        }
    }

    /**
     * A rating of 0 or less becomes 1, so a user cannot clear the stars. The bar keeps the float
     * while the item stores it truncated, e.g. 3.5 shows 3.5 stars but saves 3. The setRating call
     * here reports fromUser as false, so onRatingChanged ignores it and does not loop.
     */
    private void applyRating(ReviewProductVO item, RatingBar ratingBar, float rating) {
        if (rating <= 0) {
            rating = 1;
        }
        ratingBar.setRating(rating);
        item.setRating((int) rating);
        setRatingLabel(rating);

        if (listListener instanceof OnWritableReviewItemClickListener) {
            ((OnWritableReviewItemClickListener) listListener).onReviewRatingClick(item);
        }
    }

    /**
     * Holders are recycled, so rows outside a demand section must undo what a demand row set:
     * swipe, section title, backgrounds, padding and the expanded card look.
     */
    private void resetBackground() {
        swipeable = true;
        sectionTitle.setVisibility(View.GONE);
        productItemBackgroundLayout.setBackgroundResource(R.color.rds_bluegray_100);
        cardviewContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_white));
        productBody.setBackground(null);
        WidgetUtil.setPadding(itemView, 0, 0, 0, 0);
        setCardExpanded(false);
    }

    /**
     * Listeners are set again on every bind so each lambda captures the current item; a recycled
     * holder would otherwise report the item it showed before.
     */
    private void bindClickListeners(ReviewProductVO item) {
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            onRatingChanged(item, ratingBar, rating, fromUser);
        });

        ClickHookDispatcher.setOnClickListener(reviewWriteButton, view -> {
            handleModifyClick(item, view);
        });

        ClickHookDispatcher.setOnClickListener(reviewHideIcon, view -> {
            handleDeleteClick(item, view);
        });

        ClickHookDispatcher.setOnClickListener(productName, view -> {
            handleTitleClick(item, view);
        });

        ClickHookDispatcher.setOnClickListener(productImage, view -> {
            handleImageClick(item, view);
        });
    }

    /**
     * The card turns transparent so the section drawable on productBody shows through. With a
     * stroke color, the drawable is loaded and, if it is a LayerDrawable, tinted with the parsed
     * color, or with blue 100 when parsing fails. Without one, the resource is used as it is.
     */
    private void applyDemandBackground(int drawableRes, String strokeColor) {
        cardviewContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_transparent));
        if (strokeColor != null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
            if (drawable instanceof LayerDrawable) {
                int color = WidgetUtil.parseColor(strokeColor, ContextCompat.getColor(getContext(), R.color.rds_blue_100));
                tintDemandBackground((LayerDrawable) drawable, drawableRes, color);
            }
            productBody.setBackground(drawable);
        } else {
            productBody.setBackgroundResource(drawableRes);
        }
    }

    /**
     * An empty or null URL shows the no-image drawable at once. Otherwise the same drawable is the
     * placeholder while the image loads, and LatencyManager gets a callback for load timing.
     */
    private void loadImage(final ImageView imageView, final String itemImageUrl) {
        if (StringUtil.isNotEmpty(itemImageUrl)) {
            ImageLoader.with(getContext())
                    .load(itemImageUrl)
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc)
                    .into(imageView, LatencyManager.getInstance().createImageLoadCallback(itemImageUrl, imageView));
        } else {
            imageView.setImageResource(com.telvilia.mobile.commonui.R.drawable.no_image_hc);
        }
    }

    /**
     * The order date in milliseconds is formatted as yyyy.MM.dd and placed into the delivery_date
     * string template.
     */
    private void setDeliveryDate(long orderDate) {
        purchaseDate.setText(String.format(itemView.getContext().getString(R.string.delivery_date), DateUtil.formatDate("yyyy.MM.dd", orderDate)));
    }

    private void setDeliveryMessage(List message) {
        purchaseDate.setText(SpannedUtil.getSpannedText(getContext(), message));
    }

    /**
     * Shown only in the DUE_BOLD_ABOVE layout; bindProduct hides the regular deadline text when it
     * uses this one.
     */
    private void setDeadlineAboveText(final List message) {
        if (reviewDeadlineTextAbove != null) {
            reviewDeadlineTextAbove.setVisibility(View.VISIBLE);
            reviewDeadlineTextAbove.setText(SpannedUtil.getSpannedText(getContext(), message));
        }
    }

    private void setDeadlineText(final List message) {
        reviewDeadlineText.setVisibility(View.VISIBLE);
        reviewDeadlineText.setText(SpannedUtil.getSpannedText(getContext(), message));
    }

    /**
     * The modify button is shown only when the item has a non-empty modify template URL.
     */
    private void setModifyVisibility(String modifyButtonUrl) {
        if (!StringUtil.isEmpty(modifyButtonUrl)) {
            reviewWriteButton.setVisibility(View.VISIBLE);
        } else {
            reviewWriteButton.setVisibility(View.GONE);
        }
    }

    /**
     * With no repurchase view nothing happens. With no button data the cached buttons are cleared
     * and the button and divider hidden. Otherwise the IS_EXPANDED state stored on the item picks
     * the button: true shows collapse, while false or unset shows expand. Because the state lives
     * on the item, it survives rebinding.
     */
    private void bindRepurchaseButton(ReviewProductVO item) {
        if (reviewRepurchaseProductsButton == null) {
            return;
        }
        if (item.getRepurchaseReviewProductsButton() == null) {
            repurchaseExpandButton = null;
            repurchaseCollapseButton = null;
            reviewRepurchaseProductsButton.setVisibility(View.GONE);
            if (reviewRepurchaseProductsButtonDivider != null) {
                reviewRepurchaseProductsButtonDivider.setVisibility(View.GONE);
            }
            return;
        }
        repurchaseExpandButton = item.getRepurchaseReviewProductsButton().getExpandButton();
        repurchaseCollapseButton = item.getRepurchaseReviewProductsButton().getCollapseButton();
        Boolean isExpanded = (Boolean) item.getState(StateKey.IS_EXPANDED);
        ButtonVO buttonVO = Boolean.TRUE.equals(isExpanded) ? repurchaseCollapseButton : repurchaseExpandButton;
        bindExpandButton(buttonVO, item);
    }

    /**
     * Order matters: the deadline text visibility must be final before bindRepurchaseButton sets
     * the divider, and both must be final before the flexbox visibility is worked out at the end.
     */
    private void bindProduct(final ReviewProductVO item, int position) {
        loadImage(productImage, item.getItemImagePath());

        // A server delivery message wins; otherwise a positive order date is formatted; otherwise
        // the date line is hidden.
        if (item.getDeliveryDateMessage() != null) {
            purchaseDate.setVisibility(View.VISIBLE);
            setDeliveryMessage(item.getDeliveryDateMessage().getMessage());

        } else if (item.getOrderDate() > 0) {
            purchaseDate.setVisibility(View.VISIBLE);
            setDeliveryDate(item.getOrderDate());
        } else {
            purchaseDate.setVisibility(View.GONE);
        }

        bindClickListeners(item);

        // Only the two DUE_BOLD layouts limit the name to one line and change its color to
        // bluegray 700.
        if (item.getItemLayoutType() == ReviewProductLayoutType.DUE_BOLD_BELOW || item.getItemLayoutType() == ReviewProductLayoutType.DUE_BOLD_ABOVE) {
            productName.setMaxLines(1);
            productName.setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.rds_bluegray_700));
        }

        productName.setText(item.getItemName());

        // Stays null for demand section rows, so those rows get no bottom divider.
        Divider bottomDivider = null;

        // Demand section rows cannot be swiped and take their background from the demand color, or
        // blue 50 when parsing fails, on both the item view and the inner layout.
        if (item.getDemand() != null && item.getDemand().getDemandViewType() != null) {
            productDescription.setVisibility(View.GONE);
            swipeable = false;
            int backgroundColor = WidgetUtil.parseColor(item.getDemand().getBackgroundColor(), ContextCompat.getColor(getContext(), R.color.rds_blue_50));
            productItemBackgroundLayout.setBackgroundColor(backgroundColor);
            itemView.setBackgroundColor(backgroundColor);

            DemandViewType type = item.getDemand().getDemandViewType();
            switch (type) {
                case SECTION_FIRST:
                case SECTION_SINGLE:
                    if (item.getDemand().getSectionTitle() != null) {
                        sectionTitle.setVisibility(View.VISIBLE);
                        TextHelperKt.bindText(sectionTitle, item.getDemand().getSectionTitle());
                    }
                    // SECTION_FIRST gets 16, 24, 16, 0 dp (left, top, right, bottom) so it joins
                    // the row below, while SECTION_SINGLE closes itself with 16 dp at the bottom.
                    WidgetUtil.setPadding(itemView, Dp.convertToPixels(getContext(), 16),
                            Dp.convertToPixels(getContext(), 24),
                            Dp.convertToPixels(getContext(), 16),
                            type == DemandViewType.SECTION_FIRST ? 0 : Dp.convertToPixels(getContext(), 16));

                    if (type == DemandViewType.SECTION_FIRST) {
                        applyDemandBackground(R.drawable.bg_writable_review_demand_section_first, item.getDemand().getBorderColor());
                    } else {
                        applyDemandBackground(R.drawable.bg_writable_review_demand_section_single, item.getDemand().getBorderColor());
                    }
                    break;
                // Middle rows have no vertical padding so the section reads as one block.
                case SECTION_MIDDLE:
                    sectionTitle.setVisibility(View.GONE);
                    WidgetUtil.setPadding(itemView, Dp.convertToPixels(getContext(), 16), 0, Dp.convertToPixels(getContext(), 16), 0);
                    applyDemandBackground(R.drawable.bg_writable_review_demand_section_midle, item.getDemand().getBorderColor());
                    break;
                // The last row adds 16 dp below to close the section opened by SECTION_FIRST.
                case SECTION_LAST:
                    sectionTitle.setVisibility(View.GONE);
                    WidgetUtil.setPadding(itemView, Dp.convertToPixels(getContext(), 16), 0, Dp.convertToPixels(getContext(), 16), Dp.convertToPixels(getContext(), 16));
                    applyDemandBackground(R.drawable.bg_writable_review_demand_section_last, item.getDemand().getBorderColor());
                    break;
                // Other view types change neither the padding nor the card background.
                default:
                    break;
            }
        } else if (item.getDemand() != null && CollectionUtil.isNotEmpty(item.getDemand().getDescription())) {
            productDescription.setVisibility(View.VISIBLE);
            resetBackground();
            productDescription.setText(SpannedUtil.getSpannedText(getContext(), item.getDemand().getDescription()));
            bottomDivider = Divider.create(getContext(), Divider.Style.HORIZONTAL_MEDIUM);
            ViewEventLogHelper.logViewEvent(trackingLogger.getValue(), itemView, item.getLogging());
        } else {
            productDescription.setVisibility(View.GONE);
            resetBackground();
            bottomDivider = Divider.create(getContext(), Divider.Style.HORIZONTAL_SMALL);
        }

        // Cleared on every bind so a recycled holder does not add a second divider.
        bottomDividerContainer.removeAllViews();
        if (bottomDivider != null) {
            bottomDividerContainer.addView(bottomDivider);
        }

        // Stars show only for a saved review (reviewId greater than 0); otherwise 0, with the
        // label for index 0. The listener set earlier receives fromUser false here and does
        // nothing.
        ratingBar.setRating((item.getReviewId() > 0) ? item.getRating() : 0);
        setRatingLabel(ratingBar.getRating());

        // When writeInfo is null the modify button keeps the visibility it had.
        if (item.getWriteInfo() != null) {
            setModifyVisibility(item.getWriteInfo().getModifyTemplateUrl());
        }

        // DUE_BOLD_ABOVE uses the upper text when the layout has it; every other case uses the
        // regular deadline text. Either way the deadline's own logging data is sent.
        if (item.getReviewDeadlineMessage() != null) {
            if (item.getItemLayoutType() == ReviewProductLayoutType.DUE_BOLD_ABOVE && reviewDeadlineTextAbove != null) {
                setDeadlineAboveText(item.getReviewDeadlineMessage().getMessage());
                reviewDeadlineText.setVisibility(View.GONE);
            } else {
                setDeadlineText(item.getReviewDeadlineMessage().getMessage());
            }
            ViewEventLogHelper.logViewEvent(trackingLogger.getValue(), itemView, item.getReviewDeadlineMessage().getLogging());
        } else {
            reviewDeadlineText.setVisibility(View.GONE);
        }

        // Any layout type other than DUE_BOLD_ABOVE hides the upper deadline text, even when a
        // deadline message exists.
        if (reviewDeadlineTextAbove != null && item.getItemLayoutType() != ReviewProductLayoutType.DUE_BOLD_ABOVE) {
            reviewDeadlineTextAbove.setVisibility(View.GONE);
        }

        // Server text replaces the default label set in initViews, and the "FILLED_M" style
        // switches to the filled blue medium button style.
        if (item.getSubmitButton() != null && StringUtil.isNotEmpty(item.getSubmitButton().getEnableText())) {
            reviewWriteButton.setText(item.getSubmitButton().getEnableText());
            if ("FILLED_M".equals(item.getSubmitButton().getStyle())) {
                reviewWriteButton.applyStyle(R.style.Button_Fill_Blue_Medium);
            }
        }

        // Social signal text appears only when the item has no modify template, i.e. when the
        // modify button stays hidden.
        if (socialSignalTextView != null) {
            if (item.getSocialSignalText() != null && !hasModifyTemplate(item)) {
                socialSignalTextView.setVisibility(View.VISIBLE);
                TextViewUtil.applyText(socialSignalTextView, item.getSocialSignalText());
            } else {
                socialSignalTextView.setVisibility(View.GONE);
            }
        }

        // The incentive block needs both the data and both views; otherwise its layout is hidden
        // if present.
        if (item.getIncentivizeInfo() != null && incentivizeInfoLayout != null && incentivizeInfo != null) {
            incentivizeInfoLayout.setVisibility(View.VISIBLE);
            DynamicFlexBoxExtensionKt.bindDynamicLayout(incentivizeInfo, item.getIncentivizeInfo());
        } else {
            if (incentivizeInfoLayout != null) {
                incentivizeInfoLayout.setVisibility(View.GONE);
            }
        }

        // Runs after the deadline text is settled because bindExpandButton reads its visibility to
        // place the divider.
        bindRepurchaseButton(item);

        // Worked out from final visibilities, so the flexbox is hidden only when both the deadline
        // text and the repurchase button are hidden or missing.
        boolean isDeadlineTextVisible = reviewDeadlineText != null && reviewDeadlineText.getVisibility() == View.VISIBLE;
        boolean isRepurchaseProductsButtonVisible = reviewRepurchaseProductsButton != null && reviewRepurchaseProductsButton.getVisibility() == View.VISIBLE;
        if (reviewDeadlineFlexbox != null) {
            reviewDeadlineFlexbox.setVisibility(isDeadlineTextVisible || isRepurchaseProductsButtonVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The float rating is compared with the array length, then truncated to an index. With a
     * three-entry array, 2.5 gives index 2, while 3 fails the check and shows an empty label.
     */
    private void setRatingLabel(float rating) {
        String[] reviewRatingLabel = getContext().getResources().getStringArray(R.array.review_rating_label);
        if (reviewRatingLabel.length > rating) {
            ratingBarText.setText(reviewRatingLabel[(int) rating]);
        } else {
            ratingBarText.setText("");
        }
    }

    /**
     * Each section drawable keeps its tintable shape in a different layer: single gets a 1 dp
     * stroke on layer 0, last gets a fill on layer 0, and any other resource, such as first or
     * middle, gets a fill on layer 1. Layers that are not GradientDrawables are left alone.
     */
    private void tintDemandBackground(final LayerDrawable layerDrawable, final int drawableRes, int color) {
        if (drawableRes == R.drawable.bg_writable_review_demand_section_single) {
            final Drawable bg = layerDrawable.getDrawable(0);
            if (bg instanceof GradientDrawable) {
                ((GradientDrawable) bg).setStroke(Dp.convertToPixels(getContext(), 1), color);
            }
        } else if (drawableRes == R.drawable.bg_writable_review_demand_section_last) {
            final Drawable bg = layerDrawable.getDrawable(0);
            if (bg instanceof GradientDrawable) {
                ((GradientDrawable) bg).setColor(color);
            }
        } else {
            final Drawable bg = layerDrawable.getDrawable(1);
            if (bg instanceof GradientDrawable) {
                ((GradientDrawable) bg).setColor(color);
            }
        }
    }

    /**
     * Does nothing when the view or the button data is missing. The divider between button and
     * deadline appears only when the regular deadline text is visible, so it is not shown alone.
     */
    private void bindExpandButton(@Nullable final ButtonVO buttonVO, @NonNull final ReviewProductVO item) {
        if (reviewRepurchaseProductsButton == null || buttonVO == null) {
            return;
        }
        ButtonUtil.bindButton(reviewRepurchaseProductsButton, buttonVO, null, ((view, actionVO) -> onRepurchaseAction(item, view, actionVO)));
        reviewRepurchaseProductsButton.setVisibility(View.VISIBLE);
        if (reviewRepurchaseProductsButtonDivider != null) {
            if (reviewDeadlineText != null && reviewDeadlineText.getVisibility() == View.VISIBLE) {
                reviewRepurchaseProductsButtonDivider.setVisibility(View.VISIBLE);
            } else {
                reviewRepurchaseProductsButtonDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when writeInfo exists and has a non-empty modify template URL.
     */
    private boolean hasModifyTemplate(@NonNull final ReviewProductVO item) {
        if (item.getWriteInfo() == null) {
            return false;
        }
        return !StringExtentionsKt.isNullOrEmpty(item.getWriteInfo().getModifyTemplateUrl());
    }

    /**
     * Returns true when it handles the action. The hide type marks the item collapsed, tells the
     * listener and shows the expand button. A load action marks it expanded, passes its payload to
     * the listener and shows the collapse button. Any other action, or null, returns false.
     */
    private boolean onRepurchaseAction(@NonNull ReviewProductVO reviewVO, View view, ActionVO actionVO) {
        if ("REVIEW_HIDE_REPURCHASE_PRODUCTS".equals(actionVO != null ? actionVO.getType() : null)) {
            reviewVO.addState(StateKey.IS_EXPANDED, false);
            if (listListener instanceof OnWritableReviewItemClickListener) {
                ((OnWritableReviewItemClickListener) listListener).onClickRepurchaseReviewProductsCollapseButton(reviewVO);
            }
            if (repurchaseExpandButton != null) {
                bindExpandButton(repurchaseExpandButton, reviewVO);
            }
            return true;
        } else if (actionVO instanceof ReviewLoadRepurchaseProductsActionVO) {
            reviewVO.addState(StateKey.IS_EXPANDED, true);
            ReviewLoadRepurchaseProductsVO repurchaseReviewProducts = ((ReviewLoadRepurchaseProductsActionVO) actionVO).getData();
            if (listListener instanceof OnWritableReviewItemClickListener) {
                ((OnWritableReviewItemClickListener) listListener).onClickRepurchaseReviewProductsExpandButton(reviewVO, repurchaseReviewProducts);
            }
            if (repurchaseCollapseButton != null) {
                bindExpandButton(repurchaseCollapseButton, reviewVO);
            }
            return true;
        }
        return false;
    }

    /**
     * Only changes made by the user are applied; programmatic setRating calls report fromUser
     * false and are ignored here.
     */
    private void onRatingChanged(ReviewProductVO item, RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            applyRating(item, ratingBar, rating);
        }
    }

    /**
     * Looks up all views by id; optional ones may come back null, which later bindings check. It
     * also sets neutral defaults: no stars, software layer for the rating bar, default button
     * text, 1 dp max card elevation and the collapsed card look.
     */
    @Override
    protected void initViews(final View view) {
        purchaseDate = view.findViewById(R.id.purchase_date);
        productImageLayout = view.findViewById(R.id.product_image_layout);
        productImage = view.findViewById(R.id.product_image);
        productName = view.findViewById(R.id.product_name);
        productDescription = view.findViewById(R.id.product_description);
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingBarText = view.findViewById(R.id.rating_bar_text);
        reviewHideIcon = view.findViewById(R.id.review_hide_icon);
        reviewWriteButton = view.findViewById(R.id.review_write_button);
        productItemBackgroundLayout = view.findViewById(R.id.product_item_background_layout);
        bottomDividerContainer = view.findViewById(R.id.bottom_divider_container);
        cardviewContainer = view.findViewById(R.id.cardview_container);
        reviewDeadlineFlexbox = view.findViewById(R.id.review_deadline_flexbox);
        reviewDeadlineText = view.findViewById(R.id.review_deadline_text);
        reviewRepurchaseProductsButtonDivider = view.findViewById(R.id.review_repurchase_products_button_divider);
        reviewRepurchaseProductsButton = view.findViewById(R.id.review_repurchase_products_button);
        reviewDeadlineTextAbove = view.findViewById(R.id.review_deadline_text_above);
        socialSignalTextView = view.findViewById(R.id.social_signal_text_view);
        sectionTitle = view.findViewById(R.id.section_title);
        productBody = view.findViewById(R.id.product_body);
        incentivizeInfoLayout = view.findViewById(R.id.incentivize_info_layout);
        incentivizeInfo = view.findViewById(R.id.incentivize_info);
        ratingBar.setRating(0);
        ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        reviewWriteButton.setText(getString(R.string.review_button_message_one_click_star_rating_modify));
        cardviewContainer.setMaxCardElevation(Dp.toPixels(1, getContext()));
        setCardExpanded(false);
    }

    /**
     * Returning null is how demand section rows opt out of swiping.
     */
    @Override
    public View getSwipeableView() {
        if (swipeable) {
            return cardviewContainer;
        }
        return null;
    }

    /**
     * A null model is ignored. A ReviewWriteProductVO becomes a new ReviewProductVO carrying only
     * ids, image, name, write info and the raw delivery date as order date, so it binds as a plain
     * unsaved row. Any other non-null model skips bindProduct but still has its swipe offset
     * reset.
     */
    @Override
    public void bindWithPosition(final Object dataModel, final int position) {
        if (dataModel != null) {
            if (dataModel instanceof ReviewProductVO) {
                bindProduct((ReviewProductVO) dataModel, position);
            } else if (dataModel instanceof ReviewWriteProductVO) {
                ReviewWriteProductVO product = (ReviewWriteProductVO) dataModel;

                ReviewProductVO review = new ReviewProductVO();
                review.setProductId(product.getProductId());
                review.setVendorItemId(product.getVendorItemId());
                review.setCompletedOrderVendorItemId(product.getCompletedOrderVendorItemId());
                review.setItemImagePath(product.getItemImagePath());
                review.setItemName(product.getItemName());
                review.setOrderDate(product.getDeliveryDateRaw());
                review.setOrderId(product.getOrderId());
                review.setWriteInfo(product.getWriteInfo());

                bindProduct(review, position);
            }

            // Moves the card back to its resting position, undoing any leftover swipe offset from
            // a recycled holder, and resets the item view's tag to false.
            cardviewContainer.setTranslationX(0);
            itemView.setTag(false);

        }
    }

    /**
     * Only for swipeable rows: slides the card 92 dp left over 600 ms and back once in reverse,
     * 1200 ms in total, showing the expanded card look while it runs. It then records in shared
     * preferences that the guide was shown.
     */
    public void playSwipeHint() {
        if (getSwipeableView() != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(getSwipeableView(), "TranslationX", -Dp.convertToPixels(itemView.getContext(), 92));
            animator.setDuration(600L);
            animator.setRepeatCount(1);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setCardExpanded(true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setCardExpanded(false);
                }
            });
            animator.start();
            ReviewSharedPref.setSwipeAnimationGuideShown(true);
        }
    }

    /**
     * The expanded look adds an 8 dp radius, 2 dp elevation and the delete icon, which is
     * otherwise hidden so it only appears while the card is lifted.
     */
    public void setCardExpanded(boolean expanded) {
        cardviewContainer.setRadius(expanded ? Dp.toPixels(8, getContext()) : 0);
        cardviewContainer.setTranslationZ(expanded ? Dp.toPixels(2, getContext()) : 0);
        cardviewContainer.setCardElevation(expanded ? Dp.toPixels(2, getContext()) : 0);
        reviewHideIcon.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
