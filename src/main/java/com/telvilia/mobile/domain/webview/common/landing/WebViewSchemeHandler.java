/*
 * Turns a web-view deep link into a web view launch. handleUri copies the link's query parameters
 * into fields and asks the RedirectManager whether the link should be rerouted. handleContext
 * reads those fields, so it relies on handleUri having run for the same link first. A rerouted
 * link goes back to the SchemeHandler, and an external deep link to an outside page is only
 * logged. Every other link is turned into title bar, style and tab options and passed to
 * WebViewIntentHandler.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.deeplink.NotificationRemoteIntentBuilder;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.redirect.RedirectManager;
import com.telvilia.mobile.domain.webview.common.redirect.RedirectManagerImpl;
import com.telvilia.mobile.domain.webview.common.schema.WebviewUrlTracking;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

public class WebViewSchemeHandler extends SchemeAction {
    private final SchemeHandler schemeHandler;
    private final NetworkUtilProvider networkUtilProvider;
    private final RedirectManager redirectManager;
    /**
     * Per-link state written by handleUri and read by handleContext; each handleUri call
     * overwrites it, so an instance handles one link at a time.
     */
    private String from;
    private String targetUrl;
    private String title;
    private String showTitlebar;
    private String titleBarStyle;
    private String titleBarIntStyle;
    private String tab;
    private String reqCode;
    private String requestCode;
    private boolean closeButtonShow;
    private boolean disableNativeLoading;
    private String screenMode;
    private Uri interceptedUri = null;
    private boolean externalDeeplink;

    public WebViewSchemeHandler(final SchemeHandler schemeHandler,
                                final NetworkUtilProvider networkUtilProvider,
                                final FontScaleInfoProvider fontScaleInfoProvider) {
        this.schemeHandler = schemeHandler;
        this.networkUtilProvider = networkUtilProvider;
        // Each handler builds its own redirect manager from the font-scale provider rather than
        // receiving one.
        this.redirectManager = new RedirectManagerImpl(fontScaleInfoProvider);
    }

    @Override
    protected void handleUri(final Uri uri) {
        // Missing parameters become null; the later checks treat null and empty alike.
        targetUrl = uri.getQueryParameter("url");
        title = uri.getQueryParameter("title");
        showTitlebar = uri.getQueryParameter("showTitlebar");
        tab = uri.getQueryParameter("tab");
        // Both are kept: reqCode is later passed as the primary request code and requestCode as
        // the fallback.
        reqCode = uri.getQueryParameter("reqCode");
        requestCode = uri.getQueryParameter("requestCode");
        titleBarStyle = uri.getQueryParameter("titleBarStyle");
        titleBarIntStyle = uri.getQueryParameter("titleBarIntStyle");
        from = uri.getQueryParameter("from");
        // A non-null result means the link is rerouted, and handleContext then ignores every other
        // parameter.
        interceptedUri = redirectManager.interceptUri(uri);

        // Android treats only false or 0 as false here, so closebutton_show=0 hides the button
        // while closebutton_show=no still shows it. Native loading and the external-deeplink flag
        // default to off.
        closeButtonShow = uri.getBooleanQueryParameter("closebutton_show", true);
        disableNativeLoading = uri.getBooleanQueryParameter("disableNativeLoading", false);
        screenMode = uri.getQueryParameter("screenMode");
        externalDeeplink = uri.getBooleanQueryParameter("isExternalDeeplink", false);

    }

    @Override
    protected void handleContext(final Context context) {
        if (interceptedUri != null) {
            schemeHandler.handleUrl(context, interceptedUri);
            return;
        }

        // All three conditions must hold; an internal link, or an external one whose URL
        // isOtherWebPage rejects, continues normally.
        if (!TextUtils.isEmpty(targetUrl) && externalDeeplink && networkUtilProvider.isOtherWebPage(targetUrl)) {
            // External deeplinks must not open external web pages; only the attempt is tracked.
            WebviewUrlTracking event = WebviewUrlTracking.builder()
                    .setUrl(targetUrl)
                    .putExtra("urlType", "externalDeeplinkExternalUrl")
                    .build();
            FluentLogger.createEventBuilder()
                    .withEvent(event)
                    .log();
            return;
        }

        boolean isTitleBarShow = false;
        // The title bar shows when showTitlebar is Y in any case, or when any title is given;
        // showTitlebar=N together with a title still shows it.
        if (StringUtil.isNotEmpty(showTitlebar) && "Y".equalsIgnoreCase(showTitlebar)) {
            isTitleBarShow = true;
        } else if (StringUtil.isNotEmpty(title)) {
            isTitleBarShow = true;
        }

        // Stays -1 when the link names no style.
        int titleBarStyleCode = -1;
        if (StringUtil.isNotEmpty(titleBarIntStyle)) {
            try {
                titleBarStyleCode = TitleBarStyle.getTitleBarStyle(Integer.parseInt(titleBarIntStyle)).getCode();
            } catch (final NumberFormatException e) {
                L.error(context, "NumberFormatException occurs when parsing period value!");
            }
        }
        // A named style overrides a numeric one when both are present; an unparsable number is
        // logged and leaves the previous value.
        if (StringUtil.isNotEmpty(titleBarStyle)) {
            titleBarStyleCode = TitleBarStyle.getTitleBarStyle(titleBarStyle).getCode();
        }

        // Only an exact, case-sensitive N hides the tab menu; a missing tab shows it.
        boolean isTabMenuShow = !"N".equals(tab);
        // For links from the notification center, the notification screen is started first with
        // clear-top, single-top, no reload and hold animations, and the web view is started after
        // it.
        if ("notificationCenter".equals(from)) {
            Activity activity = ActivityUtil.findActivity(context);
            if (activity != null) {
                ActivityIntentBuilderInterface intentBuilder = ((NotificationRemoteIntentBuilder) EntryPointAccessors.fromApplication(activity, NotificationSingletonEntryPoint.class)
                        .getNotificationRemoteIntentBuilderProvider()
                        .get())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .blockContribution()
                        .setReload(false);
                ((NotificationRemoteIntentBuilder) intentBuilder
                        .overridePendingTransition(com.telvilia.mobile.domain.webview.common.R.anim.common_activity_hold_faster,
                                com.telvilia.mobile.domain.webview.common.R.anim.common_activity_hold_faster))
                        .start(activity);
            }
            // Without an explicit style, hold animations are used and closing uses the
            // bottom-close animation; with a style, no animations are passed. Neither branch
            // passes on the link's close-button, native-loading, theme or screen-mode values.
            if (titleBarStyleCode == -1) {
                WebViewIntentHandler.moveToWebViewActivity(context, targetUrl, isTitleBarShow, title, isTabMenuShow, titleBarStyleCode, reqCode, requestCode,
                        com.telvilia.mobile.commonui.R.anim.common_activity_hold_faster,
                        com.telvilia.mobile.commonui.R.anim.common_activity_hold_faster,
                        com.telvilia.mobile.commonui.R.anim.common_activity_hold_faster,
                        com.telvilia.mobile.commonui.R.anim.common_activity_bottom_close_faster);
            } else {
                WebViewIntentHandler.moveToWebViewActivity(context, targetUrl, isTitleBarShow, title, isTabMenuShow, titleBarStyleCode, reqCode, requestCode);
            }
        } else {
            // Normal path: every parsed option, together with the theme from the base class, goes
            // to the sixteen-argument launch.
            WebViewIntentHandler.moveToWebViewActivity(context, targetUrl, isTitleBarShow, title, isTabMenuShow, titleBarStyleCode, reqCode, requestCode, closeButtonShow, disableNativeLoading, getTheme(), screenMode);
        }
    }

    /**
     * Accepts every URI without inspecting it.
     */
    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
