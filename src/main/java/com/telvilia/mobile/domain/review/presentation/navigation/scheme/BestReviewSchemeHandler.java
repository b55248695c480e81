/*
 * Scheme action that opens the screen built by BestReviewMvpRemoteIntentBuilder. It reads nothing
 * from the URI and accepts every URI, so the screen opened never depends on query parameters.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.BestReviewMvpRemoteIntentBuilder;

public class BestReviewSchemeHandler extends SchemeAction {
    @Override
    protected void handleUri(final Uri uri) {

    }

    @Override
    protected void handleContext(final Context context) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target activity
        // forward instead of stacking another copy.
        BestReviewMvpRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .start(context);
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
