/*
 * Logging schema sent when the app login consent dialog is shown, carrying only the service name.
 * It is built through its Builder. getMandatory adds fixed impression keys and the service to a
 * reused map, and getExtra returns the extras copied from the builder.
 */
package com.telvilia.mobile.domain.member.auth.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class AppLoginAllowImpression implements SchemaModel {
    @NonNull
    private String service;

    

    /**
     * Refilled and returned on each getMandatory call; the caller receives this instance itself.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "4618";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "impression_app_login_allow");
        mandatoryParams.put("service", this.service);
        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies the builder's extras so the schema keeps a map of its own.
     */
    private AppLoginAllowImpression(Builder builder) {
        this.service = builder.service;
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String service;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        public AppLoginAllowImpression build() {
            return new AppLoginAllowImpression(this);
        }

        /**
         * If this is never called, service stays null and is put into the mandatory map as null.
         */
        public Builder setService(@NonNull String service) {
            this.service = service;
            return this;
        }

    }
}
