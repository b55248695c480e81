/*
 * Log schema for a feature-info impression. A Builder collects type, value and an optional status,
 * and build copies them into final fields. getMandatory then merges them with fixed domain,
 * category and page tags into one map, while getExtra returns extra fields separately.
 */
package com.telvilia.mobile.domain.rocketpay.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RocketPayAppFeatureTraceInfo implements SchemaModel {

    @NonNull
    private final String type;
    @NonNull
    private final String value;
    @Nullable
    private final String status;
    /**
     * Filled on each getMandatory call rather than in the constructor, and repeated calls
     * overwrite the same eight keys.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "2360";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * status may be null, and because HashMap accepts null values the key is still present with a
     * null value.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "fintech");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "rocketpay");
        mandatoryFields.put("eventName", "feature_info");
        mandatoryFields.put("type", type);
        mandatoryFields.put("value", value);
        mandatoryFields.put("status", status);
        return mandatoryFields;
    }

    /**
     * putAll copies the entries, so changes to the builder's map after build do not reach this
     * instance.
     */
    private RocketPayAppFeatureTraceInfo(final Builder builder) {
        type = builder.type;
        value = builder.value;
        status = builder.status;
        extraFields.putAll(builder.extraFields);
    }

    public static final class Builder {

        private String type;
        private String value;
        private String status;
        private Map<String, Object> extraFields = new HashMap<>();

        /**
         * Values are taken as they stand with no checks, and one builder can build several
         * instances.
         */
        public RocketPayAppFeatureTraceInfo build() {
            return new RocketPayAppFeatureTraceInfo(this);
        }

        public Builder setStatus(@Nullable String status) {
            this.status = status;

            return this;
        }

        public Builder setType(@NonNull String type) {
            this.type = type;

            return  this;
        }

        public Builder setValue(@NonNull String value) {
            this.value = value;

            return  this;
        }
    }
}
