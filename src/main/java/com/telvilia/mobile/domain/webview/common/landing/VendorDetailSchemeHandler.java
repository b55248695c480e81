/*
 * Opens the seller information page in a web view. handleUri stores the url query parameter, and
 * handleContext passes it with the localized seller info title to WebViewIntentHandler. Every URI
 * is accepted, whether or not it has a url.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.commonui.R;

public class VendorDetailSchemeHandler extends SchemeAction {
    private String url;

    @Override
    protected void handleUri(@NonNull final Uri uri) {
        url = uri.getQueryParameter("url");
    }

    @Override
    protected void handleContext(@NonNull final Context context) {
        WebViewIntentHandler.moveWebViewPage2(context, url, context.getString(R.string.seller_info_title));
    }

    @Override
    public boolean accepts(@NonNull final Uri uri) {
        return true;
    }
}
