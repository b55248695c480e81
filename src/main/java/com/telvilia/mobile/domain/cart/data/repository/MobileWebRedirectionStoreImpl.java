/*
 * Holds three mobile-web redirection values in memory: a session id, a login value and an entrance
 * value. It turns them into request parameters. Setters store values as given, and
 * getRedirectionParams reads them only when isValidSessionId passes. invalidateStoreOnLanding
 * nulls all three, either when called directly or from getRedirectionParams with clearAll true.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MobileWebRedirectionStoreImpl implements MobileWebRedirectionStore {
    @Nullable private String sessionId;
    @Nullable private String webLogin;
    @Nullable private String webEntrance;

    @Nullable
    @Override
    public String getMWebEntrance() {
        return webEntrance;
    }

    @Nullable
    @Override
    public String getMWebLogin() {
        return webLogin;
    }

    @Override
    @NotNull
    public Map<String, String> getRedirectionParams(boolean clearAll) {
        // LinkedHashMap keeps insertion order, so keys come out as session id, then login, then
        // entrance.
        Map<String, String> params = new LinkedHashMap<>();

        // With no valid session id an empty map is returned before the clearAll step, so the
        // stored values are kept.
        if (!isValidSessionId()) return params;

        String sessionIdStr = getSessionId();
        if (sessionIdStr != null && !sessionIdStr.isEmpty()) {
            params.put("mWebSessionId", sessionIdStr);
        }

        String loginStr = getMWebLogin();
        if (loginStr != null && !loginStr.isEmpty()) {
            params.put("mWebIsLogin", loginStr);
        }

        // Each value is added only when non-null and non-empty. For example, session "s1", login
        // null and entrance "" give only mWebSessionId=s1.
        String entryStr = getMWebEntrance();
        if (entryStr != null && !entryStr.isEmpty()) {
            params.put("mWebEntrance", entryStr);
        }

        // Clearing happens after copying, so the returned map still carries the values while the
        // store is emptied.
        if (clearAll) {
            invalidateStoreOnLanding();
        }

        return params;
    }

    @Nullable
    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void invalidateStoreOnLanding() {
        sessionId = null;
        webLogin = null;
        webEntrance = null;
    }

    @Override
    public boolean isValidSessionId() {
        // Null and empty strings both count as invalid.
        return sessionId != null && !sessionId.isEmpty();
    }

    @Override
    public void setMWebEntrance(@Nullable String entrance) {
        webEntrance = entrance;
    }

    @Override
    public void setMWebLogin(@Nullable String login) {
        webLogin = login;
    }

    @Override
    public void setSessionId(@Nullable String id) {
        sessionId = id;
    }
}
