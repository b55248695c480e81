/*
 * Reads a url and a loading flag from the scheme URI and hands both to the shared
 * DeliveryFeedbackHandler instance, which issues the feedback request. isValid admits the link
 * only when its url query parameter passes NetworkUtil.isValidUrl. execute uses the fields that
 * parseUri fills, so parseUri has to run first or execute passes a null url and false.
 */
package com.telvilia.mobile.domain.review.landing.scheme;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.review.widget.cdm.DeliveryFeedbackHandler;

public class DeliveryFeedbackSchemeHandler extends SchemeAction {
    private String url;
    private boolean loading;

    @Override
    protected void parseUri(@NonNull Uri uri) {
        String content = uri.toString();
        url = SchemeUtil.getParameter(content, "url");
        // Only the exact lowercase text "true" turns loading on; a missing parameter, "TRUE" or
        // "1" all leave it false.
        loading = "true".equals(SchemeUtil.getParameter(content, "loading"));
    }

    @Override
    protected void execute(Context context) {
        DeliveryFeedbackHandler.getInstance().requestFeedback(url, loading);
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        // Validation reads the parameter with Uri.getQueryParameter, which decodes it, rather than
        // through SchemeUtil.
        return NetworkUtil.isValidUrl(uri.getQueryParameter("url"));
    }
}
