/*
 * Builds a web-login URL that forwards to one target page, with the login flag taken from the
 * user's current login state. init and setTargetUrl must both run before getBuilder or getUrl,
 * because the provider, user, network and target are all read at build time. A relative target is
 * first prefixed with the mobile web base, and then the whole target is URL-encoded as the
 * targetUrl value.
 */
package com.telvilia.mobile.domain.webview.common.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TargetUrlParamsBuilder implements UrlParamsBuilder {
    private String targetUrl;
    private UrlParamsBuilderProvider urlParamsProvider;
    private DeviceUser deviceUser;
    private CoupangNetwork coupangNetwork;

    @Override
    public StringBuilder getBuilder() {
        WebAuthUrlParamsBuilder urlBuilder = urlParamsProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
        // Logged-in users get ALL_LOGIN_TRUE, which adds a login check and the session id; others
        // get LOGIN_FALSE, which adds only the login check.
        urlBuilder.setUrlType(deviceUser.isCoupangLogin() ? WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE : WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE);
        StringBuilder sb = urlBuilder.getBuilder();

        sb.append("&targetUrl=");

        // A target that UrlUtil.isHttpUrl accepts is used as given; any other text, such as a bare
        // path, is appended to a fresh mobile web base builder.
        StringBuilder targetUrlBuilder = UrlUtil.isHttpUrl(targetUrl) ? new StringBuilder() : UrlParamsHandler.createMobileWebBuilder(coupangNetwork);
        targetUrlBuilder.append(targetUrl);

        try {
            // URLEncoder form-encodes, so a space becomes + and ? or & become percent escapes,
            // which keeps the target as a single parameter value.
            sb.append(URLEncoder.encode(targetUrlBuilder.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run; if it did, the
            // unencoded mobile web URL would become the target.
            sb.append(coupangNetwork.getCoupangUrl().getMobileWebUrl());
        }

        return sb;
    }

    @Override
    public String getUrl() {
        return getBuilder().toString();
    }

    @Override
    public void init(UrlParamsBuilderProvider urlParamsProvider, StringBuilder baseUrl,
            Context context, DeviceUser deviceUser, CoupangNetwork coupangNetwork) {
        this.urlParamsProvider = urlParamsProvider;
        this.deviceUser = deviceUser;
        this.coupangNetwork = coupangNetwork;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
