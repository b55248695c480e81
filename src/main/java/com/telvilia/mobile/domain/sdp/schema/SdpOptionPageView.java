/*
 * Describes a view of the option page for one product, item and vendor item. The Builder stores
 * the three ids, build() copies them, and getMandatory() adds four constant entries, giving seven
 * keys in total.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOptionPageView implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Created with the instance and refilled by each getMandatory() call, which returns this same
     * object.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();

    private final Map<String, Object> extraFields = new HashMap<>();


    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        // As a view record it has no eventName entry; logCategory "view" and logType "page" take
        // its place, as in SdpOpenBySeeallcate.
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "sdp_option_page");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        return mandatoryFields;
    }

    private SdpOptionPageView(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        // Values are read from the builder only here, and the extras map is copied entry by entry,
        // so later builder changes are not seen.
        extraFields.putAll(builder.extraFields);

    }

    @Override
    public String getId() {
        return "3756";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

        /**
         * No field is validated; any id left unset becomes a null value under its key.
         */
        public SdpOptionPageView build() {
            return new SdpOptionPageView(this);
        }

        public Builder setItemId(
                @NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setProductId(
                @NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVendorItemId(
                @NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
