/*
 * Describes one tracking event for a failed API request as a SchemaModel with id "3631" and
 * version "2", built through the nested Builder. Callers chain newBuilder(), the setters and
 * putExtra, then call build(). build() copies the builder's URL, error text and extra entries into
 * a new instance. getMandatory fills in the fixed domain, category, type and event-name entries,
 * plus the URL and description, each time it is called.
 */
package com.telvilia.mobile.common.network.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TrackingApiRequestFail implements SchemaModel {
    private final Map extra = new HashMap();
    private final Map mandatory = new HashMap();
    private String errorDescription;
    private String failingUrl;

    public static final class Builder {
        private String errorDescription;
        private String failingUrl;
        private Map extra = new HashMap();

        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setFailingUrl(String failingUrl) {
            this.failingUrl = failingUrl;
            return this;
        }

        public Builder setErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
            return this;
        }

        public TrackingApiRequestFail build() {
            return new TrackingApiRequestFail(this);
        }

        static Map extraOf(Builder builder) {
            return builder.extra;
        }

        static String failingUrlOf(Builder builder) {
            return builder.failingUrl;
        }

        static String errorDescriptionOf(Builder builder) {
            return builder.errorDescription;
        }
    }

    @Override
    public Map getExtra() {
        return this.extra;
    }

    @Override
    public String getId() {
        return "3631";
    }

    /**
     * This refills the same map on every call, so repeated calls overwrite the same six keys
     * instead of adding entries. A URL or description never set on the builder is stored as a null
     * value, which HashMap accepts.
     */
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "ShopAPP");
        this.mandatory.put("logCategory", "etc");
        this.mandatory.put("logType", "system");
        this.mandatory.put("eventName", "tracking_api_request_fail");
        this.mandatory.put("failingURLString", this.failingUrl);
        this.mandatory.put("errorDescription", this.errorDescription);
        return this.mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private TrackingApiRequestFail(Builder builder) {
        this.failingUrl = Builder.failingUrlOf(builder);
        this.errorDescription = Builder.errorDescriptionOf(builder);
        // putAll copies the entries, so calling putExtra on the builder after build() does not
        // change this instance's extras.
        this.extra.putAll(Builder.extraOf(builder));
    }
}
