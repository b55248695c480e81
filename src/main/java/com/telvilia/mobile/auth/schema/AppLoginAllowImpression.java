/*
 * Describes the impression event for the app login allow prompt as a log schema with id "4618" and
 * version "1". A Builder gathers service and extras, and build() copies them into a new instance.
 * getMandatory() combines the service value with fixed home-page impression entries.
 */
package com.telvilia.mobile.auth.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * Log schema for the app login allow impression event.
 */

public final class AppLoginAllowImpression implements SchemaModel {
    /**
     * Filled on each getMandatory() call with the same six keys, so the returned map is this
     * shared instance, not a fresh copy.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    private String service;

    private AppLoginAllowImpression(final Builder builder) {
        this.service = Builder.getService(builder);
        // Extras are copied at build time, so the instance no longer depends on later changes to
        // the builder's map.
        this.extraParams.putAll(Builder.getExtras(builder));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "4618";
    }

    @Override
    public Map getMandatory() {
        this.mandatoryParams.put("domain", "home");
        this.mandatoryParams.put("logCategory", "impression");
        this.mandatoryParams.put("logType", "impression");
        this.mandatoryParams.put("pageName", "home");
        this.mandatoryParams.put("eventName", "impression_app_login_allow");
        // If setService was never called, the entry is still written, with a null value.
        this.mandatoryParams.put("service", this.service);
        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String service;
        private Map extras = new HashMap();

        static Map getExtras(final Builder builder) {
            return builder.extras;
        }

        static String getService(final Builder builder) {
            return builder.service;
        }

        public AppLoginAllowImpression build() {
            return new AppLoginAllowImpression(this);
        }

        public Builder putExtra(final String key,
                                final Object value) {
            // Putting the same key twice keeps only the last value.
            this.extras.put(key, value);
            return this;
        }

        public Builder setService(final String service) {
            this.service = service;
            return this;
        }
    }
}
