/*
 * Log schema model for the cart reminder page view event, reported with id "5362" and version "1".
 * The Builder collects vendorItemIds and totalPrice. getMandatory writes the fixed domain,
 * category, type and page name together with those two values into one map that every call reuses.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.logging;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartReminderConfirmPageView implements SchemaModel {
    /**
     * Filled lazily by getMandatory. Each call overwrites the same six keys, so repeated calls
     * return the same instance with the same content.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String vendorItemIds;
    @NonNull
    private Long totalPrice;

    private CartReminderConfirmPageView(Builder builder) {
        vendorItemIds = builder.vendorItemIds;
        totalPrice = builder.totalPrice;
        extraParams.putAll(builder.extras);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "5362";
    }

    /**
     * Mutates and returns the shared mandatoryParams map rather than a new one on each call.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart_reminder");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "cart_reminder");
        mandatoryParams.put("vendorItemIds", vendorItemIds);
        mandatoryParams.put("totalPrice", totalPrice);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String vendorItemIds;
        private Long totalPrice;
        private Map<String, Object> extras = new HashMap<>();

        public CartReminderConfirmPageView build() {
            return new CartReminderConfirmPageView(this);
        }

        public Builder setTotalPrice(@NonNull Long totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public Builder setVendorItemIds(@NonNull String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }
    }
}
