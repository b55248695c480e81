/*
 * Describes a click on a recent-keyword shortcut in the search header, as a SchemaModel with id
 * "1377" and version "1". It has the same structure as the autocomplete keyword shortcut event: a
 * Builder with query and prefix feeds the private constructor, and getMandatory writes five fixed
 * keys plus "q" and "prefix". Only the id and eventName differ between the two.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpAutoCompleteRecentKeywordShortcutClick implements SchemaModel {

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
        return "1377";
    }

    @Override
    public Map getMandatory() {
        // Seven keys after each call, written into the reused map. Unset values are stored as
        // nulls.
        mandatory.put("domain", "srp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "srp");
        mandatory.put("eventName", "click_search_header_recent_keyword_shortcut");
        mandatory.put("q", query);
        mandatory.put("prefix", prefix);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SrpAutoCompleteRecentKeywordShortcutClick(Builder builder) {
        query = builder.getQuery(builder);
        prefix = builder.getPrefix(builder);
        // Snapshot of the builder's extra entries at build time.
        extra.putAll(Builder.getExtra(builder));
    }


    /**
     * Chainable setters; each build() copies the current query, prefix and extra entries into a
     * new instance.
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

        public SrpAutoCompleteRecentKeywordShortcutClick build() {
            return new SrpAutoCompleteRecentKeywordShortcutClick(this);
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
