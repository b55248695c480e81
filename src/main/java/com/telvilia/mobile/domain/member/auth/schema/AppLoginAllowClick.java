/*
 * Logging schema for a tap on the app login consent dialog, carrying the service and the isAllow
 * value the fragment sets ("Y" for Allow, "N" for Cancel). Instances come from the Builder.
 * getMandatory fills fixed domain, page and event keys plus those two values, and getExtra returns
 * the extras copied from the builder.
 */
package com.telvilia.mobile.domain.member.auth.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Click log of the app login consent dialog.
 */
public final class AppLoginAllowClick implements SchemaModel {
    @NonNull
    private String service;
    @NonNull
    private String isAllow;

    

    /**
     * The same map is refilled and returned on every getMandatory call, so callers get the
     * schema's own map rather than a copy.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "4619";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_app_login_allow");
        mandatoryParams.put("service", this.service);
        mandatoryParams.put("isAllow", this.isAllow);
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
     * Copies the builder's extras into this schema's own map, so later changes to the builder's
     * map do not reach it.
     */
    private AppLoginAllowClick(Builder builder) {
        this.service = builder.service;
        this.isAllow = builder.isAllow;
        this.extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String service;
        private String isAllow;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        public AppLoginAllowClick build() {
            return new AppLoginAllowClick(this);
        }

        /**
         * Passed through unchanged; the fragment sends "Y" from the Allow button and "N" from the
         * Cancel button.
         */
        public Builder setIsAllow(@NonNull String isAllow) {
            this.isAllow = isAllow;
            return this;
        }

        public Builder setService(@NonNull String service) {
            this.service = service;
            return this;
        }

    }
}
