package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 배너 더보기 < 더보기
 */
public final class ListBannerMoreClick implements SchemaModel {
    /**
     * Shared across getMandatory calls and returned directly, so callers see and can change the
     * same instance each time.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    private String targetUrl;
    private String linkId;
    private String contentGroup;
    private String contentType;


    /**
     * Instantiates a new List banner more click.
     *
     * @param builder the builder
     */
    private ListBannerMoreClick(Builder builder) {
        targetUrl = Builder.getTargetUrl(builder);
        linkId = Builder.getLinkId(builder);
        contentGroup = Builder.getContentGroup(builder);
        contentType = Builder.getContentType(builder);
        // Snapshot of the builder's extras at build time; later addExtra calls on the builder do
        // not change this event.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getId() {
        return "68";
    }

    @Override
    public Map getMandatory() {
        // Rewritten on every call with the same keys. Builder values that were never set go in as
        // null.
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "list");
        mandatoryParams.put("eventName", "click_list_banner_more");
        mandatoryParams.put("targetUrl", targetUrl);
        mandatoryParams.put("linkId", linkId);
        // eventGroup is a constant here and has no builder setter, unlike contentGroup and
        // contentType.
        mandatoryParams.put("eventGroup", "dublin");
        mandatoryParams.put("contentGroup", contentGroup);
        mandatoryParams.put("contentType", contentType);

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * Creates a new builder.
     *
     * @return the List banner more click builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The type Builder.
     */
    public static final class Builder {
        private String targetUrl;
        private String linkId;
        private String contentGroup;
        private String contentType;
        /**
         * Stays with the builder, so one builder can produce several events with their extras
         * copied at each build.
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

        private static String getTargetUrl(Builder builder) {
            return builder.targetUrl;
        }

        private static String getLinkId(Builder builder) {
            return builder.linkId;
        }

        private static String getContentGroup(Builder builder) {
            return builder.contentGroup;
        }

        private static String getContentType(Builder builder) {
            return builder.contentType;
        }

        /**
         * Build list banner more click.
         *
         * @return the list banner more click
         */
        public ListBannerMoreClick build() {
            return new ListBannerMoreClick(this);
        }

        /**
         * Add extra builder.
         *
         * @param key   the key
         * @param value the value
         * @return the builder
         */
        public Builder addExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        /**
         * Sets content group.
         *
         * @param contentGroup the content group
         * @return the list banner more click builder
         */
        public Builder setContentGroup(String contentGroup) {
            this.contentGroup = contentGroup;
            return this;
        }

        /**
         * Sets content type.
         *
         * @param contentType the content type
         * @return the list banner more click builder
         */
        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Sets link id.
         *
         * @param linkId the link id
         * @return the list banner more click builder
         */
        public Builder setLinkId(String linkId) {
            this.linkId = linkId;
            return this;
        }

        /**
         * Sets target url.
         *
         * @param targetUrl the target url
         * @return the list banner more click builder
         */
        public Builder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

    }
}
