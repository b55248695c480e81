/*
 * Log schema model for an error-report impression. It carries an event name and a vendor item id,
 * under fixed domain, category, type and page values. The Builder collects values and build copies
 * them with the builder's extra map into a new instance. The getters give a fixed id and version,
 * and a mandatory map rebuilt on each call.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpReportErrorImpression implements SchemaModel {
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

    private String eventName;
    private Long vendorItemId;

    /**
     * Copies the builder's fields and extra entries, so changes made to the builder after build do
     * not reach this instance.
     */
    private SdpReportErrorImpression(Builder builder) {
        this.eventName = builder.eventName;
        this.vendorItemId = builder.vendorItemId;
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "9404";
    }

    /**
     * Reuses one map, so each call overwrites the same six keys and returns the same instance.
     * Values that were never set are stored as nulls.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "sdp");
        mandatory.put("eventName", this.eventName);
        mandatory.put("vendorItemId", this.vendorItemId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String eventName;
        private Long vendorItemId;
        private Map extra = new HashMap<>();

        public SdpReportErrorImpression build() {
            return new SdpReportErrorImpression(this);
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
