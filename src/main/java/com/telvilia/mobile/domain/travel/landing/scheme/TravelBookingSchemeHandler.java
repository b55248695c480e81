/*
 * Forwards a landing URI to TravelBookingSchemeParser. handleUri stores the URI and handleContext
 * passes it on together with the context, so handleUri must run first on the same instance.
 */
package com.telvilia.mobile.domain.travel.landing.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.travel.legacy.scheme.TravelBookingSchemeParser;

public class TravelBookingSchemeHandler extends SchemeAction {

    private Uri uri;

    @Override
    protected void handleUri(final Uri uri) {
        this.uri = uri;
    }

    @Override
    protected void handleContext(final Context context) {
        TravelBookingSchemeParser.handleScheme(context, uri);
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }

}
