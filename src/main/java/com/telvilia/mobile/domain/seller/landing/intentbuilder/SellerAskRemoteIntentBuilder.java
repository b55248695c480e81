/*
 * Builds the remote intent that opens the seller ask page from its deep link URL, on top of
 * BaseRemoteIntentBuilder. When the intent is built, the builder registers a contribution provider
 * and copies its item option and any extra Bundle onto the intent.
 */
package com.telvilia.mobile.domain.seller.landing.intentbuilder;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.seller.common.deeplink.SellerIntentLinkInfo;
import com.telvilia.mobile.domain.seller.dto.VendorItemOptionDTO;

public class SellerAskRemoteIntentBuilder {
    public static final String KEY_ITEM_OPTION = "KEY_ITEM_OPTION";

    /**
     * The private constructor keeps the outer class a holder for create and the nested builder.
     */
    private SellerAskRemoteIntentBuilder() {
    }

    public static IntentBuilder create() {
        return new IntentBuilder(SellerIntentLinkInfo.SELLER_ASK.getUrl());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private boolean useContribution;
        private VendorItemOptionDTO itemOption;
        private Bundle extras;

        IntentBuilder(final String url) {
            super(url);
        }

        @Override
        protected void applyTo(final Intent intent) {
            addIntentProvider(new ContributionIntentProvider(useContribution));

            if (itemOption != null) {
                intent.putExtra(KEY_ITEM_OPTION, itemOption);
            }

            // Extras are added after the item option, so a Bundle entry under KEY_ITEM_OPTION
            // replaces it.
            if (extras != null) {
                intent.putExtras(extras);
            }
        }

        public IntentBuilder setExtras(final Bundle extras) {
            this.extras = extras;

            return this;
        }
    }
}
