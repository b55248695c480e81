/*
 * Builds a web-login URL whose targetUrl parameter sends the WebView on to a page set by
 * setTargetUrl. Login parameters depend on whether the device user is logged in at build time.
 * Relative targets are prefixed with the web base URL before the whole target is URL-encoded.
 * setTargetUrl must be called before buildUrlParams, and initialize must already have supplied the
 * factory, user and network.
 */
package com.telvilia.mobile.commonui.web.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TargetUrlParamsBuilder extends UrlParamsBuilder {
    private UrlParamsBuilderFactory paramsBuilderFactory;
    private DeviceUser deviceUser;
    private CoupangNetwork network;
    private String targetUrl;

    @Override
    protected void initialize(UrlParamsBuilderFactory paramsBuilderFactory,
                              StringBuilder baseUrl,
                              ModuleLazy<Context> contextLazy,
                              ModuleLazy<DeviceUser> accountLazy,
                              ModuleLazy<CoupangNetwork> networkLazy) {

        this.paramsBuilderFactory = paramsBuilderFactory;
        deviceUser = accountLazy.get();
        network = networkLazy.get();
    }

    public String buildUrl() {
        return buildUrlParams().toString();
    }

    public StringBuilder buildUrlParams() {
        final WebAuthUrlParamsBuilder builder = paramsBuilderFactory.createBuilder(WebAuthUrlParamsBuilder.class);
        // Logged-in users get login, access token and session id parameters; everyone else gets
        // only the login parameter set to false.
        builder.setUrlType(deviceUser.isLoggedIn() ? WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE :
                WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE);

        final StringBuilder builderUrl = builder.buildUrl();
        builderUrl.append("&targetUrl=");

        // Relative targets get the web base url as prefix
        StringBuilder urlTmp;
        if (UrlUtil.isAbsoluteUrl(targetUrl)) {
            urlTmp = new StringBuilder();
        } else {
            urlTmp = UrlParamsHandler.webBaseUrl();
        }

        urlTmp.append(targetUrl);

        try {
            // Encoding keeps the target's own ? and & from splitting the outer query, for example
            // a/b?x=1 becomes a%2Fb%3Fx%3D1.
            builderUrl.append(URLEncoder.encode(urlTmp.toString(), "UTF-8"));

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this fallback to the mobile
            // web URL is not expected to run.
            builderUrl.append(network.getUrlConfig().getMobileWebUrl());
        }

        return builderUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
