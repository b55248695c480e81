/*
 * Stores the incoming URI as-is in parseUri and, in launch, opens it through
 * MyCoupangRemoteIntentBuilder with FLAG_ACTIVITY_CLEAR_TOP. Because accepts returns true for
 * every URI, this action takes any link it is offered.
 */
package com.telvilia.mobile.domain.mycoupang.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;

public class MySchemeAction extends SchemeAction {
    private String targetUrl;

    @Override
    protected void parseUri(@NonNull Uri uri) {
        targetUrl = uri.toString();
    }

    @Override
    protected void launch(Context context) {
        // Reads the URL that parseUri stored, so parseUri must run first; otherwise targetUrl is
        // still null here.
        MyCoupangRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setUrl(targetUrl).start(context);
    }

    @Override
    public boolean accepts(@NonNull Uri uri) {
        return true;
    }
}
