/*
 * Network interceptor that picks an accessToken value out of each parsed response. A non-blank
 * token replaces the cached one. A blank token clears the stored login and logs an expiry event
 * that carries the URL captured in onStart. It acts only for the app's own login type and skips
 * cached responses.
 */
package com.telvilia.mobile.domain.member.login.common;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.member.init.Member;

import java.util.Map;

public class LoginAccessTokenVerifier<T> extends Interceptor<T> {
    /**
     * Set in onStart and read only when an expiry is logged. It stays null if the request or its
     * request VO was null.
     */
    private String requestUrl;

    /**
     * Example outcomes: null leaves the cache untouched, "  " trims to empty and logs the user
     * out, and "abc" is stored as the new token.
     */
    private void updateAccessToken(final String accessToken) {
        if (!Member.getMemberInfoCache().isCoupangLogin()) {
            return;
        }

        if (accessToken != null) {
            if (!"".equals(accessToken.trim())) {
                Member.getMemberInfoCache().setAccessToken(accessToken);
            } else {
                final DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
                deviceUser.removeLoginInfoFromLocal();

                TokenExpireKt.logTokenExpire("legacy_access_token_expired", requestUrl);
            }
        }
    }

    @Override
    public void onParse(int retCode, Map<String, Object> parsedData, byte[] rawData, long maxAge, HttpRequestVO httpRequestVO) {
        // Skipping cached responses stops a replayed old token from overwriting, or clearing, the
        // current one.
        if (!httpRequestVO.isCached()) {
            updateAccessToken(UrlUtil.getParamIgnoreCase(parsedData, "accessToken"));
        }
    }

    @Override
    public void onStart(final HttpRequest request) {
        super.onStart(request);

        if (request != null && request.getRequestVO() != null) {
            requestUrl = request.getRequestVO().getUrl();
        }
    }
}
