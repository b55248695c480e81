/*
 * Log record for an integrity check result, which the logger reads through the SchemaModel
 * getters. Callers chain newBuilder, setCodeId, setRooted and setFaked, then call build, which
 * copies those values and the builder's extras into the record.
 */
package com.telvilia.mobile.domain.security.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SecurityIntegrityCheck implements SchemaModel {
    @NonNull
    private String codeId;
    @NonNull
    private Boolean isRooted;
    @NonNull
    private Boolean isFaked;
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "295";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Rewrites the same map on each call, so keys never pile up and every caller gets the one
        // shared instance. For codeId "a1", rooted true and faked false, it holds seven entries:
        // the four fixed ones plus those three.
        mandatoryFields.put("domain", "security");
        mandatoryFields.put("logCategory", "system");
        mandatoryFields.put("logType", "platform");
        mandatoryFields.put("eventName", "integrity-checker");
        mandatoryFields.put("codeId", codeId);
        mandatoryFields.put("isRooted", isRooted);
        mandatoryFields.put("isFaked", isFaked);
        return mandatoryFields;
    }

    private SecurityIntegrityCheck(Builder builder) {
        this.codeId = builder.codeId;
        this.isRooted = builder.isRooted;
        this.isFaked = builder.isFaked;
        // putAll copies the entries, so later changes to the builder's map do not reach this
        // record.
        this.extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String codeId;
        private Boolean isRooted;
        private Boolean isFaked;
        private Map<String, Object> extraFields = new HashMap<>();

        public SecurityIntegrityCheck build() {
            return new SecurityIntegrityCheck(this);
        }

        /**
         * Each setter returns the builder, so calls can be chained before build.
         */
        public Builder setCodeId(@NonNull String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setFaked(@NonNull Boolean isFaked) {
            this.isFaked = isFaked;
            return this;
        }

        public Builder setRooted(@NonNull Boolean isRooted) {
            this.isRooted = isRooted;
            return this;
        }
    }
}
