/*
 * Builds the click log record click_sdp_fresh_breadcrumb for the sdp page as a SchemaModel. A
 * Builder collects the clicked category id and depth, the vendor item id of the page it came from,
 * and an optional visit key, and build copies them into a new record. getMandatory writes them
 * into one reused map next to the fixed keys. getId and getVersion name the schema.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 프레시 SDP 브레드크럼 클릭 로그
 */
public final class FreshSdpHeaderBreadcrumbClick implements SchemaModel {
    @NonNull
    private Long categoryId;
    /**
     * The depth is held as a Long and logged unchanged under categoryDepth.
     */
    @NonNull
    private Long categoryDepth;
    @NonNull
    private Long sourceVendorItemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * Refilled and returned on each getMandatory call, so repeated calls give the same map object.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    /**
     * The setters chain. The three ids are marked non-null, but build performs no check, so any id
     * left unset is logged as null.
     */
    public static final class Builder {
        @NonNull
        private Long categoryId;
        @NonNull
        private Long categoryDepth;
        @NonNull
        private Long sourceVendorItemId;
        @Nullable
        private String sdpVisitKey;
        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setCategoryId(@NonNull Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setCategoryDepth(@NonNull Long categoryDepth) {
            this.categoryDepth = categoryDepth;
            return this;
        }

        public Builder setSourceVendorItemId(@NonNull Long sourceVendorItemId) {
            this.sourceVendorItemId = sourceVendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(@Nullable String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public FreshSdpHeaderBreadcrumbClick build() {
            return new FreshSdpHeaderBreadcrumbClick(this);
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
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "sdp");
        mandatoryParams.put("eventName", "click_sdp_fresh_breadcrumb");
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("categoryDepth", categoryDepth);
        mandatoryParams.put("sourceVendorItemId", sourceVendorItemId);
        // The visit key goes under the all-lowercase key sdpvisitkey, not sdpVisitKey, so anything
        // reading this map must use that exact spelling.
        mandatoryParams.put("sdpvisitkey", sdpVisitKey);
        return mandatoryParams;
    }

    private FreshSdpHeaderBreadcrumbClick(Builder builder) {
        categoryId = builder.categoryId;
        categoryDepth = builder.categoryDepth;
        sourceVendorItemId = builder.sourceVendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        // The builder's extras are copied into a map owned by the record.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        // Constant schema id and version strings for the logger.
        return "2936";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
