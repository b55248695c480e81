/*
 * Handles a category-navigator link in three steps. First, accepts checks that the decoded url
 * query parameter is a valid API request URL. Next, handleUri stores the decoded url, channel and
 * navigationType parameters in fields. Finally, handleContext passes those fields, the scheme
 * handler and the network dependency to CategoryNavigationBar and shows the bar. Because the link
 * values live in fields, handleUri must run before handleContext, or the bar is built from stale
 * or unset values.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.category.widget.categoryNavigationBar.CategoryNavigationBar;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class CategoryNavigatorSchemeHandler extends SchemeAction {
    private final SchemeHandler schemeHandler;
    private final CoupangNetwork coupangNetwork;
    private final NetworkUtilProvider networkUtilProvider;

    /**
     * Written by handleUri and read by handleContext; it stays unset until a link has been
     * handled.
     */
    private String url;
    private String channel;
    private String navigationType;

    public CategoryNavigatorSchemeHandler(SchemeHandler schemeHandler, CoupangNetwork coupangNetwork, NetworkUtilProvider networkUtilProvider) {
        this.schemeHandler = schemeHandler;
        this.coupangNetwork = coupangNetwork;
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    protected void handleUri(Uri uri) {
        url = UrlUtil.decodeUrl(uri.getQueryParameter("url"));
        channel = UrlUtil.decodeUrl(uri.getQueryParameter("channel"));
        navigationType = UrlUtil.decodeUrl(uri.getQueryParameter("navigationType"));
    }

    @Override
    protected void handleContext(Context context) {
        CategoryNavigationBar.newInstance(context, schemeHandler, coupangNetwork, url, channel, navigationType).show();
    }

    @Override
    public boolean accepts(Uri uri) {
        // Decodes the same url parameter that handleUri later stores, so acceptance is judged on
        // the value the navigation bar will receive.
        String schemeActionPath = UrlUtil.decodeUrl(uri.getQueryParameter("url"));
        return networkUtilProvider.isValidApiRequestUrl(schemeActionPath);
    }
}
