/*
 * Impression of the search home on the results page, as SchemaModel id "2202", version "1". The
 * builder takes one required searchHomeVersion. getMandatory sends it under the same name
 * SrpRecentKeywordImpression uses, along with srp/impression routing and the event name
 * "search_home".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 2202
 * version: 1
 * description: SRP최초 노출 CNT
 */
public final class SrpSearchHomeImpression implements SchemaModel {
    /* PageName : srp */
    @NonNull
    private String searchHomeVersion;

    /**
     * Reused: each getMandatory call rewrites the same six keys.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "2202";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "search_home");
        // An unset searchHomeVersion shows up as a null value, since build performs no check.
        mandatoryParams.put("searchHomeVersion", searchHomeVersion);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private SrpSearchHomeImpression(Builder builder) {
        this.searchHomeVersion = builder.searchHomeVersion;
        // putAll copies the builder's extras into this instance's own map.
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String searchHomeVersion;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setSearchHomeVersion(@NonNull String value) {
            this.searchHomeVersion = value;
            return this;
        }

        public SrpSearchHomeImpression build() {
            return new SrpSearchHomeImpression(this);
        }
    }
}
