/*
 * Builds the intent for the travel promotion list from its TravelIntentLinkInfo link alone.
 * putExtras adds nothing, so every launch carries only the link and any flags set through the base
 * class.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;

public class TravelPromotionListRemoteIntentBuilder {

    private TravelPromotionListRemoteIntentBuilder() {
        throw new IllegalAccessError(this.getClass().getName());
    }

    /**
     * Returns a new builder on each call; TravelPromotionSchemeHandler uses it to open the
     * promotion list.
     */
    public static TravelPromotionListRemoteIntentBuilder.IntentBuilder createPromotionListIntentBuilder() {
        return new TravelPromotionListRemoteIntentBuilder.IntentBuilder(TravelIntentLinkInfo.TRAVEL_PROMOTION_LIST.getLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<TravelPromotionListRemoteIntentBuilder.IntentBuilder> {

        protected IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void putExtras(Intent intent) {
        }
    }
}
