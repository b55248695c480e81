/*
 * Impression log event for an error in the product-detail handler. It carries product, item and
 * vendor item ids plus a visit key, style and error type. Callers set these on the Builder, and
 * build() copies them into the event. getMandatory returns them together with domain, page name,
 * category, type and event name, which are fixed for this event, while the schema id and version
 * are constants.
 */
package com.telvilia.mobile.domain.sdp.interfaces.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpHandlerErrorImpression implements SchemaModel {

    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();

    /**
     * The ids are boxed Long, so an id that was never set stays null and is logged as a null entry
     * rather than as 0.
     */
    private Long productId;

    private Long itemId;

    private Long vendorItemId;

    private String sdpVisitKey;

    private String style;

    private String errorType;


    /**
     * Hands out the live extras map, so entries a caller adds are visible on later reads.
     */
    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "4911";
    }

    /**
     * Rewrites one reused HashMap with the same eleven keys on every call: five constant values
     * and six copied from fields. The map's size stays eleven no matter how often it is called.
     * Changes to fields between calls show up in the same map instance.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_handler_error_impression");
        mandatoryFields.put("productId", this.productId);
        mandatoryFields.put("itemId", this.itemId);
        mandatoryFields.put("vendorItemId", this.vendorItemId);
        mandatoryFields.put("sdpVisitKey", this.sdpVisitKey);
        mandatoryFields.put("style", this.style);
        mandatoryFields.put("errorType", this.errorType);
        return mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Copies the builder's current values, so changing the Builder after build() does not alter
     * this event. Extras are copied with putAll rather than by sharing the builder's map.
     */
    private SdpHandlerErrorImpression(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.style = builder.style;
        this.errorType = builder.errorType;
        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters return this for chaining and may be called in any order; an unset field stays null.
     */
    public static final class Builder {

        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private String sdpVisitKey;

        private String style;

        private String errorType;

        private Map extraFields = new HashMap();

        public SdpHandlerErrorImpression build() {
            return new SdpHandlerErrorImpression(this);
        }

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setStyle(String style) {
            this.style = style;
            return this;
        }

        public Builder setErrorType(String errorType) {
            this.errorType = errorType;
            return this;
        }

    }
}
