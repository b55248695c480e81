/*
 * Handles a collection deep link in two steps: parseUri saves the query values and the full URI
 * string, and launch then acts on them. parseUri must run before launch, because launch reads only
 * those fields.
 */
package com.telvilia.mobile.application.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.vfp.common.deeplink.VfpIntentHandler;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class CollectionSchemeHandler extends SchemeAction {

    private String title;
    private String requestUri;
    private String itemId;
    private String uri;

    @Override
    protected void parseUri(Uri uri) {
        this.requestUri = uri.getQueryParameter("request_uri");
        this.title = uri.getQueryParameter("title");
        this.itemId = uri.getQueryParameter("id");
        this.uri = uri.toString();
    }

    @Override
    protected void launch(Context context) {
        // A missing or empty request_uri falls back to handing the whole original URI string to
        // VfpIntentHandler.
        if (StringUtil.isNotEmpty(requestUri)) {
            // request_uri is decoded with UrlUtil before it is passed on. title and id are passed
            // exactly as read, which may be null.
            ModuleManager.get(CommonModule.GLOBAL_DISPATCHER).openCollection(context, UrlUtil.decode(requestUri), title, itemId);
        } else {
            VfpIntentHandler.openSchemeUri(context, uri);
        }
    }
}
