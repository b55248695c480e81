/*
 * Network interceptor that reads sessionKey and updateToken from a response's parsed data and
 * passes both, with the application context, to Member.updateSessionKey2. When the session key
 * comes back empty while the user is logged in, it first logs an expiry event with the URL
 * recorded in onStart.
 */
package com.telvilia.mobile.domain.member.login.common;

import android.content.Context;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.member.init.Member;

import java.util.Map;

public class LoginSessionKeyUpdater<T> extends Interceptor<T> {

    private String requestUrl;

    @Override
    public void onParse(final int retCode, final Map<String, Object> header, final byte[] body, final long maxAge, final HttpRequestVO httpRequestVO) {
        // Both keys must be present, matched without regard to case. A response that carries only
        // one of them is ignored entirely.
        if (UrlUtil.containsKeyIgnoreCase(header, "sessionKey") && UrlUtil.containsKeyIgnoreCase(header, "updateToken")) {
            final String sessionKey = UrlUtil.getParamIgnoreCase(header, "sessionKey");
            final String updateToken = UrlUtil.getParamIgnoreCase(header, "updateToken");

            // Login state is read before updateSessionKey2 runs, so the expiry is judged against
            // the state in place before the update.
            if (StringUtil.isEmpty(sessionKey) && Member.INSTANCE.isLogin2()) {
                TokenExpireKt.logTokenExpire("legacy_session_key_expired", requestUrl);
            }
            // Runs even when sessionKey is empty and, unlike the access-token verifier, for cached
            // responses as well.
            Member.INSTANCE.updateSessionKey2(
                            (Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT),
                            sessionKey,
                            updateToken
            );
        }
    }

    @Override
    public void onStart(final HttpRequest request) {
        super.onStart(request);

        // Remembers the URL for the expiry log. It stays null if the request or its request VO is
        // null.
        if (request != null && request.getRequestVO() != null) {
            requestUrl = request.getRequestVO().getUrl();
        }
    }
}
