/*
 * Scheme action that starts the screen built by ReviewLoungeMvpRemoteIntentBuilder.create(),
 * ignoring the URI's content and accepting every URI.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewLoungeMvpRemoteIntentBuilder;

public class ReviewHomeSchemeHandler extends SchemeAction {

    @Override
    protected void handleUri(final Uri uri) {

    }

    @Override
    protected void handleContext(Context context) {
        // No intent flags are added here, so the launch uses whatever the builder sets by default.
        ReviewLoungeMvpRemoteIntentBuilder.create()
                .start(context);
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
