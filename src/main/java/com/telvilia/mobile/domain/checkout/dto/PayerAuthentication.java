/*
 * Holds the settings for a payer-authentication step: a token, a request timeout, session and
 * challenge timeouts given in minutes, toolbar header and button labels, and a UI type string.
 * Every field starts with a default, and every setter accepts null. Writing null through a setter
 * replaces the default rather than falling back to it. The class and all its accessors are final.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class PayerAuthentication implements Serializable, VO {
    @Nullable
    private Integer requestTimeout = 15 * 1000;
    @Nullable
    private String token = "";
    @Nullable
    private String toolbarHeaderText = "Payer Authentication";
    @Nullable
    private String toolbarButtonText = "Cancel";
    /**
     * Free-form string defaulting to "BOTH"; the setter accepts any value, with no check against a
     * fixed set.
     */
    @Nullable
    private String uiType = "BOTH";

    @Nullable
    public final Integer getChallengeTimeoutInMinutes() {
        return challengeTimeoutInMinutes;
    }

    public final void setChallengeTimeoutInMinutes(@Nullable Integer challengeTimeoutInMinutes) {
        this.challengeTimeoutInMinutes = challengeTimeoutInMinutes;
    }

    @Nullable
    public final Integer getRequestTimeout() {
        return requestTimeout;
    }

    public final void setRequestTimeout(@Nullable Integer requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    @Nullable
    public final Integer getSessionTimeoutInMinutes() {
        return sessionTimeoutInMinutes;
    }

    public final void setSessionTimeoutInMinutes(@Nullable Integer sessionTimeoutInMinutes) {
        this.sessionTimeoutInMinutes = sessionTimeoutInMinutes;
    }

    /**
     * Both minute-based timeouts default to 5. They are Integer rather than int, so they can also
     * be null after a setter call.
     */
    @Nullable
    private Integer sessionTimeoutInMinutes = 5;
    @Nullable
    private Integer challengeTimeoutInMinutes = 5;

    @Nullable
    public final String getToken() {
        return token;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public final String getToolbarButtonText() {
        return toolbarButtonText;
    }

    public final void setToolbarButtonText(@Nullable String toolbarButtonText) {
        this.toolbarButtonText = toolbarButtonText;
    }

    @Nullable
    public final String getToolbarHeaderText() {
        return toolbarHeaderText;
    }

    public final void setToolbarHeaderText(@Nullable String toolbarHeaderText) {
        this.toolbarHeaderText = toolbarHeaderText;
    }

    @Nullable
    public final String getUiType() {
        return uiType;
    }

    public final void setUiType(@Nullable String uiType) {
        this.uiType = uiType;
    }
}
