/*
 * Builds a web-auth URL that carries a booking page address as its targetUrl query parameter.
 * initialize keeps the builder provider and resolves the device user. buildWebAuthUrl then asks
 * the provider for a WebAuthUrlParamsBuilder, picks the auth type from the login state, takes its
 * base URL and appends the encoded target. build returns that text, so initialize and setTargetUrl
 * must run before it.
 */
package com.telvilia.mobile.domain.travel.common.url;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.L;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TravelBookingWebViewUrlParamsBuilder extends UrlParamsBuilder {
    private DeviceUser deviceUser;
    private String targetUrl;
    @Nullable
    private UrlParamsBuilderProvider provider;

    @Override
    public String build() {
        return buildWebAuthUrl().toString();
    }

    /**
     * Only the provider and the device user are kept; the host, context and network arguments are
     * not used here.
     */
    @Override
    protected void initialize(@NonNull UrlParamsBuilderProvider builderProvider, @Nullable StringBuilder host, @NonNull ModuleLazy<Context> context, @NonNull ModuleLazy<DeviceUser> deviceUserLazy, @NonNull ModuleLazy<CoupangNetwork> coupangNetwork) {
        provider = builderProvider;
        deviceUser = deviceUserLazy.get();
    }

    public StringBuilder buildWebAuthUrl() {
        WebAuthUrlParamsBuilder webAuthUrlParamsBuilder = provider.get(WebAuthUrlParamsBuilder.class);
        webAuthUrlParamsBuilder.setWebAuthUrlType(deviceUser.isLoggedIn() ? WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE : WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE_WITH_SESSION_ID);
        StringBuilder webAuthUrlBuilder = webAuthUrlParamsBuilder.createUrlBuilder();

        webAuthUrlBuilder.append("&targetUrl=");

        try {
            // The target is percent-encoded as UTF-8 so that its own ? and & characters stay
            // inside this one parameter instead of splitting the outer query.
            webAuthUrlBuilder.append(URLEncoder.encode(new StringBuilder().append(targetUrl).toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            L.d(getClass().getSimpleName(), e);
        }
        return webAuthUrlBuilder;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
