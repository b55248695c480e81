/*
 * Handles the cart recommendation scheme. parseUri reads the URI as a string and keeps no value
 * from it. launch starts the cart recommendation screen through
 * CartRecommendationRemoteIntentBuilder with no extras set, adding FLAG_ACTIVITY_CLEAR_TOP so an
 * instance already in the task is reused and the activities above it are closed.
 */
package com.telvilia.mobile.domain.cart.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.cart.common.deeplink.CartRecommendationRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CartRecommendationSchemeHandler extends SchemeAction {

    public CartRecommendationSchemeHandler() {
    }

    @Override
    protected void parseUri(Uri uri) {
        if (uri != null) {
            final String url = uri.toString();
            if (StringUtil.isEmpty(url)) {
                return;
            }

        }
    }

    @Override
    protected void launch(final Context context) {
        CartRecommendationRemoteIntentBuilder
                .newCartRecommendation()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startActivity(context);

    }
}
