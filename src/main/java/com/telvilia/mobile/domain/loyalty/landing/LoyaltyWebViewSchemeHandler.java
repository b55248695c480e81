/*
 * Handles a loyalty web-view scheme URI in two steps that share state. handleUri copies the URI's
 * query parameters into fields. handleContext later reads those fields to open a web screen. It
 * turns a url that does not start with http into a full one through a target-URL parameter
 * builder. It logs external deep links that point to other web pages and stops there; otherwise it
 * starts the loyalty web view from the activity behind the context. accepts admits only URIs with
 * a non-empty url parameter.
 */
package com.telvilia.mobile.domain.loyalty.landing;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyWebViewRemoteIntentBuilder;
import com.telvilia.mobile.domain.webview.common.schema.WebviewUrlTracking;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import javax.inject.Provider;

public class LoyaltyWebViewSchemeHandler extends SchemeAction {

    private final UrlParamsBuilderProvider urlParamsBuilderProvider;
    private final Provider<LoyaltyWebViewRemoteIntentBuilder> intentBuilderProvider;
    private final NetworkUtilProvider networkUtilProvider;
    /**
     * These fields are filled by handleUri and read by handleContext, so handleUri must run first
     * on the same instance; handling a second URI overwrites them.
     */
    private String url;
    private String title;
    private String tab;
    private boolean isCloseSelf;
    private boolean isShowCloseButton;
    private boolean isShowBackButton;
    private boolean isExternalDeeplink;

    public LoyaltyWebViewSchemeHandler(
            UrlParamsBuilderProvider urlParamsBuilderProvider,
            Provider<LoyaltyWebViewRemoteIntentBuilder> intentBuilderProvider,
            NetworkUtilProvider networkUtilProvider
    ) {
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
        this.intentBuilderProvider = intentBuilderProvider;
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    protected void handleUri(Uri uri) {
        url = uri.getQueryParameter("url");
        title = uri.getQueryParameter("title");
        tab = uri.getQueryParameter("tab");
        // A flag that is absent takes the default given here: close-self and external-deep-link
        // are off, and the close and back buttons are on.
        isCloseSelf = uri.getBooleanQueryParameter("isCloseSelf", false);
        isShowCloseButton = uri.getBooleanQueryParameter("isShowCloseButton", true);
        isShowBackButton = uri.getBooleanQueryParameter("isShowBackButton", true);
        isExternalDeeplink = uri.getBooleanQueryParameter("isExternalDeeplink", false);
    }

    @Override
    protected void handleContext(Context context) {
        // The title bar shows whenever a title parameter is present, even an empty one such as
        // title=, because only null hides it.
        boolean isShowTitlebar = title != null;
        // The tab menu is hidden only when tab equals N, ignoring case. For example, tab=n hides
        // it, while tab=Y, tab=no or no tab at all shows it.
        boolean isShowTabMenu = (tab == null || !"N".equalsIgnoreCase(tab));

        String targetUrl;
        // url is dereferenced here, so it must be non-null, as accepts requires. A value such as
        // /loyalty/home goes through the target-URL builder, while values starting with http,
        // including https, are used unchanged.
        if (!url.startsWith("http")) {
            TargetUrlParamsBuilder urlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(TargetUrlParamsBuilder.class);
            urlParamsBuilder.setTargetUrl(url);
            targetUrl = urlParamsBuilder.getUrl();
        } else {
            targetUrl = url;
        }

        // External deep links to other web pages are only logged, not opened.
        if (!TextUtils.isEmpty(targetUrl) && isExternalDeeplink && networkUtilProvider.isOtherWebPage(targetUrl)) {
            // The skipped link is recorded with its resolved URL and tagged with urlType
            // externalDeeplinkExternalUrl.
            WebviewUrlTracking urlTracking = WebviewUrlTracking.builder()
                    .setUrl(targetUrl)
                    .addExtra("urlType", "externalDeeplinkExternalUrl")
                    .build();
            FluentLogger.createEventBuilder().withSchema(urlTracking).send();
            return;
        }

        // If no activity can be found from the context, nothing is started and the call returns
        // without any sign.
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            // A builder is fetched from the provider on each call. Every parsed flag is set on it
            // before start launches the screen from the activity.
            intentBuilderProvider.get()
                    .webUrl(targetUrl)
                    .atTitle(title)
                    .isShowTitlebar(isShowTitlebar)
                    .isShowTabMenu(isShowTabMenu)
                    .isCloseSelf(isCloseSelf)
                    .isShowCloseButton(isShowCloseButton)
                    .isShowBackButton(isShowBackButton)
                    .start(activity);
        }

    }

    @Override
    public boolean accepts(Uri uri) {
        // Rejects a URI with no url parameter, or with url= and an empty value.
        return StringUtil.isNotEmpty(uri.getQueryParameter("url"));
    }
}
