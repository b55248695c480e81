/*
 * Log schema model for a network call status update. It carries a visit key, request URL, HTTP
 * method and request status. Callers use newBuilder, set fields and optional extras through
 * chained calls, and then build, which copies everything into a new instance. getMandatory
 * combines the four field values with fixed domain, category, type, page and event values.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpNetworkCallStatus implements SchemaModel {
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

    private String sdpVisitKey;
    private String requestUrl;
    private String httpMethod;
    private String requestStatus;

    /**
     * Copies the four fields and all extras collected through putExtra. The instance keeps its own
     * map, so later putExtra calls on the builder do not reach it.
     */
    private SdpNetworkCallStatus(Builder builder) {
        this.sdpVisitKey = builder.sdpVisitKey;
        this.requestUrl = builder.requestUrl;
        this.httpMethod = builder.httpMethod;
        this.requestStatus = builder.requestStatus;
        this.extra.putAll(builder.extra);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "15929";
    }

    /**
     * Reuses one map across calls: each call rewrites the nine keys and returns that same map.
     * Unset fields are stored as null values.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "processing");
        mandatory.put("pageName", "sdp");
        mandatory.put("eventName", "sdp_network_call_status_update");
        // The visit key goes under an all-lowercase key, unlike the field name, so anything
        // reading this map must look it up with that exact spelling.
        mandatory.put("sdpvisitkey", this.sdpVisitKey);
        mandatory.put("requestUrl", this.requestUrl);
        mandatory.put("httpMethod", this.httpMethod);
        mandatory.put("requestStatus", this.requestStatus);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String sdpVisitKey;
        private String requestUrl;
        private String httpMethod;
        private String requestStatus;
        private Map extra = new HashMap<>();

        public SdpNetworkCallStatus build() {
            return new SdpNetworkCallStatus(this);
        }

        /**
         * The only way to add extra entries. Keys follow HashMap rules, so a repeated key keeps
         * the last value: putExtra("a", 1) then putExtra("a", 2) leaves a mapped to 2 in the built
         * model.
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public Builder setHttpMethod(String httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder setRequestStatus(String requestStatus) {
            this.requestStatus = requestStatus;
            return this;
        }

        public Builder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }
    }
}
