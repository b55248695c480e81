/*
 * Turns a link carrying a phone number in its "no" query parameter into an ACTION_DIAL intent with
 * a tel: URI. isValid accepts all links, so a missing or empty number is filtered out in execute
 * instead, where nothing happens.
 */
package com.telvilia.mobile.domain.review.landing.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.foundation.intentbuilder.ImplicitIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TelSchemeHandler extends SchemeAction {
    private String phoneNumber;

    @Override
    protected void parseUri(@NonNull Uri uri) {
        phoneNumber = uri.getQueryParameter("no");
    }

    @Override
    protected void execute(Context context) {
        // For example "?no=1234" yields data "tel:1234"; ACTION_DIAL opens the dialer with that
        // number filled in but does not place the call.
        if (StringUtil.isNotEmpty(phoneNumber)) {
            ImplicitIntentBuilder.forAction(Intent.ACTION_DIAL)
                    .setData(Uri.parse("tel:" + phoneNumber))
                    .start(context);
        }
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        return true;
    }
}
