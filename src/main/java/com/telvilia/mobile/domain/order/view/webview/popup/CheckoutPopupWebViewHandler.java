/*
 * Handles a scheme URI that opens a checkout page in CheckoutWebPopupActivity. canHandle accepts a
 * URI only when its url query parameter is non-empty. parseUri stores that url and a title flag in
 * fields, and launchPopup reads those fields, so parseUri must run first. launchPopup turns the
 * url into a full address when needed and passes it and the flag to the activity as the "url" and
 * "isShowTitle" extras.
 */
package com.telvilia.mobile.domain.order.view.webview.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.order.view.webview.CheckoutWebPopupActivity;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CheckoutPopupWebViewHandler extends SchemeAction {
    public static final int REQUEST_CODE_CHECKOUT_POP_UP = 4386;

    private String url;
    private boolean showTitle;

    @Override
    protected void parseUri(Uri uri) {
        url = uri.getQueryParameter("url");
        // The title defaults to shown: only the exact string "false" hides it, so a missing
        // parameter, "False" or "0" all give true.
        showTitle = !"false".equals(uri.getQueryParameter("showTitle"));
    }

    @Override
    protected void launchPopup(Context context) {
        String targetUrl;
        if (!url.startsWith("http")) {
            TargetUrlParamsBuilder urlBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(TargetUrlParamsBuilder.class);
            urlBuilder.setUrl(url);
            targetUrl = urlBuilder.build();
        } else {
            targetUrl = url;
        }

        Intent intent = new Intent(context, CheckoutWebPopupActivity.class);
        intent.putExtra("url", targetUrl);
        intent.putExtra("isShowTitle", showTitle);
        // With a context that is not an Activity, nothing starts. The popup is started for a
        // result under REQUEST_CODE_CHECKOUT_POP_UP; if that throws, a plain startActivity is used
        // instead. Both paths call overridePendingTransition(0, 0) to turn off the transition
        // animation.
        if (context instanceof Activity) {
            try {
                ((Activity) context).startActivityForResult(intent, REQUEST_CODE_CHECKOUT_POP_UP);
                ((Activity) context).overridePendingTransition(0, 0);
            } catch (Exception e) {
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public boolean canHandle(Uri uri) {
        return StringUtil.isNotEmpty(uri.getQueryParameter("url"));
    }
}
