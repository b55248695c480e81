/*
 * Opens a URL from a scheme URI in a popup web view, or only logs it. handleUri copies query
 * parameters into fields and fills in Y/N defaults. handleContext resolves the target URL, then
 * either sends a tracking event for an external page reached through an external deep link or
 * starts the popup. When starting the popup, it copies the status bar look of the main screen and
 * asks for a result when a numeric request code is given. accepts requires a non-empty url
 * parameter.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.domain.webview.common.schema.WebviewUrlTracking;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.PopupWebViewActivity;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import javax.inject.Inject;

public class PopupWebViewSchemeHandler extends SchemeAction {
    private final UrlParamsBuilderProvider urlParamsBuilderProvider;
    private final NetworkUtilProvider networkUtilProvider;
    private String url;
    /**
     * These Y/N flags stay as strings here and become booleans only in handleContext, where any
     * value other than exactly "Y" counts as false.
     */
    private String animated;
    private String hidden;
    private String dimmed;
    private String isOpaque;
    private String isFullScreen;
    /**
     * The margins text goes to the popup unparsed, as a comma-separated list.
     */
    private String margins;
    /**
     * The request code is kept as text and parsed to an int only at launch; a non-numeric value
     * falls back to a normal start.
     */
    private String requestCode;
    private boolean isCloseSelf;
    private String bgColor;
    private String allowUserCancel;
    private boolean isExternalDeeplink;

    @Inject
    public PopupWebViewSchemeHandler(final UrlParamsBuilderProvider urlParamsBuilderProvider, final NetworkUtilProvider networkUtilProvider) {
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    protected void handleUri(@NonNull final Uri uri) {
        url = uri.getQueryParameter("url");
        // Animation defaults to off, while hidden, dimmed, opaque, full screen and user cancel all
        // default to on.
        animated = StringUtil.defaultString(uri.getQueryParameter("animated"), "N");
        hidden = StringUtil.defaultString(uri.getQueryParameter("hidden"), "Y");
        dimmed = StringUtil.defaultString(uri.getQueryParameter("dimmed"), "Y");
        isOpaque = StringUtil.defaultString(uri.getQueryParameter("isOpaque"), "Y");
        isFullScreen = StringUtil.defaultString(uri.getQueryParameter("isFullScreen"), "Y");
        margins = StringUtil.defaultString(uri.getQueryParameter("margins"), "28,103,28,102");
        requestCode = uri.getQueryParameter("requestCode");
        // Android's getBooleanQueryParameter treats "false" or "0", in any case, as false and any
        // other present value as true, so isCloseSelf=no gives true.
        isCloseSelf = uri.getBooleanQueryParameter("isCloseSelf", false);
        bgColor = StringUtil.defaultString(uri.getQueryParameter("bgColor"), "");
        allowUserCancel = StringUtil.defaultString(uri.getQueryParameter("allowUserCancel"), "Y");
        isExternalDeeplink = uri.getBooleanQueryParameter("isExternalDeeplink", false);
    }

    @Override
    protected void handleContext(@NonNull final Context context) {
        final String target;
        // Values that do not start with "http" are wrapped by the target params builder. Anything
        // that starts with "http", including "https", is used as it is.
        if (!url.startsWith("http")) {
            final TargetUrlParamsBuilder paramsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(TargetUrlParamsBuilder.class);
            paramsBuilder.setTargetUrl(url);
            target = paramsBuilder.getUrl();
        } else {
            target = url;
        }

        // A tracking event is sent instead of opening only when all three hold: the target is
        // non-empty, the external-deeplink flag is set, and the network utility reports another
        // web page. For example, with the flag set and a page that is not reported as another
        // page, the popup still opens.
        if (!TextUtils.isEmpty(target) && isExternalDeeplink && networkUtilProvider.isOtherWebPage(target)) {
            final WebviewUrlTracking webviewUrlTracking = WebviewUrlTracking.builder()
                    .setUrl(target)
                    .addExtra("urlType", "externalDeeplinkExternalUrl")
                    .build();

            FluentLogger.createEventBuilder().withSchema(webviewUrlTracking).send();
        } else {
            final PopupWebViewActivity.IntentBuilder intentBuilder = PopupWebViewActivity.newIntentBuilder()
                    .setUrl(target)
                    .setAnimated("Y".equals(animated))
                    .setHidden("Y".equals(hidden))
                    .setDimmed("Y".equals(dimmed))
                    .setOpaque("Y".equals(isOpaque))
                    .setFullScreen("Y".equals(isFullScreen))
                    .setCloseSelf(isCloseSelf)
                    .setBgColor(bgColor)
                    .setMargins(margins)
                    .setAllowUserCancel("Y".equals(allowUserCancel));

            // When findActivity yields no activity, the instanceof check fails and the
            // request-code branch is skipped, so the popup starts from the plain context.
            final Activity activity = ActivityUtil.findActivity(context);

            if (activity instanceof MainActivityMarker) {
                final Window window = activity.getWindow();

                // Copies the current status bar colour of the main screen into the popup.
                intentBuilder.setStatusBarColor(window.getStatusBarColor());

                final int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                // Dark status bar is set only when the light-status-bar bit is clear: visibility
                // flags with that bit give false, flags without it give true.
                intentBuilder.setDarkStatusBar((systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            // Result mode needs both a request code and an activity; with only one of them the
            // popup starts normally.
            if (StringUtil.isNotEmpty(requestCode) && activity != null) {
                try {
                    final int requestCodeInt = Integer.parseInt(requestCode);
                    intentBuilder.setForResult(true);
                    intentBuilder.startForResult(activity, requestCodeInt);
                } catch (final NumberFormatException e) {
                    intentBuilder.start(context);
                }
            } else {
                intentBuilder.start(context);
            }
        }
    }

    @Override
    public boolean accepts(@NonNull final Uri uri) {
        // Declines any URI whose url parameter is missing or empty.
        return StringUtil.isNotEmpty(uri.getQueryParameter("url"));
    }
}
