/*
 * Builds and starts a popup web view from an app-scheme URI. readUri fills the fields with query
 * values or defaults. execute then normalises the URL, maps each Y/N flag to a builder option and
 * launches the popup.
 */
package com.telvilia.mobile.commonui.web.landing;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.web.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.commonui.web.view.PopupWebViewActivity;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

public class PopupWebViewSchemeHandler extends SchemeAction
{
    private String url;
    private String animated;
    private String hidden;
    private String dimmed;
    private String opaque;
    private String fullScreen;

    @Override
    protected void readUri(Uri uri)
    {
        url = uri.getQueryParameter("url");
        // Absent or empty flags default to N for animated and to Y for the other four. A flag
        // turns on only for an exact uppercase Y, so animated=y stays off.
        animated = StringUtil.defaultIfEmpty(uri.getQueryParameter("animated"), "N");
        hidden = StringUtil.defaultIfEmpty(uri.getQueryParameter("hidden"), "Y");
        dimmed = StringUtil.defaultIfEmpty(uri.getQueryParameter("dimmed"), "Y");
        opaque = StringUtil.defaultIfEmpty(uri.getQueryParameter("isOpaque"), "Y");
        fullScreen = StringUtil.defaultIfEmpty(uri.getQueryParameter("isFullScreen"), "Y");
    }

    @Override
    protected void execute(Context context)
    {
        if (StringUtil.isEmpty(url))
        {
            return;
        }

        String targetUrl = url;

        // Any value that starts with http, https included, is used as given; other values, such as
        // a site path, go through TargetUrlParamsBuilder first.
        if (!url.startsWith("http"))
        {
            TargetUrlParamsBuilder paramsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY).createBuilder(TargetUrlParamsBuilder.class);
            paramsBuilder.setTargetUrl(url);
            targetUrl = paramsBuilder.buildUrl();
        }

        PopupWebViewActivity.IntentBuilder builder = PopupWebViewActivity.builder()
                .setWebUrl(targetUrl)
                .setFadeIn("Y".equals(animated))
                .setHideOnShow("Y".equals(hidden))
                .setNonTranslucent("Y".equals(dimmed))
                .setOpaque("Y".equals(opaque))
                .setFullScreen("Y".equals(fullScreen));

        // The popup takes the caller's current status bar color only when it is opened from a main
        // activity on Lollipop or above; Window.getStatusBarColor needs API 21.
        if(context instanceof MainActivityMarker && VersionUtils.isLollipopOrAbove()){
            builder.setStatusBarColor(((Activity) context).getWindow().getStatusBarColor());
        }

        builder.start(context);
    }
}
