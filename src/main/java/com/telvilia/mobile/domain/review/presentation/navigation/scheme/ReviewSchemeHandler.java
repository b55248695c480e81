/*
 * Scheme action that keeps the full URI as a string in handleUri and later hands it to
 * ReviewIntentHandler.routeReviewDeepLink, which chooses the destination; any URI is accepted.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewIntentHandler;

public class ReviewSchemeHandler extends SchemeAction {

    /**
     * Written only by handleUri, so it is null if handleContext runs first.
     */
    private String url;

    @Override
    protected void handleUri(Uri uri) {
        url = uri.toString();
    }

    @Override
    protected void handleContext(Context context) {
        ReviewIntentHandler.routeReviewDeepLink(context, url);
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
