/*
 * Handles offer-list deep links. parseParameters copies the raw title, type and url query values
 * into fields, and launch passes them unchanged to OfferListRemoteIntentBuilder.
 */
package com.telvilia.mobile.domain.sdp.intentHandler;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.sdp.common.deeplink.OfferListRemoteIntentBuilder;

public class OfferListSchemeHandler extends SchemeAction {
    private String title;
    private String type;
    private String url;

    @Override
    protected void parseParameters(@NonNull final Uri uri) {
        title = uri.getQueryParameter("title");
        type = uri.getQueryParameter("type");
        url = uri.getQueryParameter("url");
    }

    @Override
    protected void launch(final Context context) {
        OfferListRemoteIntentBuilder.newBuilder()
                .title(title)
                .url(url)
                .type(type)
                .start(context);
    }

    @Override
    public boolean isValid(@NonNull final Uri uri) {
        // Every link is accepted, so missing query values reach the builder as null.
        return true;
    }
}
