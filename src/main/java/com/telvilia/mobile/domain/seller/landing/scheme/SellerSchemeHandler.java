/*
 * Routes a seller link to one of three screens. handleUri stores the URI and its type query value,
 * and handleContext later reads that stored state to pick an opener, so handleUri must run first
 * on the same instance. accepts rejects a link only when it carries a non-empty recommendationUrl
 * that the network provider does not consider a valid API request URL.
 */
package com.telvilia.mobile.domain.seller.landing.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.seller.kotlin.presentation.scheme.SellerCollectionDetailPageSchemeParser;
import com.telvilia.mobile.domain.seller.kotlin.presentation.scheme.SellerCollectionListPageSchemeParser;
import com.telvilia.mobile.domain.seller.kotlin.presentation.scheme.SellerStoreSchemeParser;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SellerSchemeHandler extends SchemeAction {

    private final NetworkUtilProvider networkUtilProvider;
    /**
     * Set by handleUri and read by handleContext; they reflect only the most recent URI passed in.
     */
    private Uri uri;
    private String type;


    public SellerSchemeHandler(NetworkUtilProvider networkUtilProvider) {
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    protected void handleUri(Uri uri) {
        this.uri = uri;
        // Taken from the URI's string form through SchemeUtil rather than from the Uri's own query
        // parsing.
        this.type = SchemeUtil.getQueryParameterSafe(uri.toString(), "type");
    }

    @Override
    protected void handleContext(Context context) {
        // The constant is on the left of equals, so a null type is handled. A type matching none
        // of the three values, including null, opens nothing.
        if ("list".equals(type)) {
            SellerStoreSchemeParser.open(context, uri);
        } else if ("clp".equals(type)) {
            SellerCollectionListPageSchemeParser.open(context, uri);
        } else if ("cdp".equals(type)) {
            SellerCollectionDetailPageSchemeParser.open(context, uri);
        }
    }

    @Override
    public boolean accepts(Uri uri) {
        String recommendationUrl = uri.getQueryParameter("recommendationUrl");

        // A link with no recommendationUrl, or an empty one, is accepted without any network
        // check.
        if (StringUtil.isEmpty(recommendationUrl)) {
            return true;
        }

        return networkUtilProvider.isValidApiRequestUrl(recommendationUrl);
    }
}
