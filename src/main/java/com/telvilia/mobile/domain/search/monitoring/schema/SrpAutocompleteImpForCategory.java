/*
 * Describes an impression of autocomplete category suggestions on the search results page, as a
 * SchemaModel with id "4158" and version "2". The Builder collects requestId, prefix, keywords and
 * target. build() passes it to the private constructor, which copies each value and the builder's
 * extra entries. getMandatory writes five fixed keys and the four values into one reused map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpAutocompleteImpForCategory implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String requestId;
    private String prefix;
    /**
     * A single string, passed through unchanged under "keywords", with no splitting or joining
     * here.
     */
    private String keywords;
    private String target;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "4158";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "srp");
        // Both logCategory and logType are "impression" here, whereas the click events in this
        // package use "event" and "click".
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "srp");
        mandatory.put("eventName", "impression_search_autocomplete_for_category");
        mandatory.put("requestId", requestId);
        mandatory.put("prefix", prefix);
        mandatory.put("keywords", keywords);
        mandatory.put("target", target);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    private SrpAutocompleteImpForCategory(Builder builder) {
        requestId = builder.getRequestId(builder);
        prefix = builder.getPrefix(builder);
        keywords = builder.getKeywords(builder);
        target = builder.getTarget(builder);
        // Takes a snapshot of the builder's extra entries, so the built instance is not affected
        // by later builder changes.
        extra.putAll(Builder.getExtra(builder));
    }


    /**
     * Chainable setters; each build() creates a new instance from the builder's current values.
     */
    public static final class Builder {
        private String requestId;
        private String prefix;
        private String keywords;
        private String target;
        private Map extra = new HashMap();


        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getKeywords(Builder builder) {
            return builder.keywords;
        }

        static String getPrefix(Builder builder) {
            return builder.prefix;
        }

        static String getRequestId(Builder builder) {
            return builder.requestId;
        }

        static String getTarget(Builder builder) {
            return builder.target;
        }

        public SrpAutocompleteImpForCategory build() {
            return new SrpAutocompleteImpForCategory(this);
        }

        public Builder setKeywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setTarget(String target) {
            this.target = target;
            return this;
        }
    }

}
