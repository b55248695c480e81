/*
 * Carries the data for a purchase result view: order number, texts, link and action URLs, three
 * display toggles, a tag with a start time and duration, and a web event id. Instances come only
 * from the nested Builder, either fresh from builder() or seeded by toBuilder(). toBuilder copies
 * every field, so a caller can change a few values and build a new model. Lombok's @Getter adds
 * accessors for all fields except the three marked AccessLevel.NONE, which are read only inside
 * this class.
 */
package com.telvilia.mobile.domain.checkout.presentation.model;

import com.telvilia.mobile.common.event.webevent.IWebEventId;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
public class PurchaseModel {
    private final String orderNumber;
    private final String title;
    private final String subtitle;
    private final String buttonText;
    private final String linkUrl;
    private final String actionUrl;
    /**
     * Unlike the fields above, these are not final, but the class declares no setter for them, so
     * they keep their constructor values.
     */
    private boolean showCoupon;
    private boolean showRecommend;
    private boolean showBanner;
    /**
     * tag, startTime and durationMillis get no generated getter. Builder.copyFrom reads them as
     * private fields, which works because Builder is nested in this class.
     */
    @Getter(AccessLevel.NONE)
    private String tag;
    @Getter(AccessLevel.NONE)
    private long startTime;
    @Getter(AccessLevel.NONE)
    private long durationMillis;
    private IWebEventId webEventId;

    /**
     * Private, so Builder.build is the only way to create an instance. Each argument is assigned
     * as given with no checks, so null strings and zero times pass straight through.
     */
    private PurchaseModel(
            String orderNumber,
            String title,
            String subtitle,
            String buttonText,
            String linkUrl,
            String actionUrl,
            boolean showCoupon,
            boolean showRecommend,
            boolean showBanner,
            String tag,
            long startTime,
            long durationMillis,
            IWebEventId webEventId) {
        this.orderNumber = orderNumber;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.linkUrl = linkUrl;
        this.actionUrl = actionUrl;
        this.showCoupon = showCoupon;
        this.showRecommend = showRecommend;
        this.showBanner = showBanner;
        this.tag = tag;
        this.startTime = startTime;
        this.durationMillis = durationMillis;
        this.webEventId = webEventId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new Builder preloaded with this model's values. Later setter calls change only the
     * builder, never this model.
     */
    public Builder toBuilder() {
        return new Builder().copyFrom(this);
    }

    public static class Builder {
        private String orderNumber;
        private String title;
        private String subtitle;
        private String buttonText;
        private String linkUrl;
        private String actionUrl;
        private boolean showCoupon;
        private boolean showRecommend;
        private boolean showBanner;
        private String tag;
        private long startTime;
        private long durationMillis;
        private IWebEventId webEventId;

        /**
         * Builder fields start at Java defaults, so unset strings and webEventId are null, flags
         * are false and times are 0.
         */
        public PurchaseModel build() {
            return new PurchaseModel(
                    orderNumber,
                    title,
                    subtitle,
                    buttonText,
                    linkUrl,
                    actionUrl,
                    showCoupon,
                    showRecommend,
                    showBanner,
                    tag,
                    startTime,
                    durationMillis,
                    webEventId
            );
        }

        /**
         * Copies all thirteen fields, including the three without getters, by chaining setters
         * that each return this builder. A field added to the model must also be added here, or
         * toBuilder will drop it.
         */
        public Builder copyFrom(PurchaseModel model) {
            return this.setOrderNumber(model.getOrderNumber())
                    .setTitle(model.getTitle())
                    .setSubtitle(model.getSubtitle())
                    .setButtonText(model.getButtonText())
                    .setLinkUrl(model.getLinkUrl())
                    .setActionUrl(model.getActionUrl())
                    .setShowCoupon(model.isShowCoupon())
                    .setShowRecommend(model.isShowRecommend())
                    .setShowBanner(model.isShowBanner())
                    .setTag(model.tag)
                    .setStartTime(model.startTime)
                    .setDurationMillis(model.durationMillis)
                    .setWebEventId(model.getWebEventId());
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder setShowCoupon(boolean showCoupon) {
            this.showCoupon = showCoupon;
            return this;
        }

        public Builder setShowRecommend(boolean showRecommend) {
            this.showRecommend = showRecommend;
            return this;
        }

        public Builder setShowBanner(boolean showBanner) {
            this.showBanner = showBanner;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setWebEventId(IWebEventId webEventId) {
            this.webEventId = webEventId;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        /**
         * Private constructor, so outside code gets a Builder only from builder() or toBuilder().
         */
        private Builder() {
        }
    }
}
