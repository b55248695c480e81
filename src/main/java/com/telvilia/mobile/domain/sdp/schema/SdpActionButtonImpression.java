package com.telvilia.mobile.domain.sdp.schema;

import android.support.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds an impression log record for an action button on the page, carrying product ids, the
 * visit key, the widget name and the action type through its Builder into the map returned by
 * getMandatory.
 */
public final class SdpActionButtonImpression implements SchemaModel {

    /**
     * The same map is rewritten and returned on every getMandatory call, so callers share one
     * instance.
     */
    private final Map<String,Object> mandatoryParams = new HashMap<>();
    /**
     * Copied once from the builder's extras at construction; later changes to the builder leave it
     * as it was.
     */
    private final Map<String,Object> extraParams = new HashMap<>();

    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String widgetName;
    private String actionType;

    private SdpActionButtonImpression(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.sdpVisitKey = builder.sdpVisitKey;
        this.widgetName = builder.widgetName;
        this.actionType = builder.actionType;

        extraParams.putAll(builder.extras);
    }

    public static  Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Map<String, Object> getMandatory() {
        // Both category and type are impression here, which, along with the event name and schema
        // id, separates this record from SdpActionButtonClick, which carries the same fields.
        mandatoryParams.put("domain","sdp");
        mandatoryParams.put("logCategory","impression");
        mandatoryParams.put("logType","impression");
        mandatoryParams.put("pageName","sdp");
        mandatoryParams.put("eventName","sdp_action_button");

        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        // Widget name and action type pass through unchanged and are null if never set.
        mandatoryParams.put("widgetName", this.widgetName);
        mandatoryParams.put("actionType", this.actionType);
        return mandatoryParams;
    }

    @NonNull
    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        // Fixed schema identifier for this event.
        return "2344";
    }

    @NonNull
    @Override
    public String getVersion() {
        // Fixed schema version string for this event.
        return "3";
    }



    /**
     * Setters chain by returning the builder; unset fields stay null. Each build call produces a
     * new event from the current builder values.
     */
    public final static class Builder {

        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String widgetName;
        private String actionType;
        private Map<String, Object> extras = new HashMap<>();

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
        public Builder setWidgetName(String widgetName) {
            this.widgetName = widgetName;
            return this;
        }
        public Builder setActionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public SdpActionButtonImpression build() {
            return new SdpActionButtonImpression(this);
        }
    }
}
