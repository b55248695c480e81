/*
 * Builds the click log record click_sdp_rocket_fresh_logo for the sdp page as a SchemaModel. A
 * Builder takes a nullable source vendor item id and visit key, and build copies them into a new
 * record. getMandatory emits them with the fixed domain, category, type, page and event keys,
 * reusing one map. getId and getVersion name the schema.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 로켓프레시 로고 클릭 로그
 */
public final class FreshSdpHeaderLogoClick implements SchemaModel {
    @Nullable
    private Long sourceVendorItemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * The same map is refilled and returned on every getMandatory call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * Both setters accept null and chain; build needs neither value to be set.
     */
    public static final class Builder {
        @Nullable
        private Long sourceVendorItemId;
        @Nullable
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setSourceVendorItemId(@Nullable Long sourceVendorItemId) {
            this.sourceVendorItemId = sourceVendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public FreshSdpHeaderLogoClick build() {
            return new FreshSdpHeaderLogoClick(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Values that were never set are written as null under their keys. The visit key uses the
        // lowercase key sdpvisitkey.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_sdp_rocket_fresh_logo");
        mandatoryParams.put("sourceVendorItemId", sourceVendorItemId);
        mandatoryParams.put("sdpvisitkey", sdpVisitKey);
        return mandatoryParams;
    }

    private FreshSdpHeaderLogoClick(Builder builder) {
        sourceVendorItemId = builder.sourceVendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        // The extras are copied, so the builder and the record never share a map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Constant schema id and version strings reported to the logger.
        return "2933";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
