/*
 * Handles a scheme link that opens a checkout popup web page. canHandleProxy accepts a link only
 * if its url query parameter is non-empty, handleProxy copies the url, the title flag and the
 * current theme name into fields, and handleContext turns that target into a loadable URL and
 * starts CheckoutPopupActivity. handleContext reads only those fields, so handleProxy must run
 * first on the same instance; with targetUrl still null, the startsWith check would throw.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.domain.checkout.presentation.view.webview.CheckoutPopupActivity;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class CheckoutPopupWebViewHandler extends SchemeActionWithUriProxy {
    /**
     * Request code passed to startActivityForResult, so the launching activity can recognise the
     * popup's result.
     */
    public static final int REQUEST_CODE_CHECKOUT_POP_UP = 4386;

    private String targetUrl;
    private boolean showTitle;
    private String themeName;

    private final UrlParamsBuilderProvider urlParamsBuilderProvider;

    public CheckoutPopupWebViewHandler(UrlParamsBuilderProvider urlParamsBuilderProvider) {
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    @Override
    protected void handleContext(Context context) {
        // targetUrl 이 http 로 시작하지 않는다면 scheme 으로 간주하여 url 로 변환처리
        String url;
        if (!targetUrl.startsWith("http")) {
            final TargetUrlParamsBuilder urlParamsBuilder = this.urlParamsBuilderProvider.newUrlParamsBuilder(TargetUrlParamsBuilder.class);
            urlParamsBuilder.setTargetUrl(targetUrl);
            url = urlParamsBuilder.getUrl();
        } else {
            url = targetUrl;
        }

        final Intent intent = new Intent(context, CheckoutPopupActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowTitle", showTitle);
        intent.putExtra("theme", themeName);

        // If no Activity can be reached from this context, nothing is launched and no error is
        // raised.
        final Activity activity = ActivityUtil.findActivity(context);

        if (activity != null) {
            try {
                activity.startActivityForResult(intent, REQUEST_CODE_CHECKOUT_POP_UP);
                // Zero animation resources suppress the transition, so the popup appears without
                // an animation.
                activity.overridePendingTransition(0, 0);
            } catch (Exception e) {
                // If starting for result throws, the same intent is started without a request
                // code, so no popup result comes back.
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void handleProxy(UriProxy uriProxy) {
        targetUrl = uriProxy.getQueryParameter("url");
        // Only the exact string "false" hides the title; a missing parameter gives null, which
        // does not equal "false", so the title shows.
        showTitle = !"false".equals(uriProxy.getQueryParameter("showTitle"));
        // Without a theme, themeName keeps its previous value, which is null on a fresh handler.
        if (getTheme() != null) {
            themeName = getTheme().name();
        }
    }

    @Override
    public boolean canHandleProxy(UriProxy uriProxy) {
        // Acts as the gate for handleProxy; a link with a missing or empty url is declined here.
        return StringUtil.isNotEmpty(uriProxy.getQueryParameter("url"));
    }
}
