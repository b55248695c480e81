/*
 * Handles the deal-list scheme within the SchemeAction flow. handleUri keeps the URI string and
 * its source types, and handleContext later passes them to DealListIntentHandler.openDealListUri,
 * so handleUri must run first for the same URI.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.foundation.util.StringUtil;

public class DealListSchemeHandler extends SchemeAction {

    private final NetworkUtilProvider networkUtilProvider;
    private String uri;
    private String sourceType;
    private String subSourceType;

    public DealListSchemeHandler(NetworkUtilProvider networkUtilProvider) {
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    protected void handleUri(Uri uri) {
        this.uri = uri.toString();
        this.sourceType = uri.getQueryParameter("sourceType");
        this.subSourceType = uri.getQueryParameter("subSourceType");
    }

    @Override
    protected void handleContext(Context context) {
        DealListIntentHandler.openDealListUri(context, uri, sourceType, subSourceType, isOrganic());
    }

    @Override
    public boolean accepts(Uri uri) {
        String requestUri = uri.getQueryParameter("requestUri");
        if (StringUtil.isEmpty(requestUri)) {
            return true;
        } else {
            return networkUtilProvider.isValidApiRequestUrl(requestUri);
        }
    }
}
