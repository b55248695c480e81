/*
 * Builds one analytics click event for an element on the travel product list page. A Builder
 * collects a feature, an area and a category id plus free-form extras. build() passes the builder
 * to a private constructor that copies values and extras into the record. getMandatory() fills a
 * reused map with constant domain, category, type, page and event-name keys and then the stored
 * fields, while getId() and getVersion() return fixed strings.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelPlpClickElement implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String feature;
    private String area;
    private Long categoryId;
    private Long linkCode;

    @Override
    public String getId() {
        // Fixed schema identifier, the same for every instance.
        return "1413";
    }

    @Override
    public String getVersion() {
        // Fixed schema version string.
        return "1";
    }

    @Override
    public Map getExtra() {
        // Returns the live map, not a copy.
        return this.extra;
    }

    @Override
    public Map getMandatory() {
        // Rewrites the same keys on every call and returns the same map instance. Fields that are
        // null are still written as keys.
        this.mandatory.put("domain", "travel");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "plp");
        this.mandatory.put("eventName", "travel_plp_click_element");
        this.mandatory.put("feature", this.feature);
        this.mandatory.put("area", this.area);
        this.mandatory.put("categoryId", this.categoryId);
        this.mandatory.put("linkCode", this.linkCode);
        return this.mandatory;
    }

    private TravelPlpClickElement(final Builder builder) {
        this.feature = Builder.getFeature(builder);
        this.area = Builder.getArea(builder);
        this.categoryId = Builder.getCategoryId(builder);
        this.linkCode = Builder.getLinkCode(builder);

        // The extras are copied, so builder changes after build() do not affect the record.
        this.extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Relies on the implicit no-argument constructor. Setters overwrite and return this for
     * chaining.
     */
    public static final class Builder {
        private String feature;
        private String area;
        private Long categoryId;
        private Long linkCode;

        private Map extra = new HashMap();

        public Builder setFeature(final String feature) {
            this.feature = feature;
            return this;
        }

        public Builder setArea(final String area) {
            this.area = area;
            return this;
        }

        public Builder setCategoryId(final Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * A repeated key keeps only the last value.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * Each call gives a new record with its own copy of the extras.
         */
        public TravelPlpClickElement build() {
            return new TravelPlpClickElement(this);
        }

        /**
         * Feature getter
         *
         * @return value of Feature
         */
        static String getFeature(final Builder builder) {
            return builder.feature;
        }

        /**
         * Area getter
         *
         * @return value of Area
         */
        static String getArea(final Builder builder) {
            return builder.area;
        }

        /**
         * CategoryId getter
         *
         * @return value of CategoryId
         */
        static Long getCategoryId(final Builder builder) {
            return builder.categoryId;
        }

        /**
         * LinkCode getter
         *
         * @return value of LinkCode
         */
        static Long getLinkCode(final Builder builder) {
            return builder.linkCode;
        }

        /**
         * Extra getter
         *
         * @return value of Extra
         */
        static Map getExtra(final Builder builder) {
            // Returns the builder's own map; the constructor copies it.
            return builder.extra;
        }
    }
}
