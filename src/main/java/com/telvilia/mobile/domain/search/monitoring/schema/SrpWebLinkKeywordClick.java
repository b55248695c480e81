/*
 * Describes a click on a web-link keyword on the search results page, with schema id "344" and
 * version "1". The query goes under the key "q". Unlike the other schema builders here, this one
 * has putExtra, so callers can attach extra fields that getExtra later returns.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpWebLinkKeywordClick implements SchemaModel {
    private final Map extraFields;

    private final Map mandatoryFields;
    private String query;

    @Override
    public String getId() {
        return "344";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_weblink_keyword");
        mandatoryFields.put("q", query);
        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    private SrpWebLinkKeywordClick(Builder builder) {
        mandatoryFields = new HashMap();
        extraFields = new HashMap();

        query = Builder.getQuery(builder);
        // Copies the extras once, so putExtra calls made on the builder after build do not reach
        // this event.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extraFields = new HashMap();
        private String query;

        static String getQuery(Builder instance) {
            return instance.query;
        }

        static Map getExtraFields(Builder instance) {
            return instance.extraFields;
        }

        public SrpWebLinkKeywordClick build() {
            return new SrpWebLinkKeywordClick(this);
        }

        /**
         * Stores into the builder's map, so repeating a key keeps only the last value. HashMap
         * also accepts a null key or value.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }
    }
}
