/*
 * Describes the click event on the app login allow prompt as a log schema with id "4619" and
 * version "1". Builder setters and putExtra collect service, isAllow and extras. build() passes
 * the builder to the private constructor, which copies them. getMandatory() then merges those
 * values with fixed domain, category, type, page and event-name entries.
 */
package com.telvilia.mobile.auth.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * Log schema for the app login allow click event.
 */

public final class AppLoginAllowClick implements SchemaModel {
    /**
     * Empty until getMandatory() runs; each call rewrites the same seven keys, so repeated calls
     * return this same map with unchanged contents.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    private String service;
    private String isAllow;

    private AppLoginAllowClick(final Builder builder) {
        this.service = Builder.getService(builder);
        this.isAllow = Builder.getIsAllow(builder);
        // putAll copies the builder's entries, so putExtra calls made on the builder after build()
        // do not reach this instance.
        this.extraParams.putAll(Builder.getExtras(builder));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        // Hands out the internal map itself, so a caller's edits persist into later reads.
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "4619";
    }

    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "home");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "home");
        this.mandatoryParams.put("eventName", "click_app_login_allow");
        // A setter left uncalled leaves the field null; HashMap keeps the key with a null value
        // rather than dropping it.
        this.mandatoryParams.put("service", this.service);
        this.mandatoryParams.put("isAllow", this.isAllow);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String service;
        private String isAllow;
        private Map extras = new HashMap();

        static Map getExtras(final Builder builder) {
            return builder.extras;
        }

        static String getIsAllow(final Builder builder) {
            return builder.isAllow;
        }

        static String getService(final Builder builder) {
            return builder.service;
        }

        public AppLoginAllowClick build() {
            return new AppLoginAllowClick(this);
        }

        public Builder putExtra(final String key,
                                final Object value) {
            // A repeated key replaces the earlier value.
            this.extras.put(key, value);
            return this;
        }

        public Builder setIsAllow(final String isAllow) {
            this.isAllow = isAllow;
            return this;
        }

        public Builder setService(final String service) {
            this.service = service;
            return this;
        }
    }
}
