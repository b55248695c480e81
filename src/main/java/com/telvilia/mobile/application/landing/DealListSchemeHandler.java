/*
 * Scheme action for deal-list links. parseUri keeps the whole link and its sourceType, and execute
 * hands both to DealListIntentHandler.openDealListUrl, which parses the link again.
 */
package com.telvilia.mobile.application.landing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class DealListSchemeHandler extends SchemeAction {
    private String url;
    private String sourceType;

    @Override
    protected void parseUri(@NonNull final Uri uri) {
        this.url = uri.toString();
        this.sourceType = uri.getQueryParameter("sourceType");
    }

    @Override
    protected void execute(Context context) {
        DealListIntentHandler.openDealListUrl(context, url, sourceType);
    }

    @Override
    public boolean isValid(@NonNull final Uri uri) {
        // A link without requestUri is always accepted; one with it is accepted only if
        // NetworkUtil accepts that URL.
        String reqUri = uri.getQueryParameter("requestUri");
        if (StringUtil.isEmpty(reqUri)) {
            return true;
        }
        return NetworkUtil.isValidUrl(reqUri);
    }
}
