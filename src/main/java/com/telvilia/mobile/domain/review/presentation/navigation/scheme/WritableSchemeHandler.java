/*
 * Scheme action that stores the incoming URI unchanged and later passes it with the context to
 * ReviewIntentHandler.openWritableReviews; every URI is accepted.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewIntentHandler;

public class WritableSchemeHandler extends SchemeAction {

    /**
     * Stays null until handleUri stores a value.
     */
    private Uri uri;

    @Override
    protected void handleUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    protected void handleContext(Context context) {
        ReviewIntentHandler.openWritableReviews(context, uri);
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
