/*
 * Builds the base web-login URL and appends the login-check and session-id parameters that a
 * WebAuthUrlType selects. The other builders in this package get an instance from the provider,
 * set the type, and extend the returned StringBuilder with their own parameters. getBuilder starts
 * a new base on each call, so repeated calls never stack parameters; the network object comes
 * through the constructor, and init stores nothing.
 */
package com.telvilia.mobile.domain.webview.common.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import javax.inject.Inject;

public class WebAuthUrlParamsBuilder implements UrlParamsBuilder {
    /**
     * Null until setUrlType runs, and null makes getBuilder return the bare login path with no
     * parameters.
     */
    private WebAuthUrlType urlType;
    private CoupangNetwork coupangNetwork;

    @Inject
    public WebAuthUrlParamsBuilder(CoupangNetwork coupangNetwork) {
        this.coupangNetwork = coupangNetwork;
    }

    private StringBuilder buildBaseUrl() {
        return UrlParamsHandler.createBaseBuilder(coupangNetwork).append("/v4/auth/webViewLogin.pang");
    }

    public void setUrlType(WebAuthUrlType urlType) {
        this.urlType = urlType;
    }

    @Override
    public StringBuilder getBuilder() {
        StringBuilder builder = buildBaseUrl();

        if (urlType == null) {
            return builder;
        }

        // Paired cases share one call and pass true only for their TRUE member; e.g.
        // ALL_LOGIN_FALSE appends a login check of false followed by the session id.
        switch (urlType) {
            case ALL_LOGIN_TRUE:
            case ALL_LOGIN_FALSE:
                UrlParamsHandler.appendLoginCheck(builder, urlType == WebAuthUrlType.ALL_LOGIN_TRUE);
                UrlParamsHandler.appendSid(builder);
                break;
            case LOGIN_TRUE:
            case LOGIN_FALSE:
                UrlParamsHandler.appendLoginCheck(builder, urlType == WebAuthUrlType.LOGIN_TRUE);
                break;
            case SID:
                UrlParamsHandler.appendSid(builder);
                break;
            case LOGIN_TRUE_ACCESS_TOKEN:
            case LOGIN_FALSE_ACCESS_TOKEN:
                // The access-token pair adds only the login check and then falls through to the
                // empty ACCESS_TOKEN case, which adds nothing.
                UrlParamsHandler.appendLoginCheck(builder, urlType == WebAuthUrlType.LOGIN_TRUE_ACCESS_TOKEN);
                // FALLTHROUGH
            case ACCESS_TOKEN:
                break;
            case LOGIN_FALSE_WITH_SESSION_ID:
                UrlParamsHandler.appendLoginCheck(builder, false);
                UrlParamsHandler.appendSid(builder);
                break;
        }

        return builder;
    }

    public enum WebAuthUrlType {
        ALL_LOGIN_TRUE,
        ALL_LOGIN_FALSE,
        LOGIN_TRUE,
        LOGIN_FALSE,
        ACCESS_TOKEN,
        SID,
        LOGIN_TRUE_ACCESS_TOKEN,
        LOGIN_FALSE_ACCESS_TOKEN,
        //로그인 false 이면서 sessionId 가 붙는 타입
        LOGIN_FALSE_WITH_SESSION_ID,
        /**
         * NONE has no case in the switch, so like a null type it yields the bare login path.
         */
        NONE
    }

    @Override
    public String getUrl() {
        return getBuilder().toString();
    }

    /**
     * Empty because the only dependency arrives through the constructor.
     */
    @Override
    public void init(UrlParamsBuilderProvider urlParamsProvider, StringBuilder baseUrl,
            Context context, DeviceUser deviceUser, CoupangNetwork coupangNetwork) {

    }
}
