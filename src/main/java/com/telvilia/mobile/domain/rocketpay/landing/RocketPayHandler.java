/*
 * Deep-link action that keeps the URI from readUri and, when run with an Activity context, passes
 * it to RocketpaySchemeHandler with a null second argument; it accepts every URI and ignores
 * non-Activity contexts.
 */
package com.telvilia.mobile.domain.rocketpay.landing;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.rocketpay.handler.RocketpaySchemeHandler;

public class RocketPayHandler  extends SchemeAction {
    private Uri uri;
    @Override
    protected void readUri(@NonNull Uri uri) {
        this.uri = uri;
    }

    @Override
    protected void execute(Context context) {
        if(!(context instanceof Activity)) return;
        RocketpaySchemeHandler.handle((Activity) context, null, uri);
    }

    @Override
    public boolean canHandle(@NonNull Uri uri) {
        return true;
    }
}
