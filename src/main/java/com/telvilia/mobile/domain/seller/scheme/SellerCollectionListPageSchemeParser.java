/*
 * Turns a deep-link Uri into a launch of the seller collection list screen with its title and
 * componentId parameters.
 */
package com.telvilia.mobile.domain.seller.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.domain.seller.landing.intentbuilder.SellerCollectionListRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SellerCollectionListPageSchemeParser {

    private SellerCollectionListPageSchemeParser() {
        throw new IllegalAccessError(getClass().getSimpleName());
    }
    public static void handleUri(final Context context, final Uri uri) {
        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return;
        }

        String title = uri.getQueryParameter("title");
        String componentId = uri.getQueryParameter("componentId");

        // Starts for any non-empty Uri; unlike the detail parser it requires no parameter, so
        // absent ones are passed on as null.
        SellerCollectionListRemoteIntentBuilder.create()
                .title(title)
                .componentId(componentId)
                .start(context);
    }
}
