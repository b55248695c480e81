/*
 * Builds a system log record for the sdp domain from three ids and a server debug string, set
 * through chained Builder calls and then build. getMandatory refills one instance-owned map with
 * fixed domain, category, type and event values plus the four builder values, and returns it.
 * Unlike the impression schemas beside it, no pageName key is written. Extras are copied from the
 * builder at construction, and this builder never adds any.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpSystemBusinessAlert implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private String serverDebug;

    /**
     * Owned by the instance and returned live from getMandatory, so each call overwrites the same
     * eight keys.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }
	
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        // Uses category "etc" and type "system" instead of the event or impression pairs, which
        // keeps this record apart from user-action logs in the same domain.
        mandatoryFields.put("logCategory", "etc");
        mandatoryFields.put("logType", "system");
        mandatoryFields.put("eventName", "sdp_data_trace");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        // serverDebug is passed through unparsed. An unset builder field arrives here as a null
        // value, because the constructor copies fields without checks.
        mandatoryFields.put("serverDebug", serverDebug);
        return mandatoryFields;
    }

    /**
     * Copies the four values and the builder's extras, so later builder changes do not reach this
     * record.
     */
    private SdpSystemBusinessAlert(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        serverDebug = builder.serverDebug;
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "440";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String serverDebug;
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpSystemBusinessAlert build() {
            return new SdpSystemBusinessAlert(this);
        }

        public Builder setItemId(@NonNull final Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull final Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setServerDebug(@NonNull final String serverDebug) {
            this.serverDebug = serverDebug;
            return this;
        }

        public Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
