/*
 * Scheme action that, for any URI, starts the screen from CoupangAdventurerRemoteIntentBuilder.
 * handleUri stores nothing, so the launch depends only on the context passed to handleContext.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.CoupangAdventurerRemoteIntentBuilder;

public class CoupangAdventurerSchemeHandler extends SchemeAction {

    @Override
    protected void handleUri(Uri uri) {
        //nothing
    }

    @Override
    protected void handleContext(Context context) {
        // The reorder-to-front flag reuses a running instance of the target activity rather than
        // creating a new one.
        CoupangAdventurerRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .start(context);
    }

    @Override
    public boolean accepts(Uri uri) {
        // The argument is never read, so even a null URI is accepted.
        return true;
    }
}
