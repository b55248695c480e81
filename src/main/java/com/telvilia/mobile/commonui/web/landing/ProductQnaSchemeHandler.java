/*
 * Reads the url query parameter and opens it through WebViewIntentHandler's Q&A web view, which
 * starts for a result when the context is an activity.
 */
package com.telvilia.mobile.commonui.web.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;

public class ProductQnaSchemeHandler extends SchemeAction
{
    private String url;

    @Override
    protected void readUri(Uri uri)
    {
        url = uri.getQueryParameter("url");
    }

    @Override
    protected void execute(Context context)
    {
        WebViewIntentHandler.openQnaWebView(context, url);
    }
}
