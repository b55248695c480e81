/*
 * Opens the screen from ReviewLoungeMvpRemoteIntentBuilder, ignoring the URI, and accepts every
 * link as valid.
 */
package com.telvilia.mobile.domain.review.landing.scheme;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewLoungeMvpRemoteIntentBuilder;

public class ReviewHomeSchemeHandler extends SchemeAction {
    @Override
    protected void parseUri(@NonNull Uri uri) {
    }

    @Override
    protected void execute(Context context) {
        // No launch flags are added here, unlike the best-review and reviewer-rank handlers, so
        // the default launch behavior applies.
        ReviewLoungeMvpRemoteIntentBuilder.newBuilder()
                .start(context);
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        return true;
    }
}
