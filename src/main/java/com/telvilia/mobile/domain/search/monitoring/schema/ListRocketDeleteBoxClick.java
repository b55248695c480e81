/*
 * Describes a click on the rocket delete box on the list page, as a SchemaModel with id "64" and
 * version "1". A Builder gathers filterKey, domainType and free-form extra pairs. build() passes
 * it to the private constructor, which copies them. getMandatory merges five fixed keys with
 * filterKey, domainType and the query under "q" into one reused map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListRocketDeleteBoxClick implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String filterKey;
    private String domainType;
    private String query;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "64";
    }

    @Override
    public Map getMandatory() {
        // Eight keys after each call. A value left unset in the builder is stored as null rather
        // than left out.
        mandatory.put("domain", "list");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "list");
        mandatory.put("eventName", "click_rocket_delete_box");
        mandatory.put("filterKey", filterKey);
        mandatory.put("domainType", domainType);
        mandatory.put("q", query);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ListRocketDeleteBoxClick(Builder builder) {
        filterKey = builder.getFilterKey(builder);
        domainType = builder.getDomainType(builder);
        query = builder.getQuery(builder);
        // Snapshot of the builder's extra entries. For example, putExtra("k", 1), then build(),
        // then putExtra("k", 2) leaves this instance with k mapped to 1.
        extra.putAll(Builder.getExtra(builder));
    }


    public static final class Builder {
        private String filterKey;
        private String domainType;
        private String query;
        /**
         * Collected by putExtra and never cleared, so pairs added for one event carry over to any
         * later build from the same builder.
         */
        private Map extra = new HashMap();


        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getDomainType(Builder builder) {
            return builder.domainType;
        }

        static String getFilterKey(Builder builder) {
            return builder.filterKey;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        public ListRocketDeleteBoxClick build() {
            return new ListRocketDeleteBoxClick(this);
        }

        /**
         * Adds one extra pair, or replaces it if the key already exists, so the last value for a
         * key wins. HashMap also accepts a null key or value, and it passes through to the built
         * instance.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setDomainType(String domainType) {
            this.domainType = domainType;
            return this;
        }

        public Builder setFilterKey(String filterKey) {
            this.filterKey = filterKey;
            return this;
        }
    }

}
