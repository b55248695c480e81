/*
 * Holds page-level state for a product detail screen: the landing URL, referrer, page key, request
 * and tracking identifiers, a web event id, and flags for loading, interactivity, top button
 * visibility and nudges. Each field has a plain getter and setter with no checks, so any value,
 * including null, is stored as given.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

import com.telvilia.mobile.common.event.webevent.IWebEventId;

public final class ProductDetailMainModel {
    private IWebEventId webEventId;
    private String landingUrl;
    private String referrer;
    private String pageKey;
    /**
     * Primitive flags start false until set, so a fresh model reads as not loaded, not interactive
     * and with the top button hidden.
     */
    private boolean topButtonVisible;
    private boolean loaded;
    private boolean interactive;
    private String requestId;
    private String trackingCode;
    /**
     * Boxed so it can stay null, which lets callers tell an unset state from an explicit false.
     * Unboxing it while it is null throws a NullPointerException.
     */
    private Boolean nudgeEnabled;

    public final String getTrackingCode() {
        return this.trackingCode;
    }

    public final Boolean getNudgeEnabled() {
        return this.nudgeEnabled;
    }

    public final String getLandingUrl() {
        return this.landingUrl;
    }

    public final String getReferrer() {
        return this.referrer;
    }

    public final String getPageKey() {
        return this.pageKey;
    }

    public final boolean isTopButtonVisible() {
        return this.topButtonVisible;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final IWebEventId getWebEventId() {
        return this.webEventId;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final boolean isInteractive() {
        return this.interactive;
    }

    public final void setTrackingCode(final String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public final void setLoaded(final boolean b) {
        this.loaded = b;
    }

    public final void setNudgeEnabled(final Boolean nudgeEnabled) {
        this.nudgeEnabled = nudgeEnabled;
    }

    public final void setLandingUrl(final String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public final void setReferrer(final String referrer) {
        this.referrer = referrer;
    }

    public final void setPageKey(final String pageKey) {
        this.pageKey = pageKey;
    }

    public final void setInteractive(final boolean interactive) {
        this.interactive = interactive;
    }

    public final void setTopButtonVisible(final boolean topButtonVisible) {
        this.topButtonVisible = topButtonVisible;
    }

    public final void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    public final void setWebEventId(final IWebEventId webEventId) {
        this.webEventId = webEventId;
    }
}
