/*
 * Describes one analytics click event for sharing marketing content on the sdp page, as a
 * SchemaModel with a fixed id and version. Callers set the product, item, vendor item, visit key,
 * invalid flag and type through the Builder and call build. getMandatory then merges those values
 * with the fixed event labels into one map.
 */
package com.telvilia.mobile.commonui.share.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingShareContentClick implements SchemaModel {
    /**
     * Reused across calls: getMandatory refills this same map each time and returns it, so a
     * caller holding the map sees it overwritten by the next call.
     */
    private final Map mandatoryParams = new HashMap();
    /**
     * Filled once in the constructor by copying the builder's extras; getExtra returns this map
     * itself, not a copy.
     */
    private final Map extraParams = new HashMap();

    private String sdpVisitKey;
    private String type;
    private Boolean invalid;
    private Long itemId;
    private Long productId;
    private Long vendorItemId;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return this.extraParams;
    }

    @Override
    public String getId() {
        return "3523";
    }

    @Override
    public Map getMandatory() {
        // The fixed labels are written first and the six builder values after. Every key is put on
        // each call, so an unset value appears as an entry holding null rather than being left
        // out.
        this.mandatoryParams.put("domain", "sdp");
        this.mandatoryParams.put("logCategory", "event");
        this.mandatoryParams.put("logType", "click");
        this.mandatoryParams.put("pageName", "sdp");
        this.mandatoryParams.put("eventName", "marketing_content_share");
        this.mandatoryParams.put("productId", this.productId);
        this.mandatoryParams.put("itemId", this.itemId);
        this.mandatoryParams.put("vendorItemId", this.vendorItemId);
        this.mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        this.mandatoryParams.put("invalid", this.invalid);
        this.mandatoryParams.put("type", this.type);

        return this.mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Private, so instances come only from Builder.build; putAll copies the builder's extras at
     * build time, so the built event keeps the entries it had then.
     */
    private MarketingShareContentClick(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.invalid = builder.invalid;
        this.type = builder.type;
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Each setter stores its argument and returns this builder so calls chain. A setter left
     * uncalled keeps null, and calling one twice keeps the last value. build can run repeatedly,
     * each time making a new instance from the current values.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();

        private String sdpVisitKey;
        private String type;
        private Boolean invalid;
        private Long itemId;
        private Long productId;
        private Long vendorItemId;

        public MarketingShareContentClick build() {
            return new MarketingShareContentClick(this);
        }

        public Builder invalid(Boolean invalid) {
            this.invalid = invalid;
            return this;
        }

        public Builder itemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder productId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder sdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder vendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
