/*
 * Turns an event app-scheme URI into a launch of the web view activity for its banner URL. readUri
 * stores the banner URL, title and VFP flag in fields, and execute reads them, so readUri must run
 * first on the same instance.
 */
package com.telvilia.mobile.commonui.web.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.web.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.commonui.web.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.util.StringUtil;

public class EventSchemeHandler extends SchemeAction
{
    private String bannerUrl;
    private String title;
    private boolean vfpEnabled;

    @Override
    protected void readUri(Uri uri)
    {
        bannerUrl = SchemeUtil.getQueryParameter(uri.toString(), "bannerUrl");
        title = SchemeUtil.getTitle(uri);
        // Only the exact lowercase string true enables VFP; TRUE or 1 leave it false.
        vfpEnabled = "true".equals(SchemeUtil.getQueryParameter(uri.toString(), "VFP"));
    }

    @Override
    protected void execute(Context context)
    {
        // A missing or empty bannerUrl launches nothing.
        if (!StringUtil.isNotEmpty(bannerUrl))
        {
            return;
        }

        TargetUrlParamsBuilder paramsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY).createBuilder(TargetUrlParamsBuilder.class);
        paramsBuilder.setTargetUrl(bannerUrl);
        // With VFP on, the style is back-title and the tab menu is shown; with VFP off, the style
        // is title-close and the tab menu is hidden.
        TitleBarStyle style = titleBarStyle();
        WebViewActivityMVP.newIntentBuilder()
                .setWebUrl(paramsBuilder.buildUrl())
                .setAtTitle(title)
                .setTitleBarShow(true)
                .setViewType(style.getViewType())
                .setTabMenuShow(style != TitleBarStyle.WHITE_GNB_TITLE_CLOSE)
                .start(context);
    }

    private TitleBarStyle titleBarStyle()
    {
        return vfpEnabled ? TitleBarStyle.WHITE_GNB_BACK_TITLE : TitleBarStyle.WHITE_GNB_TITLE_CLOSE;
    }
}
