/*
 * Logs a tap on the search auto-save button of the results page. The Builder takes an action type
 * and a search-home version plus optional extra pairs, and build() copies them into a new event.
 * getMandatory combines the two values with five literal keys, and getId and getVersion identify
 * the schema.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHistoryAutoSaveClick implements SchemaModel {
    /**
     * Reused by every getMandatory call. Its seven keys are overwritten in place and the same map
     * is returned each time.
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
        mandatoryParams.put("eventName","click_search_auto_save_btn");
        mandatoryParams.put("actionType",actionType);
        mandatoryParams.put("searchHomeVersion",searchHomeVersion);
        return mandatoryParams;
    }

    /**
     * getExtra exposes this map directly, not a copy.
     */
    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull private String actionType;
    @NonNull private String searchHomeVersion;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "112";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * The builder's extras are copied here, so extras added to that builder afterwards only affect
     * events built later.
     */
    private SrpHistoryAutoSaveClick(Builder builder) {
        actionType = builder.actionType;
        searchHomeVersion = builder.searchHomeVersion;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @NonNull private String actionType;
        @NonNull private String searchHomeVersion;
        @Nullable private Map<String, Object> extras = new HashMap<>();

        /**
         * A repeated key replaces the earlier value in the HashMap.
         */
        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            this.extras.put(key, value);
            return this;
        }
        @NonNull
        public SrpHistoryAutoSaveClick build() {
            return new SrpHistoryAutoSaveClick(this);
        }

        @NonNull
        public Builder setActionType(@NonNull String actionType) {
            this.actionType = actionType;
            return this;
        }

        @NonNull
        public Builder setSearchHomeVersion(@NonNull String searchHomeVersion) {
            this.searchHomeVersion = searchHomeVersion;
            return this;
        }
    }
}
