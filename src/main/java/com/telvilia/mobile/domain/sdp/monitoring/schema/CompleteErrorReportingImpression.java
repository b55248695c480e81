/*
 * Log schema model for an impression with a single payload field, a vendor item id. A Builder
 * collects the id, and build copies it and the builder's extra map into a new instance. The
 * logger-facing getters then report a fixed id, a fixed version and a mandatory map of fixed keys
 * plus that id.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CompleteErrorReportingImpression implements SchemaModel {
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

    private Long vendorItemId;

    private CompleteErrorReportingImpression(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        // putAll copies the entries, so changing the builder's map after build does not affect
        // this instance.
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "9406";
    }

    /**
     * Fills one reused map on every call. Repeated calls overwrite the same six keys and return
     * the same instance. A null vendorItemId is stored as a null value, which HashMap accepts.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "sdp");
        mandatory.put("eventName", "impression_complete_error_reporting");
        mandatory.put("vendorItemId", this.vendorItemId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long vendorItemId;
        private Map extra = new HashMap<>();

        public CompleteErrorReportingImpression build() {
            return new CompleteErrorReportingImpression(this);
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
