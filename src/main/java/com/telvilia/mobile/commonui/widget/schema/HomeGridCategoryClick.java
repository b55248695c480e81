package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 홈 그리드 카테고리 Click
 */
public final class HomeGridCategoryClick implements SchemaModel {
    /**
     * Reused by every getMandatory call. Entries are overwritten but never cleared, so a key a
     * caller adds to the returned map stays there.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    private String categoryId;
    private String eventGroup;
    private String contentType;
    private String viewType;


    /**
     * Instantiates a new Home grid category click.
     *
     * @param builder the builder
     */
    private HomeGridCategoryClick(Builder builder) {
        categoryId = Builder.getCategoryId(builder);
        eventGroup = Builder.getEventGroup(builder);
        contentType = Builder.getContentType(builder);
        viewType = Builder.getViewType(builder);
        // Copies the builder's extras into this event's own map, so addExtra calls after build()
        // do not reach it. Builder fields are read only once, here.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getId() {
        return "331";
    }

    @Override
    public Map getMandatory() {
        // Constant keys come first. Values taken from the builder are put even when null, because
        // HashMap keeps the key with a null value.
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_grid_category");
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("eventGroup", eventGroup);
        mandatoryParams.put("contentType", contentType);
        mandatoryParams.put("viewType", viewType);

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * Creates a new builder.
     *
     * @return the Home grid category click builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The type Builder.
     */
    public static final class Builder {
        private String categoryId;
        private String eventGroup;
        private String contentType;
        private String viewType;
        /**
         * One builder can build several events, and each build takes a snapshot of the current
         * fields and extras.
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

        private static String getEventGroup(Builder builder) {
            return builder.eventGroup;
        }

        private static String getContentType(Builder builder) {
            return builder.contentType;
        }

        private static String getViewType(Builder builder) {
            return builder.viewType;
        }

        /**
         * Build home grid category click.
         *
         * @return the Home grid category click
         */
        public HomeGridCategoryClick build() {
            return new HomeGridCategoryClick(this);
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
         * Sets content type.
         *
         * @param contentType the content type
         * @return the Home grid category click builder
         */
        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Sets event group.
         *
         * @param eventGroup the event group
         * @return the Home grid category click builder
         */
        public Builder setEventGroup(String eventGroup) {
            this.eventGroup = eventGroup;
            return this;
        }

    }
}
