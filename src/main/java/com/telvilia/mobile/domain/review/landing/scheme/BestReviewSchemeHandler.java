/*
 * Ignores the incoming URI and, when run, launches the screen built by
 * BestReviewMvpRemoteIntentBuilder; isValid returns true for every URI, so this handler never
 * rejects a link.
 */
package com.telvilia.mobile.domain.review.landing.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.common.deeplink.BestReviewMvpRemoteIntentBuilder;

public class BestReviewSchemeHandler extends SchemeAction {
    @Override
    protected void parseUri(@NonNull Uri uri) {
    }

    @Override
    protected void execute(Context context) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target activity
        // forward instead of stacking another copy.
        BestReviewMvpRemoteIntentBuilder.newBuilder().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).start(context);
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        return true;
    }
}
