/*
 * Looks up the above-the-fold views of a travel detail page inside a given root view and stores
 * each one in a field of the target layout. It also attaches tap handlers to the address line and
 * the review rating. The constructor does all the lookups and the wiring in one pass. A later call
 * to unbind() undoes it: it clears every field it set and detaches both tap handlers, so the views
 * stop holding a reference to the target. unbind() may run only once per binding instance.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.review.view.TravelBestProductReviewView;
import com.telvilia.mobile.domain.travel.tdp.widget.NotificationTextListView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCommonPriceView;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackSummaryView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelDetailAboveTheFoldLayout_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which sets it to null; unbind() uses that null to
     * detect a second call.
     */
    private TravelDetailAboveTheFoldLayout target;

    /**
     * Kept only so unbind() can detach the map-tap listener; after unbind() it is null.
     */
    private View addressDescriptionView;
    /**
     * Like addressDescriptionView, held so unbind() can remove the review-tap listener.
     */
    private View reviewRatingView;

    /**
     * Must run on the main thread, because it touches views and sets click listeners; source must
     * already contain every id looked up below.
     */
    @UiThread
    public TravelDetailAboveTheFoldLayout_ViewBinding(final TravelDetailAboveTheFoldLayout target, View source) {
        this.target = target;

        // Reused for each view that needs both a typed field and a click listener.
        View view;
        // Each lookup throws IllegalStateException if the id is missing from source or the view is
        // not of the requested type; the quoted text names the field in that message.
        target.benefitImages = Utils.findRequiredViewAsType(source, R.id.benefit_badge_images, "field 'benefitImages'", TravelBadgeImageListView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TravelTextView.class);
        target.topDescriptionText = Utils.findRequiredViewAsType(source, R.id.top_descriptions, "field 'topDescriptionText'", TravelMultiListOfTextAttributeListView.class);
        target.bestPromotionText = Utils.findRequiredViewAsType(source, R.id.best_promotions, "field 'bestPromotionText'", TravelMultiListOfTextAttributeListView.class);
        // The lookup and the cast are separate steps so the untyped view can also be kept for the
        // listener; the message names both the field and the handler, so a missing id reports
        // both.
        view = Utils.findRequiredView(source, R.id.address_description, "field 'addressText' and method 'onMapButtonClick'");
        target.addressText = Utils.castView(view, R.id.address_description, "field 'addressText'", TravelTextView.class);
        addressDescriptionView = view;
        // The anonymous listener captures target, so as long as it stays attached the view keeps
        // the target reachable. DebouncingOnClickListener ignores rapid repeat taps until it
        // resets, so one tap calls onMapButtonClick() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onMapButtonClick();
            }
        });
        target.rentalPeriodText = Utils.findRequiredViewAsType(source, R.id.rental_period_text, "field 'rentalPeriodText'", TravelTextView.class);
        target.guaranteeMessageView = Utils.findRequiredViewAsType(source, R.id.guarantee_messages, "field 'guaranteeMessageView'", TravelMultiListOfTextAttributeListView.class);
        target.productDescriptionView = Utils.findRequiredViewAsType(source, R.id.product_descriptions, "field 'productDescriptionView'", TravelMultiListOfTextAttributeListView.class);
        // The same pattern as the address view, with taps forwarded to onReviewLayoutClick().
        view = Utils.findRequiredView(source, R.id.review_rating, "field 'reviewRating' and method 'onReviewLayoutClick'");
        target.reviewRating = Utils.castView(view, R.id.review_rating, "field 'reviewRating'", TravelPageReviewRatingView.class);
        reviewRatingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReviewLayoutClick();
            }
        });
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TravelCommonPriceView.class);
        target.unitPriceDescriptionText = Utils.findRequiredViewAsType(source, R.id.unit_price_descriptions, "field 'unitPriceDescriptionText'", TravelMultiListOfTextAttributeListView.class);
        target.promotionListView = Utils.findRequiredViewAsType(source, R.id.layout_promotion_info, "field 'promotionListView'", NotificationTextListView.class);
        // Bound as a plain View with no type check, so any view type at this id is accepted.
        target.belowDividerOfActionButtons = Utils.findRequiredView(source, R.id.below_divider_of_action_buttons, "field 'belowDividerOfActionButtons'");
        target.rocketWowCashBackText = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_back_text, "field 'rocketWowCashBackText'", TravelRocketWowCashBackTextView.class);
        target.rocketWowCashBackSummary = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_back_benefit, "field 'rocketWowCashBackSummary'", TravelRocketWowCashBackSummaryView.class);
        target.bestProductReviewView = Utils.findRequiredViewAsType(source, R.id.best_product_review, "field 'bestProductReviewView'", TravelBestProductReviewView.class);
    }

    /**
     * Subclasses that override this must call super, or these fields and listeners are never
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        TravelDetailAboveTheFoldLayout target = this.target;
        // A second call fails here, because the first call already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so a second call fails fast even if cleanup below
        // throws.
        this.target = null;

        target.benefitImages = null;
        target.titleText = null;
        target.topDescriptionText = null;
        target.bestPromotionText = null;
        target.addressText = null;
        target.rentalPeriodText = null;
        target.guaranteeMessageView = null;
        target.productDescriptionView = null;
        target.reviewRating = null;
        target.priceView = null;
        target.unitPriceDescriptionText = null;
        target.promotionListView = null;
        target.belowDividerOfActionButtons = null;
        target.rocketWowCashBackText = null;
        target.rocketWowCashBackSummary = null;
        target.bestProductReviewView = null;

        // Detaching the listeners drops the captured target reference held by each view, then the
        // held views are released.
        addressDescriptionView.setOnClickListener(null);
        addressDescriptionView = null;
        reviewRatingView.setOnClickListener(null);
        reviewRatingView = null;
    }
}
