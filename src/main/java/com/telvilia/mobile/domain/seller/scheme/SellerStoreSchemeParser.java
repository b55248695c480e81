/*
 * Turns a deep-link Uri into a launch of a seller store page. It passes the vendor id and the
 * optional item, source, recommendation, brand, category and web parameters to the remote intent
 * builder. vId is required; without it nothing starts.
 */
package com.telvilia.mobile.domain.seller.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.common.deeplink.SellerStoreRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SellerStoreSchemeParser {

    private SellerStoreSchemeParser() {
        throw new IllegalAccessError(getClass().getSimpleName());
    }

    public static void handleUri(final Context context, final Uri uri) {

        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return;
        }

        String pageType = uri.getQueryParameter("pageType");
        String vId = uri.getQueryParameter("vId");
        String ocId = uri.getQueryParameter("ocId");
        String vendorItemId = uri.getQueryParameter("vendorItemId");
        String sourceType = uri.getQueryParameter("sourceType");
        String recommendationUrl = uri.getQueryParameter("recommendationUrl");
        String brandKey = uri.getQueryParameter("brandKey");
        String categoryId = uri.getQueryParameter("categoryId");
        String webPcid = uri.getQueryParameter("webPcid");

        // All parameters are read first, but only vId is checked; an absent or empty vId ends
        // here.
        if (StringUtil.isEmpty(vId)) {
            return;
        }

        // A null result is replaced by SELLER_STORE_HOME when the page type is set below.
        final SellerStorePageType type = SellerStorePageType.fromPath(pageType);

        // For the sub-category page type, ocId is sent as an empty string; for example, ocId=5
        // with that type sends "". Every other type keeps ocId as given.
        SellerStoreRemoteIntentBuilder.newBuilder()
                .vendorId(vId)
                .ocId(type == SellerStorePageType.SELLER_STORE_SUB_CATEGORY ? "" : ocId)
                .vendorItemId(vendorItemId)
                .sourceType(sourceType)
                .recommendationUrl(recommendationUrl)
                .brandKey(brandKey)
                .pageType(type == null ? SellerStorePageType.SELLER_STORE_HOME : type)
                .categoryId(categoryId)
                .webPcid(webPcid)
                .start(context);
    }
}
