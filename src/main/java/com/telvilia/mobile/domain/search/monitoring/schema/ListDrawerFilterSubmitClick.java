/*
 * Describes a click on the list drawer's filter submit control on the search results page, as a
 * SchemaModel with id "4705" and version "1". It has the same shape as the refresh click: a
 * query-only Builder feeds the private constructor, and getMandatory returns five fixed keys plus
 * the query under "query", not "q". Only the id, version and eventName tell the two events apart.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListDrawerFilterSubmitClick implements SchemaModel {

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
        return "4705";
    }

    @Override
    public Map getMandatory() {
        // Six keys after each call. Repeated calls overwrite the same entries in the reused map
        // instead of adding new ones.
        mandatory.put("domain", "srp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "srp");
        mandatory.put("eventName", "list_drawer_filter_submit_click");
        mandatory.put("query", query);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private ListDrawerFilterSubmitClick(Builder builder) {
        query = builder.getQuery(builder);
        // Takes a snapshot of the builder's extra entries, so changes made to the builder after
        // build are not seen here.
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

        public ListDrawerFilterSubmitClick build() {
            return new ListDrawerFilterSubmitClick(this);
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }
    }

}
