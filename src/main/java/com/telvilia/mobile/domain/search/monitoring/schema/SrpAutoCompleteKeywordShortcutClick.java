/*
 * Describes a click on an autocomplete keyword shortcut on the search results page, as a
 * SchemaModel with id "1376" and version "1". The Builder collects the query and prefix, and
 * build() passes it to the private constructor, which copies both along with the builder's extra
 * entries. getMandatory returns five fixed keys plus the query under "q" and the prefix.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpAutoCompleteKeywordShortcutClick implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String query;
    private String prefix;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1376";
    }

    @Override
    public Map getMandatory() {
        // Seven keys after each call, written into the same reused map. Unset values go in as
        // nulls.
        mandatory.put("domain", "srp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "srp");
        mandatory.put("eventName", "click_search_autocomplete_shortcut");
        mandatory.put("q", query);
        mandatory.put("prefix", prefix);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SrpAutoCompleteKeywordShortcutClick(Builder builder) {
        query = builder.getQuery(builder);
        prefix = builder.getPrefix(builder);
        // Copies the builder's extra entries, so later builder changes do not affect this
        // instance.
        extra.putAll(Builder.getExtra(builder));
    }


    /**
     * Chainable setters; build() can run more than once, and each instance copies the builder's
     * state at that moment.
     */
    public static final class Builder {
        private String query;
        private String prefix;
        private Map extra = new HashMap();


        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getPrefix(Builder builder) {
            return builder.prefix;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        public SrpAutoCompleteKeywordShortcutClick build() {
            return new SrpAutoCompleteKeywordShortcutClick(this);
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }
    }

}
