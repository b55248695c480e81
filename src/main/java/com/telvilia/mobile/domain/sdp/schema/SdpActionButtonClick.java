/*
 * Builds a click-event log record for an action button on the page, carrying product ids, the
 * visit key, the widget name and the action type through its Builder into the map returned by
 * getMandatory.
 */
package com.telvilia.mobile.domain.sdp.schema;

import android.support.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpActionButtonClick implements SchemaModel {

    /**
     * Reused map: each getMandatory call overwrites the same keys and hands back this instance.
     */
    private final Map<String,Object> mandatoryParams = new HashMap<>();
    /**
     * Filled once from the builder's extras in the constructor; later builder changes don't reach
     * it.
     */
    private final Map<String,Object> extraParams = new HashMap<>();

    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String sdpVisitKey;
    private String widgetName;
    private String actionType;

    private SdpActionButtonClick(Builder builder) {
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
        // Category and type mark this as a click, which, along with the event name and schema id,
        // is what separates it from SdpActionButtonImpression; the two classes share the same
        // field set.
        mandatoryParams.put("domain","sdp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","sdp");
        mandatoryParams.put("eventName","sdp_action_button_click");

        mandatoryParams.put("productId", this.productId);
        mandatoryParams.put("itemId", this.itemId);
        mandatoryParams.put("vendorItemId", this.vendorItemId);
        mandatoryParams.put("sdpVisitKey", this.sdpVisitKey);
        // widgetName and actionType are stored as given, null when the builder never set them.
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
        return "2345";
    }

    @NonNull
    @Override
    public String getVersion() {
        // Fixed schema version string for this event.
        return "4";
    }



    /**
     * Every setter returns the builder for chaining, and unset fields stay null. build may be
     * called repeatedly, each call making a new event.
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

        public SdpActionButtonClick build() {
            return new SdpActionButtonClick(this);
        }
    }
}
