/*
 * Scheme action that opens a seller review detail screen: handleUri copies the vendorId and
 * vendorItemId query parameters into fields, and handleContext passes both to
 * SellerReviewDetailRemoteIntentBuilder before starting it.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.SellerReviewDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public final class SellerReviewSchemeHandler extends SchemeAction {

    private String vendorId;
    private String vendorItemId;

    @Override
    protected void handleUri(Uri uri) {
        // A null URI leaves both fields null instead of throwing.
        vendorId = (uri != null) ? uri.getQueryParameter("vendorId") : null;
        vendorItemId = (uri != null) ? uri.getQueryParameter("vendorItemId") : null;
    }

    @Override
    protected void handleContext(Context context) {
        SellerReviewDetailRemoteIntentBuilder.Companion.create()
                .vendorId(vendorId)
                .vendorItemId(vendorItemId)
                .start(context);
    }

    // accepted only when a vendorId query parameter is present
    @Override
    public final boolean accepts(final Uri uri) {
        // Only vendorId is tested; a URI without vendorItemId is still judged here, and that value
        // reaches the builder as null.
        return !StringUtil.isEmpty(uri != null ? uri.getQueryParameter("vendorId") : null);
    }
}
