/*
 * Launches the screen from CoupangAdventurerRemoteIntentBuilder whenever executed. parseUri reads
 * nothing from the link, and isValid accepts every URI, so the link's contents never affect the
 * result.
 */
package com.telvilia.mobile.domain.review.landing.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.common.deeplink.CoupangAdventurerRemoteIntentBuilder;

public class CoupangAdventurerSchemeHandler extends SchemeAction {
    @Override
    protected void parseUri(@NonNull Uri uri) {
    }

    @Override
    protected void execute(Context context) {
        // The reorder-to-front flag reuses a running instance of the target activity rather than
        // pushing a duplicate onto the back stack.
        CoupangAdventurerRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .start(context);
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        return true;
    }
}
