/*
 * Log schema model for the click that sends an error report. It carries a vendor item id and two
 * translation strings under fixed domain, category, type, page and event values. The Builder's
 * chained setters collect the three values, and build copies them with the extra map into a new
 * instance. getMandatory then exposes all eight keys through one reused map.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpReportErrorSendClick implements SchemaModel {
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

    private Long vendorItemId;
    private String incorrectTranslation;
    private String correctTranslation;

    /**
     * Copies the three payload fields and the extra entries at build time. Later builder changes
     * leave this instance untouched.
     */
    private SdpReportErrorSendClick(Builder builder) {
        this.vendorItemId = builder.vendorItemId;
        this.incorrectTranslation = builder.incorrectTranslation;
        this.correctTranslation = builder.correctTranslation;
        this.extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "9405";
    }

    /**
     * Rewrites the same eight keys in one reused map on every call and returns that map. An unset
     * translation is stored as a null value, not an empty string.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "sdp");
        mandatory.put("eventName", "click_sdp_report_error_send");
        mandatory.put("vendorItemId", this.vendorItemId);
        mandatory.put("incorrectTranslation", this.incorrectTranslation);
        mandatory.put("correctTranslation", this.correctTranslation);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Setters can run in any order and return this builder for chaining. build can be called
     * repeatedly to make separate instances from the current values.
     */
    public static final class Builder {
        private Long vendorItemId;
        private String incorrectTranslation;
        private String correctTranslation;
        private Map extra = new HashMap<>();

        public SdpReportErrorSendClick build() {
            return new SdpReportErrorSendClick(this);
        }

        public Builder setCorrectTranslation(String correctTranslation) {
            this.correctTranslation = correctTranslation;
            return this;
        }

        public Builder setIncorrectTranslation(String incorrectTranslation) {
            this.incorrectTranslation = incorrectTranslation;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
