/*
 * Turns a deep-link Uri into a launch of the seller collection detail screen by passing its query
 * parameters to the remote intent builder. Nothing starts when the Uri is null or empty, or when
 * collectionId is missing or empty.
 */
package com.telvilia.mobile.domain.seller.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.domain.seller.landing.intentbuilder.SellerCollectionDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SellerCollectionDetailPageSchemeParser {

    private SellerCollectionDetailPageSchemeParser() {
        throw new IllegalAccessError(getClass().getSimpleName());
    }

    public static void handleUri(final Context context, final Uri uri) {
        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return;
        }

        String title = uri.getQueryParameter("title");
        String collectionId = uri.getQueryParameter("collectionId");
        String vendorId = uri.getQueryParameter("vendorId");
        String requestUri = uri.getQueryParameter("requestUri");
        // Each of these is null when the parameter is absent from the query.
        String cdpEntryType = uri.getQueryParameter("cdpEntryType");

        if (!StringUtil.isEmpty(collectionId)) {
            if (StringUtil.isEmpty(cdpEntryType)) {
                // A missing or empty entry type is sent as "NONE"; title, vendorId and requestUri
                // pass through as read, and may be null.
                cdpEntryType = "NONE";
            }
            SellerCollectionDetailRemoteIntentBuilder.create()
                    .title(title)
                    .vendorId(vendorId)
                    .collectionId(collectionId)
                    .requestUri(requestUri)
                    .cdpEntryType(cdpEntryType).start(context);
        }
    }
}
