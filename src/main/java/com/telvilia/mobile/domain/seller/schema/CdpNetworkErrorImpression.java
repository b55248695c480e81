/*
 * Describes a network-error impression on the cdp page, carrying the URL of the request that
 * failed. A Builder collects the URL and extra parameters, and build() copies them into a new
 * instance. getMandatory() combines the fixed impression fields with that URL.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CdpNetworkErrorImpression implements SchemaModel {
    private static final String ID = "3438";
    private static final String VERSION = "1";
    private final Map<String, String> extraParams = new HashMap<>();
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private String requestUrl;

    private CdpNetworkErrorImpression(Builder builder) {
        this.requestUrl = Builder.requestUrlOf(builder);
        // The builder's extra map is copied rather than shared, so the event keeps the values
        // present at build time.
        this.extraParams.putAll(Builder.extraOf(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Rewrites the fixed keys and requestUrl on each call and returns the same map instance. If
     * setRequestUrl was never called, requestUrl is stored as null.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "cdp");
        mandatoryParams.put("eventName", "cdp_network_error_impression");
        mandatoryParams.put("requestUrl", requestUrl);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * Any setter may be skipped; build() performs no validation.
     */
    public static final class Builder {
        private String requestUrl;
        private Map<String, String> extraParams = new HashMap<>();

        public CdpNetworkErrorImpression build() {
            return new CdpNetworkErrorImpression(this);
        }

        public Builder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        static Map extraOf(Builder instance) {
            return instance.extraParams;
        }

        static String requestUrlOf(Builder instance) {
            return instance.requestUrl;
        }
    }
}
