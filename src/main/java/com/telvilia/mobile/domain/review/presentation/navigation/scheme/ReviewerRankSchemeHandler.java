/*
 * Scheme action that starts the screen from ReviewerRankMvpRemoteIntentBuilder with the
 * reorder-to-front flag. It reads nothing from the URI and accepts every URI.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewerRankMvpRemoteIntentBuilder;

public class ReviewerRankSchemeHandler extends SchemeAction {

    @Override
    protected void handleUri(Uri uri) {
        //nothing
    }

    /**
     * addFlags's result is cast back to ReviewerRankMvpRemoteIntentBuilder.IntentBuilder so start
     * can be chained; any other runtime type would throw ClassCastException.
     */
    @Override
    protected void handleContext(Context context) {
        ((ReviewerRankMvpRemoteIntentBuilder.IntentBuilder) ReviewerRankMvpRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                .start(context);
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }

}
