/*
 * Starts the screen from ReviewerRankMvpRemoteIntentBuilder when executed, without reading
 * anything from the URI, and treats every URI as valid.
 */
package com.telvilia.mobile.domain.review.landing.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewerRankMvpRemoteIntentBuilder;

public class ReviewerRankSchemeHandler extends SchemeAction {
    @Override
    protected void parseUri(@NonNull Uri uri) {
    }

    @Override
    protected void execute(Context context) {
        // This builder is obtained through newIntentBuilder rather than newBuilder;
        // reorder-to-front reuses an existing activity instance.
        ReviewerRankMvpRemoteIntentBuilder.newIntentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .start(context);
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        return true;
    }
}
