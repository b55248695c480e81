/*
 * Opens an event banner page in the e-commerce web view from a scheme URI. handleUri reads the
 * banner URL, title and VFP flag into fields. handleContext then uses those fields to build the
 * target URL and pick a title bar style before starting the activity. Without an earlier handleUri
 * call bannerUrl stays empty, and no screen opens.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

public class EventSchemeHandler extends SchemeAction {
    private final UrlParamsBuilderProvider urlParamsBuilderProvider;
    private String bannerUrl;
    private String title;
    private boolean vfp;

    public EventSchemeHandler(final UrlParamsBuilderProvider urlParamsBuilderProvider) {
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    /**
     * VFP pages get a back-button title bar; all others get a title bar with a close button.
     */
    private TitleBarStyle getTitleBarStyle() {
        return vfp ? TitleBarStyle.WHITE_GNB_BACK_TITLE : TitleBarStyle.WHITE_GNB_TITLE_CLOSE;
    }

    @Override
    protected void handleUri(@NonNull final Uri uri) {
        bannerUrl = SchemeUtil.getQueryParameter2(uri.toString(), "bannerUrl");
        title = SchemeUtil.getTitle(uri);
        // Only the exact lowercase string "true" turns VFP on; "TRUE", "1" or a missing parameter
        // leave it off.
        vfp = "true".equals(SchemeUtil.getQueryParameter2(uri.toString(), "VFP"));
    }

    @Override
    protected void handleContext(@NonNull final Context context) {
        // When bannerUrl is absent or empty, nothing is launched.
        if (StringUtil.isNotEmpty(bannerUrl)) {
            // The banner URL goes through the target params builder, and the activity receives the
            // builder's URL, not the raw parameter.
            final TargetUrlParamsBuilder paramsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(TargetUrlParamsBuilder.class);
            paramsBuilder.setTargetUrl(bannerUrl);

            // The style sets both the view type and the tab menu. The tab menu is shown for every
            // style except WHITE_GNB_TITLE_CLOSE, so a plain event hides it, while a VFP or RLUX
            // event shows it.
            TitleBarStyle style = getTitleBarStyle();
            Bundle bundle = new Bundle();

            // The RLUX theme overrides the VFP-based style and also passes the theme name to the
            // activity in the bundle.
            if (getTheme3() == Theme.RLUX) {
                bundle.putString("theme", getTheme3().name());
                style = TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE;
            }

            ((EcommerceWebviewActivity.IntentBuilder) EcommerceWebviewActivity.Companion.newIntentBuilder()
                    .setUrl(paramsBuilder.getUrl())
                    .setTitle(title)
                    .setTitleBarShow(true)
                    .setViewType(style.getCode())
                    .bundleExtra(bundle)) // Theme 전달
                    .setTabMenuShow(style != TitleBarStyle.WHITE_GNB_TITLE_CLOSE)
                    .start(context);
        }
    }

    @Override
    public boolean accepts(@NonNull final Uri uri) {
        // Every URI is accepted here; the empty-banner check happens only later, in handleContext.
        return true;
    }
}
