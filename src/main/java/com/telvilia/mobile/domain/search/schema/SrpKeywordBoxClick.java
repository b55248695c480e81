/*
 * Builds the log record for a click on the keyword box of the search results page, sent as domain
 * "srp" with event "click_keyword_box". The caller fills a Builder with the query and any extra
 * entries, and build() hands that builder to the private constructor. getMandatory() then combines
 * fixed tags with the query in one map, and getExtra() keeps the caller's extras in a separate
 * map.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpKeywordBoxClick implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @Nullable
    private String query;

    public static SrpKeywordBoxClick.Builder builder() {
        return new SrpKeywordBoxClick.Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The fixed keys are written again on every call, so the map keeps the same seven entries
        // however often it is read. The returned map is the instance's own map, so changes a
        // caller makes to it stay in this record.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_keyword_box");
        mandatoryParams.put("q", query);
        mandatoryParams.put("type", "keyword");

        return mandatoryParams;
    }

    private SrpKeywordBoxClick(Builder builder) {
        this.query = builder.query;

        // putAll copies the builder's entries when build() runs, so putExtra calls made on the
        // builder afterwards do not reach this instance.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "134";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String query;

        private Map<String, Object> extraParams = new HashMap<>();

        public SrpKeywordBoxClick build() {
            return new SrpKeywordBoxClick(this);
        }

        public Builder putExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }
    }

}
