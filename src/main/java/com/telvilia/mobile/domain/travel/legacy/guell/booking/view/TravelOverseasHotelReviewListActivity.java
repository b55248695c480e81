/*
 * Hosts the hotel review list. On creation it finishes at once if there is no intent. Otherwise it
 * adds a title bar with the review title, sets up the navigation bar and adds the review list
 * fragment. Callers open this screen through the nested IntentBuilder. The product id they set
 * goes into the "PRODUCT_ID" extra, which the review list fragment reads from this activity's
 * intent.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelMvpBasedListActivity;

public final class TravelOverseasHotelReviewListActivity extends TravelMvpBasedListActivity {
    private String getTitleText() {
        return getString(R.string.travel_booking_review_title);
    }

    private void setupContent(Bundle savedInstanceState) {
        // Returns before any fragment is added, so no content is built when the intent is missing.
        if (getIntent() == null) {
            finish();
            return;
        }

        addTitleBarFragment(savedInstanceState, TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, getTitleText()));
        NewGnbUtils.initGnb(this);

        addContentFragment(savedInstanceState, TravelOverseasHotelReviewListFragment.newInstance());
    }

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupContent(savedInstanceState);
    }

    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private String productId;

        @Override
        @NonNull
        protected Class<?> getTargetActivityClass() {
            return TravelOverseasHotelReviewListActivity.class;
        }

        @Override
        protected void addExtras(@NonNull final Intent intent) {
            // A product id that was never set is written as a null extra.
            intent.putExtra("PRODUCT_ID", productId);
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;

            return this;
        }
    }
}
