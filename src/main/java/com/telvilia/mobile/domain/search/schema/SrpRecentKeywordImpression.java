/*
 * Impression of the recent-keyword section, as SchemaModel id "2196" with version "2", the only
 * version other than "1" among these search schemas. The builder takes a required
 * searchHomeVersion and an optional categoryType. getMandatory sends both under their own names,
 * next to srp/impression routing and the event name "search_recent_keyword".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 2196
 * version: 2
 */
public final class SrpRecentKeywordImpression implements SchemaModel {
    /* PageName : srp */
    @NonNull
    private String searchHomeVersion;

    /**
     * Nullable: when unset, the map holds "categoryType" mapped to null.
     */
    @Nullable
    private String categoryType;

    /**
     * One map per instance, refilled by each getMandatory call rather than allocated anew.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "2196";
    }

    @Override
    public String getVersion() {
        return "2";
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
        mandatoryParams.put("eventName", "search_recent_keyword");
        // Same key and value source as SrpSearchHomeImpression, which also sends searchHomeVersion
        // under this name.
        mandatoryParams.put("searchHomeVersion", searchHomeVersion);
        mandatoryParams.put("categoryType", categoryType);

        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder values are read once, so the builder can be reused to produce further events.
     */
    private SrpRecentKeywordImpression(Builder builder) {
        this.searchHomeVersion = builder.searchHomeVersion;
        this.categoryType = builder.categoryType;
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String searchHomeVersion;
        private String categoryType;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setSearchHomeVersion(@NonNull String value) {
            this.searchHomeVersion = value;
            return this;
        }

        public Builder setCategoryType(@Nullable String value) {
            this.categoryType = value;
            return this;
        }

        public SrpRecentKeywordImpression build() {
            return new SrpRecentKeywordImpression(this);
        }
    }
}
