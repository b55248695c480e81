/*
 * Scheme action that takes a phone number from the "no" query parameter and opens the dialer with
 * it through an ACTION_DIAL implicit intent; any URI is accepted.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.foundation.intentbuilder.ImplicitIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TelSchemeHandler extends SchemeAction {

    private String phoneNumber;

    @Override
    protected void handleUri(Uri uri) {
        phoneNumber = uri.getQueryParameter("no");
    }

    @Override
    protected void handleContext(Context context) {
        // A missing or empty number starts nothing. Example: ?no=1234 gives data tel:1234;
        // ACTION_DIAL only prefills the dialer and places no call.
        if (StringUtil.isNotEmpty(phoneNumber)) {
            ImplicitIntentBuilder.create(Intent.ACTION_DIAL)
                    .data(Uri.parse("tel:" + phoneNumber))
                    .start(context);
        }
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
