/*
 * Builds the webViewLogin endpoint URL on the API base and appends auth query parameters chosen by
 * a WebAuthUrlType. Callers set the type with setUrlType, then call buildUrl. The parameter text
 * itself comes from UrlParamsHandler.
 */
package com.telvilia.mobile.commonui.web.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;

public class WebAuthUrlParamsBuilder extends UrlParamsBuilder {

    private WebAuthUrlType urlType;

    public StringBuilder buildUrl() {
        final StringBuilder builder = baseUrl();
        // With no type set, the endpoint URL is returned with no parameters.
        if (urlType == null) {
            return builder;
        }
        switch (urlType) {
            // Paired constants share one branch, and the login flag is true only for the TRUE
            // member, so for example ALL_LOGIN_FALSE appends login false, then the access token,
            // then the session id.
            case ALL_LOGIN_FALSE:
            case ALL_LOGIN_TRUE:
                UrlParamsHandler.appendLoginParam(builder, urlType == WebAuthUrlType.ALL_LOGIN_TRUE);
                UrlParamsHandler.appendAccessToken(builder);
                UrlParamsHandler.appendSessionId(builder);
                break;

            case LOGIN_FALSE:
            case LOGIN_TRUE:
                UrlParamsHandler.appendLoginParam(builder, urlType == WebAuthUrlType.LOGIN_TRUE);
                break;

            case ACCESS_TOKEN:
                UrlParamsHandler.appendAccessToken(builder);
                break;

            case SID:
                UrlParamsHandler.appendSessionId(builder);
                break;

            case LOGIN_FALSE_ACCESS_TOKEN:
            case LOGIN_TRUE_ACCESS_TOKEN:
                UrlParamsHandler.appendLoginParam(builder, urlType == WebAuthUrlType.LOGIN_TRUE_ACCESS_TOKEN);
                UrlParamsHandler.appendAccessToken(builder);
                break;

            case LOGIN_FALSE_WITH_SESSION_ID:
                UrlParamsHandler.appendLoginParam(builder, false);
                UrlParamsHandler.appendSessionId(builder);

                break;

            // NONE ends up here and, like a null type, yields the endpoint with no parameters.
            default:
                break;
        }
        return builder;
    }

    public void setUrlType(WebAuthUrlType urlType) {
        this.urlType = urlType;
    }

    /**
     * Returns the API base with the login endpoint path appended; buildUrl then appends parameters
     * to this same builder.
     */
    private StringBuilder baseUrl() {
        final StringBuilder builder = UrlParamsHandler.apiBaseUrl();
        builder.append("/v3/auth/webViewLogin.pang");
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
        LOGIN_FALSE_WITH_SESSION_ID,
        NONE
    }
}
