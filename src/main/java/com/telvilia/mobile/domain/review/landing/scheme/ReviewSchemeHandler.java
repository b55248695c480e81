/*
 * Keeps the whole link as text and leaves all of its interpretation to
 * ReviewIntentHandler.handleReviewScheme; every URI is accepted as valid.
 */
package com.telvilia.mobile.domain.review.landing.scheme;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.landing.ReviewIntentHandler;

public class ReviewSchemeHandler extends SchemeAction {
    private String uriText;

    @Override
    protected void parseUri(@NonNull Uri uri) {
        // The full string form is kept, including scheme, path and query, so the handler receives
        // the complete link.
        uriText = uri.toString();
    }

    @Override
    protected void execute(Context context) {
        ReviewIntentHandler.handleReviewScheme(context, uriText);
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        return true;
    }
}
