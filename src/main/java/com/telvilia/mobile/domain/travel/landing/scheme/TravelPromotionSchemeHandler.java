/*
 * Handles the promotion deep-link scheme by ignoring the URI and opening the travel promotion list
 * through its intent builder.
 */
package com.telvilia.mobile.domain.travel.landing.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelPromotionListRemoteIntentBuilder;

public class TravelPromotionSchemeHandler extends SchemeAction {

    @Override
    protected void parseUri(Uri url) {

    }

    @Override
    protected void launch(Context context) {
        // A fresh builder with no extras is created per launch.
        TravelPromotionListRemoteIntentBuilder.createPromotionListIntentBuilder()
                .startActivity(context);
    }

}
