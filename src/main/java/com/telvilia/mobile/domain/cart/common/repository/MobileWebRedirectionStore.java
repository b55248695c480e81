/*
 * Holds the session id, entrance and login values for mobile web redirection, builds the
 * redirection params with an optional login request param, checks session validity and invalidates
 * itself on landing.
 */
package com.telvilia.mobile.domain.cart.common.repository;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MobileWebRedirectionStore {
    @Nullable
    String getSessionId();

    void setSessionId(@Nullable String sessionId);

    @Nullable
    String getMWebEntrance();

    void setMWebEntrance(@Nullable String mWebEntrance);

    @Nullable
    String getMWebLogin();

    void setMWebLogin(@Nullable String mWebLogin);

    @NotNull
    Map<String, String> getRedirectionParams(boolean shouldAddRequestLoginParam);

    boolean isValidSessionId();

    void invalidateStoreOnLanding();
}
