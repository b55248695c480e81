/*
 * Builds the impression log record impression_sdp_fresh_breadcrumb for the sdp page as a
 * SchemaModel. A Builder takes the source vendor item id and the visit key, both marked non-null,
 * and build copies them into a new record. getMandatory writes the two values and the fixed keys
 * into one map that is reused on every call. getId and getVersion name the schema.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 프레시 SDP 브레드크럼 노출 로그
 */
public final class FreshSdpHeaderBreadcrumbImpression implements SchemaModel {
    @NonNull
    private Long sourceVendorItemId;
    /**
     * Marked non-null here, unlike the other records in this package, but nothing in build
     * enforces it.
     */
    @NonNull
    private String sdpVisitKey;
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static final class Builder {
        @NonNull
        private Long sourceVendorItemId;
        @NonNull
        private String sdpVisitKey;
        /**
         * Nothing in this builder writes to this map.
         */
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setSourceVendorItemId(@NonNull Long sourceVendorItemId) {
            this.sourceVendorItemId = sourceVendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@NonNull String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public FreshSdpHeaderBreadcrumbImpression build() {
            return new FreshSdpHeaderBreadcrumbImpression(this);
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
        // Uses impression for both category and type, and stores the visit key under the lowercase
        // key sdpvisitkey.
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "impression_sdp_fresh_breadcrumb");
        mandatoryParams.put("sourceVendorItemId", sourceVendorItemId);
        mandatoryParams.put("sdpvisitkey", sdpVisitKey);
        return mandatoryParams;
    }

    private FreshSdpHeaderBreadcrumbImpression(Builder builder) {
        sourceVendorItemId = builder.sourceVendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        // The record keeps its own copy of the builder's extras.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Fixed schema id and version, returned as strings.
        return "2988";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
