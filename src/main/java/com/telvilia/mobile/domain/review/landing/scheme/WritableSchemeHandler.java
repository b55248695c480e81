/*
 * Stores the incoming Uri object as is and passes it to ReviewIntentHandler.openVideoUpload when
 * executed; every URI is valid.
 */
package com.telvilia.mobile.domain.review.landing.scheme;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.landing.ReviewIntentHandler;

public class WritableSchemeHandler extends SchemeAction {
    private Uri uri;

    @Override
    protected void parseUri(@NonNull Uri uri) {
        // The parsed Uri object itself is kept, not its text, so openVideoUpload can read its
        // parts directly.
        this.uri = uri;
    }

    @Override
    protected void execute(Context context) {
        ReviewIntentHandler.openVideoUpload(context, uri);
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        return true;
    }
}
