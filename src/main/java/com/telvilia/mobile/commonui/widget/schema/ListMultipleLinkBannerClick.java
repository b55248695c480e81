package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 멀티 링크 배너
 */
public final class ListMultipleLinkBannerClick implements SchemaModel {
    /**
     * The same instance is filled and returned on every getMandatory call; entries added by a
     * caller are never removed.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    private String categoryId;
    private String targetUrl;
    private String bannerId;
    private String eventGroup;
    private String promotionId;


    /**
     * Instantiates a new List multiple link banner click.
     *
     * @param builder the builder
     */
    private ListMultipleLinkBannerClick(Builder builder) {
        categoryId = Builder.getCategoryId(builder);
        targetUrl = Builder.getTargetUrl(builder);
        bannerId = Builder.getBannerId(builder);
        eventGroup = Builder.getEventGroup(builder);
        promotionId = Builder.getPromotionId(builder);
        // Extras are copied here, so this event is unaffected by anything added to the builder
        // later.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public String getId() {
        return "66";
    }

    @Override
    public Map getMandatory() {
        // Five constant keys come first, then builder values. eventGroup is caller-supplied here,
        // not a constant as in the list banner events. Unset values are stored as null.
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "list");
        mandatoryParams.put("eventName", "click_multiple_link_unit");
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("targetUrl", targetUrl);
        mandatoryParams.put("bannerId", bannerId);
        mandatoryParams.put("eventGroup", eventGroup);
        mandatoryParams.put("promotionId", promotionId);

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * Creates a new builder.
     *
     * @return the List multiple link banner click builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The type Builder.
     */
    public static final class Builder {
        private String categoryId;
        private String targetUrl;
        private String bannerId;
        private String eventGroup;
        private String promotionId;
        /**
         * Kept by the builder and copied on each build(), so reusing the builder does not share
         * one map between events.
         */
        private Map extraParams = new HashMap();

        /**
         * Instantiates a new Builder.
         */
        public Builder() {
        }

        private static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        private static String getCategoryId(Builder builder) {
            return builder.categoryId;
        }

        private static String getTargetUrl(Builder builder) {
            return builder.targetUrl;
        }

        private static String getBannerId(Builder builder) {
            return builder.bannerId;
        }

        private static String getEventGroup(Builder builder) {
            return builder.eventGroup;
        }

        private static String getPromotionId(Builder builder) {
            return builder.promotionId;
        }

        /**
         * Build list multiple link banner click.
         *
         * @return the list multiple link banner click
         */
        public ListMultipleLinkBannerClick build() {
            return new ListMultipleLinkBannerClick(this);
        }

        /**
         * Sets banner id.
         *
         * @param bannerId the banner id
         * @return the list multiple link banner click builder
         */
        public Builder setBannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        /**
         * Sets category id.
         *
         * @param categoryId the category id
         * @return the list multiple link banner click builder
         */
        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * Sets event group.
         *
         * @param eventGroup the event group
         * @return the list multiple link banner click builder
         */
        public Builder setEventGroup(String eventGroup) {
            this.eventGroup = eventGroup;
            return this;
        }

        /**
         * Sets target url.
         *
         * @param targetUrl the target url
         * @return the list multiple link banner click builder
         */
        public Builder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

    }
}
