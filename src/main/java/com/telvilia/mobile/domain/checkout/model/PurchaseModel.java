/*
 * Immutable snapshot of purchase tracking data, created only through its nested Builder because
 * the constructor is private. A new model comes from builder() and a changed copy from
 * toBuilder(), which copies all thirteen fields through copyFrom before any setters apply. Once
 * built, a model has no setters, so changing a value always means building a new instance.
 */
package com.telvilia.mobile.domain.checkout.model;

import com.telvilia.mobile.common.event.webevent.IWebEventId;

/**
 * The six string fields are final, and the other fields are never reassigned after construction
 * because no member writes them.
 */
public class PurchaseModel {
    private final String trackingId;
    private final String pageName;
    private final String category;
    private final String referrer;
    private final String action;
    private final String label;
    private boolean subscribe;
    private boolean fromNativeApp;
    private boolean loggedIn;
    private String payType;
    private long startTime;
    private long durationMs;
    private IWebEventId webEvent;

    /**
     * Returns a builder with every field at its Java default: null strings and webEvent, false
     * booleans, and zero times.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getPageName() {
        return pageName;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }

    public IWebEventId getWebEvent() {
        return webEvent;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isFromNativeApp() {
        return fromNativeApp;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    /**
     * Typical use is model.toBuilder().setDurationMs(1200).build(), which returns a new model
     * equal to the old one except that durationMs is 1200. The original model is left unchanged.
     */
    public Builder toBuilder() {
        return new Builder().copyFrom(this);
    }

    /**
     * Private so that Builder.build is the only way to create a model. Arguments are stored as
     * given, with no null or range checks.
     */
    private PurchaseModel(String trackingId, String pageName, String category, String referrer, String action, String label,
                          boolean subscribe, boolean fromNativeApp, boolean loggedIn, String payType, long startTime,
                          long durationMs, IWebEventId webEvent) {
        this.trackingId = trackingId;
        this.pageName = pageName;
        this.category = category;
        this.referrer = referrer;
        this.action = action;
        this.label = label;
        this.subscribe = subscribe;
        this.fromNativeApp = fromNativeApp;
        this.loggedIn = loggedIn;
        this.payType = payType;
        this.startTime = startTime;
        this.durationMs = durationMs;
        this.webEvent = webEvent;
    }

    /**
     * Builder setters return this so calls can be chained. The builder is mutable and can be
     * reused, and each build() call creates a new model from its current fields.
     */
    public static class Builder {
        private String trackingId;
        private String pageName;
        private String category;
        private String referrer;
        private String action;
        private String label;
        private boolean subscribe;
        private boolean fromNativeApp;
        private boolean loggedIn;
        private String payType;
        private long startTime;
        private long durationMs;
        private IWebEventId webEvent;

        /**
         * Private, so builders come only from PurchaseModel.builder() or toBuilder().
         */
        private Builder() {

        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
            return this;
        }

        /**
         * Any field never set stays at its default, so build() on a fresh builder gives a model
         * with null strings, false flags and zero times.
         */
        public PurchaseModel build() {
            return new PurchaseModel(
                    trackingId,
                    pageName,
                    category,
                    referrer,
                    action,
                    label,
                    subscribe,
                    fromNativeApp,
                    loggedIn,
                    payType,
                    startTime,
                    durationMs,
                    webEvent
            );
        }

        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder setFromNativeApp(boolean fromNativeApp) {
            this.fromNativeApp = fromNativeApp;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setSubscribe(boolean subscribe) {
            this.subscribe = subscribe;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        /**
         * Overwrites every builder field, so it must run before any setter whose value should win.
         * A setter called earlier would be replaced by the old model's value. webEvent is copied
         * as a reference, so both models point to the same IWebEventId object.
         */
        public Builder copyFrom(PurchaseModel oldPurchaseModel) {
            return setTrackingId(oldPurchaseModel.trackingId)
                    .setPageName(oldPurchaseModel.pageName)
                    .setCategory(oldPurchaseModel.category)
                    .setReferrer(oldPurchaseModel.referrer)
                    .setAction(oldPurchaseModel.action)
                    .setLabel(oldPurchaseModel.label)
                    .setSubscribe(oldPurchaseModel.subscribe)
                    .setFromNativeApp(oldPurchaseModel.fromNativeApp)
                    .setLoggedIn(oldPurchaseModel.loggedIn)
                    .setPayType(oldPurchaseModel.payType)
                    .setStartTime(oldPurchaseModel.startTime)
                    .setDurationMs(oldPurchaseModel.durationMs)
                    .setWebEvent(oldPurchaseModel.webEvent);
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setPayType(String payType) {
            this.payType = payType;
            return this;
        }

        public Builder setWebEvent(IWebEventId webEvent) {
            this.webEvent = webEvent;
            return this;
        }

        public Builder setTrackingId(String trackingId) {
            this.trackingId = trackingId;
            return this;
        }
    }
}
