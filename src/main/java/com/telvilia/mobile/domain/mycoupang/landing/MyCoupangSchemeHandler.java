/*
 * Handles a My Coupang deep link in two steps. handleUri() records the incoming Uri as a string,
 * and handleContext() later uses it to start the remote screen through a freshly obtained intent
 * builder. handleUri must run before handleContext, because the second step reads the string the
 * first one stores.
 */
package com.telvilia.mobile.domain.mycoupang.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;

import javax.inject.Provider;

public class MyCoupangSchemeHandler extends SchemeAction {
    Provider<MyCoupangRemoteIntentBuilder> remoteIntentBuilderProvider;

    private String uriString;

    public MyCoupangSchemeHandler(Provider<MyCoupangRemoteIntentBuilder> remoteIntentBuilderProvider) {
        this.remoteIntentBuilderProvider = remoteIntentBuilderProvider;
    }

    @Override
    public boolean accepts(Uri uri) {
        // Every Uri routed here is accepted, so it is the routing that picks this handler, not
        // this check.
        return true;
    }

    @Override
    protected void handleUri(Uri uri) {
        // The Uri is stored as a string, and handleContext() is the only place that reads it.
        uriString = uri.toString();
    }

    @Override
    protected void handleContext(Context context) {
        // The builder is fetched from the provider only at launch time. FLAG_ACTIVITY_CLEAR_TOP
        // removes any activities above an existing instance of the target activity.
        remoteIntentBuilderProvider.get()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .uri(uriString)
                .start(context);
    }
}
