/*
 * Turns a scheme URI into a category navigation bar. readParams reads the url, channel and
 * navigationType query parameters, passes each through UrlUtil.decode, and stores the results in
 * fields that showNavigationBar then hands to CategoryNavigationBar. readParams must run before
 * showNavigationBar, or those fields are still null. isValidUrl reads and decodes the url
 * parameter straight from the URI, so it does not depend on that order.
 */
package com.telvilia.mobile.domain.category.intentHandler;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.category.widget.categoryNavigationBar.CategoryNavigationBar;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class CategoryNavigatorSchemeHandler extends SchemeAction {
    @Nullable
    private String url;
    @Nullable
    private String channel;
    @Nullable
    private String navigationType;

    @Override
    protected void readParams(@NonNull final Uri schemeUri) {
        url = UrlUtil.decode(schemeUri.getQueryParameter("url"));
        channel = UrlUtil.decode(schemeUri.getQueryParameter("channel"));
        navigationType = UrlUtil.decode(schemeUri.getQueryParameter("navigationType"));
    }

    @Override
    protected void showNavigationBar(@NonNull final Context context) {
        CategoryNavigationBar.newInstance(context, url, channel, navigationType).show();
    }

    @Override
    public boolean isValidUrl(@NonNull final Uri schemeUri) {
        return NetworkUtil.isValidUrl(UrlUtil.decode(schemeUri.getQueryParameter("url")));
    }
}
