/*
 * Log schema model for a bundle impression that carries product, item and vendor item ids, a visit
 * key and a style. Callers start with newBuilder, chain setters and call build, which copies the
 * builder's values and extra map into a new instance. A logger then reads the fixed id and version
 * through the getters, plus a mandatory map of five fixed keys and five keys taken from the
 * fields.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBundleMaxImpression implements SchemaModel {
    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap<>();

    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String style;

    /**
     * Copies every builder field and the builder's extra entries at build time. Later setter calls
     * on the same builder do not change this instance.
     */
    private SdpBundleMaxImpression(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.style = builder.style;
        this.extra.putAll(builder.extra);
    }

    /**
     * Returns a new Builder in which every field starts null and extra starts empty.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "4912";
    }

    /**
     * Writes into one map kept by the instance, so each call overwrites the same ten keys and
     * returns the same map. Fields that were never set appear as keys with null values rather than
     * being left out.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "sdp");
        mandatory.put("eventName", "sdp_bundle_max_impression");
        mandatory.put("productId", this.productId);
        mandatory.put("itemId", this.itemId);
        mandatory.put("vendorItemId", this.vendorItemId);
        mandatory.put("sdpVisitKey", this.sdpVisitKey);
        mandatory.put("style", this.style);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String style;
        private Map extra = new HashMap<>();

        /**
         * Can be called several times; each call makes a separate instance from the builder's
         * current values.
         */
        public SdpBundleMaxImpression build() {
            return new SdpBundleMaxImpression(this);
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
