/*
 * Describes a click on the list drawer's filter refresh control on the search results page, as a
 * SchemaModel with id "4522" and version "2". The Builder holds only a query and an extra map, and
 * build() hands it to the private constructor, which copies both. getMandatory returns the five
 * fixed keys plus the query, stored under the key "query" rather than the "q" that other events
 * here use.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListDrawerFilterRefreshClick implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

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
        return "4522";
    }

    @Override
    public Map getMandatory() {
        // Rewrites the same six keys into the one reused map on each call, so the result is the
        // same across calls. An unset query is stored as a null value, not left out.
        mandatory.put("domain", "srp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "srp");
        mandatory.put("eventName", "list_drawer_filter_refresh_click");
        mandatory.put("query", query);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    private ListDrawerFilterRefreshClick(Builder builder) {
        query = builder.getQuery(builder);
        // Copies the builder's extra entries at build time, so later changes to the builder's map
        // do not reach this instance.
        extra.putAll(Builder.getExtra(builder));
    }


    public static final class Builder {
        private String query;
        private Map extra = new HashMap();


        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        public ListDrawerFilterRefreshClick build() {
            return new ListDrawerFilterRefreshClick(this);
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }
    }

}
