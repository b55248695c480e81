/*
 * Binds the accommodation above-the-fold section's views from the root view into the layout's
 * fields: badges, titles, address, rating, price, promotions, divider, urgency text, cash-back
 * views and best-review block. The address text and review rating also get debounced click
 * handlers that call onMapButtonClick and onReviewLayoutClick on the layout. Every lookup is
 * required, so any missing id or wrong view class throws during construction. Unbind nulls all
 * twelve fields, removes both click listeners and may run only once.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.review.view.TravelBestProductReviewView;
import com.telvilia.mobile.domain.travel.tdp.widget.NotificationTextListAccommodationView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailPageAboveTheFoldPriceAccommodationView;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiBackgroundTextView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackSummaryView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;

public class TravelDetailAboveTheFoldAccommodationLayout_ViewBinding implements Unbinder {
    private TravelDetailAboveTheFoldAccommodationLayout target;

    /**
     * Kept apart from the target's fields so unbind can detach the click listeners after those
     * fields are nulled.
     */
    private View addressView;
    private View reviewRatingView;

    @UiThread
    public TravelDetailAboveTheFoldAccommodationLayout_ViewBinding(final TravelDetailAboveTheFoldAccommodationLayout target, View source) {
        this.target = target;

        target.benefitImages = Utils.findRequiredViewAsType(source, R.id.benefit_badge_images, "field 'benefitImages'", TravelBadgeImageListView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
        target.titleLocalLanguageText = Utils.findRequiredViewAsType(source, R.id.text_title_local_language, "field 'titleLocalLanguageText'", TextView.class);
        // findRequiredView returns an untyped View so it can be stored for listener removal.
        // castView then checks that it is a TextView before assigning the field.
        View addressText = Utils.findRequiredView(source, R.id.address_description, "field 'addressText' and method 'onMapButtonClick'");
        target.addressText = Utils.castView(addressText, R.id.address_description, "field 'addressText'", TextView.class);
        this.addressView = addressText;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // previous one, so a quick double tap triggers onMapButtonClick once.
        addressText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMapButtonClick();
            }
        });
        // Same pattern as the address: the view kept in reviewRatingView is the one whose listener
        // unbind removes.
        View reviewRating = Utils.findRequiredView(source, R.id.review_rating, "field 'reviewRating' and method 'onReviewLayoutClick'");
        target.reviewRating = Utils.castView(reviewRating, R.id.review_rating, "field 'reviewRating'", TravelPageReviewRatingView.class);
        this.reviewRatingView = reviewRating;
        reviewRating.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReviewLayoutClick();
            }
        });
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TravelDetailPageAboveTheFoldPriceAccommodationView.class);
        target.promotionListView = Utils.findRequiredViewAsType(source, R.id.layout_promotion_info, "field 'promotionListView'", NotificationTextListAccommodationView.class);
        // Assigned as a plain View, with no cast check.
        target.belowDividerOfActionButtons = Utils.findRequiredView(source, R.id.below_divider_of_action_buttons, "field 'belowDividerOfActionButtons'");
        target.urgencyMessagesMultiBackgroundText = Utils.findRequiredViewAsType(source, R.id.urgency_messages_multi_background_text, "field 'urgencyMessagesMultiBackgroundText'", TravelMultiBackgroundTextView.class);
        target.rocketWowCashBackText = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_back_text, "field 'rocketWowCashBackText'", TravelRocketWowCashBackTextView.class);
        target.rocketWowCashBackSummary = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_back_benefit, "field 'rocketWowCashBackSummary'", TravelRocketWowCashBackSummaryView.class);
        target.bestProductReviewView = Utils.findRequiredViewAsType(source, R.id.best_product_review, "field 'bestProductReviewView'", TravelBestProductReviewView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailAboveTheFoldAccommodationLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled before anything else, so a repeated unbind hits the check above and
        // throws.
        this.target = null;

        target.benefitImages = null;
        target.titleText = null;
        target.titleLocalLanguageText = null;
        target.addressText = null;
        target.reviewRating = null;
        target.priceView = null;
        target.promotionListView = null;
        target.belowDividerOfActionButtons = null;
        target.urgencyMessagesMultiBackgroundText = null;
        target.rocketWowCashBackText = null;
        target.rocketWowCashBackSummary = null;
        target.bestProductReviewView = null;

        // Removing the listeners releases their captured reference to the layout. Both views are
        // set in every construction, so no null check is needed here.
        addressView.setOnClickListener(null);
        addressView = null;
        reviewRatingView.setOnClickListener(null);
        reviewRatingView = null;
    }
}
