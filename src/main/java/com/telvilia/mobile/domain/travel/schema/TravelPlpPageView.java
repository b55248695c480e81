/*
 * Builds one analytics page-view record for the travel product list page, with link code, category
 * id, search id and free-form extras. A Builder collects the values, and build() passes it to a
 * private constructor that copies them and the extras into the record. getMandatory() writes
 * constant domain, category, type and page-name keys and then the stored fields into a reused map,
 * while getId() and getVersion() return fixed strings.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelPlpPageView implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private Long linkCode;
    private Long categoryId;
    private String searchId;

    @Override
    public String getId() {
        // Fixed schema identifier, the same for every instance.
        return "1412";
    }

    @Override
    public String getVersion() {
        // Fixed schema version string.
        return "1";
    }

    @Override
    public Map getExtra() {
        // Returns the live map; caller changes persist.
        return this.extra;
    }

    @Override
    public Map getMandatory() {
        // Every call rewrites the same keys and returns the same map instance. Null fields still
        // appear as keys.
        this.mandatory.put("domain", "travel");
        this.mandatory.put("logCategory", "view");
        this.mandatory.put("logType", "page");
        this.mandatory.put("pageName", "plp");
        this.mandatory.put("linkCode", this.linkCode);
        this.mandatory.put("categoryId", this.categoryId);
        this.mandatory.put("searchId", this.searchId);
        return this.mandatory;
    }

    private TravelPlpPageView(final Builder builder) {
        this.linkCode = Builder.getLinkCode(builder);
        this.categoryId = Builder.getCategoryId(builder);
        this.searchId = Builder.getSearchId(builder);

        // The extras are copied, so putExtra calls after build() do not reach this record.
        this.extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Implicit no-argument constructor. Setters overwrite earlier values and return this for
     * chaining.
     */
    public static final class Builder {
        private Long linkCode;
        private Long categoryId;
        private String searchId;

        private Map extra = new HashMap();

        public Builder setCategoryId(final Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setSearchId(final String searchId) {
            this.searchId = searchId;
            return this;
        }

        /**
         * A repeated key replaces its earlier value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * Each call creates a new record with its own copy of the current extras.
         */
        public TravelPlpPageView build() {
            return new TravelPlpPageView(this);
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
         * CategoryId getter
         *
         * @return value of CategoryId
         */
        static Long getCategoryId(final Builder builder) {
            return builder.categoryId;
        }

        /**
         * SearchId getter
         *
         * @return value of SearchId
         */
        static String getSearchId(final Builder builder) {
            return builder.searchId;
        }

        /**
         * Extra getter
         *
         * @return value of Extra
         */
        static Map getExtra(final Builder builder) {
            // Returns the builder's own map; the constructor does the copying.
            return builder.extra;
        }
    }
}
