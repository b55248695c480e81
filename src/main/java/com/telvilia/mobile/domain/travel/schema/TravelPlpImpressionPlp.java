/*
 * Builds one analytics impression record for the travel product list page, carrying a search id
 * and a rank plus free-form extras. A Builder collects the values, and build() hands it to a
 * private constructor that copies them. getMandatory() fills a reused map with constant domain,
 * category, type, page and event-name keys and the two values, while getId() and getVersion()
 * return fixed strings.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelPlpImpressionPlp implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String searchId;
    private Long rank;

    @Override
    public String getId() {
        // Fixed schema identifier, the same for every instance.
        return "1415";
    }

    @Override
    public String getVersion() {
        // Fixed schema version string.
        return "1";
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public Map getMandatory() {
        // Writes the same seven keys on each call into the same map. Unset search id or rank
        // appear as null values.
        this.mandatory.put("domain", "travel");
        // Category and type are both set to "impression".
        this.mandatory.put("logCategory", "impression");
        this.mandatory.put("logType", "impression");
        this.mandatory.put("pageName", "plp");
        this.mandatory.put("eventName", "impression_plp");
        this.mandatory.put("searchId", this.searchId);
        this.mandatory.put("rank", this.rank);
        return this.mandatory;
    }

    private TravelPlpImpressionPlp(final Builder builder) {
        this.searchId = Builder.getSearchId(builder);
        this.rank = Builder.getRank(builder);

        // The extras are copied, so later builder changes are not seen.
        this.extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Implicit no-argument constructor. Setters overwrite earlier values and return this.
     */
    public static final class Builder {
        private String searchId;
        private Long rank;

        private Map extra = new HashMap();

        public Builder setSearchId(final String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setRank(final Long rank) {
            this.rank = rank;
            return this;
        }

        /**
         * A duplicate key replaces the earlier value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extra.put(key, value);
            return this;
        }

        public TravelPlpImpressionPlp build() {
            return new TravelPlpImpressionPlp(this);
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
         * Rank getter
         *
         * @return value of Rank
         */
        static Long getRank(final Builder builder) {
            return builder.rank;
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
