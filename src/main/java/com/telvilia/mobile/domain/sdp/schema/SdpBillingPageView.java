/*
 * Produces the page-view payload for the billing page. A Builder takes product, item and vendor
 * item ids, and the private constructor copies them. getMandatory() writes them after fixed
 * entries with logCategory view, logType page and pageName sdp_billing_page. Unlike the other
 * payloads in this package, it writes no eventName entry.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBillingPageView implements SchemaModel {

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    private final Map<String, Object> mandatoryMap = new HashMap<>();
    private final Map<String, Object> extraMap = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraMap;
    }

    /**
     * Writes seven entries: four fixed routing values and three ids. With no eventName key, this
     * view is distinguished from the billing confirm click by logCategory view and logType page.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "view");
        mandatoryMap.put("logType", "page");
        mandatoryMap.put("pageName", "sdp_billing_page");

         // The ids are marked @NonNull, but that is not enforced at runtime. An unset id is put as
         // null.
         mandatoryMap.put("productId", productId);

         mandatoryMap.put("itemId", itemId);

         mandatoryMap.put("vendorItemId", vendorItemId);

        return mandatoryMap;
    }
    private SdpBillingPageView(Builder builder) {
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        // One-time copy of the builder's extras into the instance's own map.
        this.extraMap.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "3757";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Long productId;

        private Long itemId;

        private Long vendorItemId;

        private Map<String, Object> extras = new HashMap<>();

        /**
         * Each call creates a new, separate instance from the current builder values.
         */
        public SdpBillingPageView build() {
            return new SdpBillingPageView(this);
        }

        public Builder setProductId(@NonNull Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(@NonNull Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(@NonNull Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

    }

}
