/*
 * Builds the intent that opens the cart recommendation screen. newCartRecommendation seeds an
 * IntentBuilder with the cart recommendation link, and the inherited base builder supplies flags
 * and launching. putExtras copies the vendor id, vendor item id and source type fields into the
 * intent under fixed string keys.
 */
package com.telvilia.mobile.domain.cart.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class CartRecommendationRemoteIntentBuilder {

    private CartRecommendationRemoteIntentBuilder() {
    }

    public static IntentBuilder newCartRecommendation() {
        return new IntentBuilder(CartIntentLinkInfo.CART_RECOMMENDATION.getLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String vendorId;
        private String vendorItemId;
        private String sourceType;


        IntentBuilder(final String link) {
            super(link);
        }

        /**
         * Overrides the base builder's extras hook; a field never assigned goes into the intent as
         * a null string extra.
         */
        @Override
        protected void putExtras(Intent intent) {
            intent.putExtra("KEY_VENDOR_ID", vendorId);
            intent.putExtra("KEY_SOURCE_TYPE", sourceType);
            intent.putExtra("KEY_VENDOR_ITEM_ID", vendorItemId);
        }
    }
}
