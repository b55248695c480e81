/*
 * Opens a product Q&A page. handleUri keeps the url query parameter, and handleContext hands it to
 * WebViewIntentHandler together with the theme returned by getTheme3 from the base action. Every
 * URI is accepted.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;

public class ProductQnaSchemeHandler extends SchemeAction {
    private String url;

    @Override
    protected void handleUri(@NonNull final Uri uri) {
        url = uri.getQueryParameter("url");

    }

    @Override
    protected void handleContext(@NonNull final Context context) {
        WebViewIntentHandler.moveToPdpQna2(context, url, getTheme3());
    }

    @Override
    public boolean accepts(@NonNull final Uri uri) {
        return true;
    }
}
