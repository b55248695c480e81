/*
 * Logs a tap on the control that deletes all recent search keywords on the results page. The only
 * field is the search-home version, set through the Builder, and build() copies it and any extra
 * pairs into a new event. getMandatory adds five literal keys to that value.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHistoryDeleteAllClick implements SchemaModel {
    /**
     * Reused by each getMandatory call. Its six keys are rewritten and the same instance is
     * returned.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","srp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","srp");
        mandatoryParams.put("eventName","click_search_recent_keyword_delete_all");
        mandatoryParams.put("searchHomeVersion",searchHomeVersion);
        return mandatoryParams;
    }

    /**
     * getExtra returns this map by reference.
     */
    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull private String searchHomeVersion;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "114";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Copies the builder's extras as they stand now. Later putExtra calls on the builder only
     * affect later events.
     */
    private SrpHistoryDeleteAllClick(Builder builder) {
        searchHomeVersion = builder.searchHomeVersion;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @NonNull private String searchHomeVersion;
        /**
         * A repeated key keeps only its last value.
         */
        @Nullable private Map<String, Object> extras = new HashMap<>();

        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            this.extras.put(key, value);
            return this;
        }
        @NonNull
        public SrpHistoryDeleteAllClick build() {
            return new SrpHistoryDeleteAllClick(this);
        }

        @NonNull
        public Builder setSearchHomeVersion(@NonNull String searchHomeVersion) {
            this.searchHomeVersion = searchHomeVersion;
            return this;
        }
    }
}
