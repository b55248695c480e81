/*
 * Reads the url query parameter in readUri and, in execute, opens it unchanged in the web view
 * with the product-detail title string; a missing parameter is passed on as null.
 */
package com.telvilia.mobile.commonui.web.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.commonui.R;

public class ProductDetailSchemeHandler extends SchemeAction
{
    private String url;

    @Override
    protected void readUri(Uri uri)
    {
        this.url = uri.getQueryParameter("url");
    }

    @Override
    protected void execute(Context context)
    {

        WebViewIntentHandler.openWebViewTitleOnly(context, url, context.getString(R.string.sdp_product_detail));
    }
}
