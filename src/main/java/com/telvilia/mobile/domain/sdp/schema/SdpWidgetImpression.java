/*
 * Builds an impression log for a named widget on the sdp page, carrying three ids, a visit key,
 * the widget name and an optional id string. Chained Builder setters collect the values and build
 * copies them into a private constructor. getMandatory writes five fixed classification values and
 * the six data values into one reused map and returns it, so its size stays at eleven. Extras are
 * copied from the builder, but this builder never adds any.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpWidgetImpression implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @NonNull
    private String sdpVisitKey;
    @NonNull
    private String widgetName;
    /**
     * The only nullable data field here. A null is stored under its key, so consumers see the key
     * even when no ids were given.
     */
    @Nullable
    private String ccidIds;

    /**
     * Instance-owned and returned live, so repeated getMandatory calls overwrite the same keys.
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
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "sdp_widget_impression");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        // widgetName is the only value here that names which widget was seen. The eventName stays
        // the same for every widget.
        mandatoryFields.put("widgetName", widgetName);
        mandatoryFields.put("ccidIds", ccidIds);
        return mandatoryFields;
    }

    /**
     * Private, so records exist only via build. The builder's extras are copied with putAll into
     * this record's own map.
     */
    private SdpWidgetImpression(Builder builder) {
        productId = builder.productId;
        itemId = builder.itemId;
        vendorItemId = builder.vendorItemId;
        sdpVisitKey = builder.sdpVisitKey;
        widgetName = builder.widgetName;
        ccidIds = builder.ccidIds;
        extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "2343";
    }

    @Override
    public String getVersion() {
        // Version "3" goes with id "2343".
        return "3";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private String sdpVisitKey;
        private String widgetName;
        private String ccidIds;
        private Map<String, Object> extraFields = new HashMap<>();

        public SdpWidgetImpression build() {
            return new SdpWidgetImpression(this);
        }

        public Builder setCcidIds(@Nullable final String ccidIds) {
            this.ccidIds = ccidIds;
            return this;
        }

        public Builder setItemId(@NonNull final Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(@NonNull final Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSdpVisitKey(@NonNull final String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public Builder setWidgetName(@NonNull final String widgetName) {
            this.widgetName = widgetName;
            return this;
        }
    }
}
