/*
 * Records one cart-page click as a schema model. It carries five optional string values: cart
 * session id, checking flag, vendor item id, isOos and section. Builder setters collect the
 * values, build() passes the builder to the private constructor, and getMandatory() writes them
 * into a map next to five constant keys. getId() and getVersion() return fixed strings. The outer
 * class has no setters, so the values cannot change after build.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageSelectOneClick implements SchemaModel {
    @Nullable
    private  String cartSessionId;
    @Nullable
    private  String isChecking;
    @Nullable
    private  String vendorItemId;
    @Nullable
    private  String isOos;
    @Nullable
    private  String section;
    /**
     * This map is filled on each getMandatory() call and then reused. Repeated calls overwrite the
     * same ten keys, so the map never grows.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "4592";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Returns the same mutable map every time. Unset values still appear as keys mapped to null,
     * because HashMap accepts null values. For example, if only setSection was called, the map
     * holds ten entries and four of them are null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain","cart");
        mandatoryFields.put("logCategory","event");
        mandatoryFields.put("logType","click");
        mandatoryFields.put("pageName","cart");
        mandatoryFields.put("eventName","click_cart_manage_select_one");
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("isChecking", isChecking);
        mandatoryFields.put("vendorItemId", vendorItemId);
        // The map key is spelled isOOS while the field is isOos. Anything that reads the map must
        // use the key's spelling.
        mandatoryFields.put("isOOS", isOos);
        mandatoryFields.put("section", section);
        return mandatoryFields;
    }

    /**
     * Copies the builder's values once, so later builder changes do not reach this instance. The
     * extras go into this instance's own map.
     */
    private CartManageSelectOneClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.isChecking = builder.isChecking;
        this.vendorItemId = builder.vendorItemId;
        this.isOos = builder.isOos;
        this.section = builder.section;
        extraFields.putAll(builder.extraFields);
    }
    public static final class Builder {
        @Nullable
        private  String cartSessionId;
        @Nullable
        private  String isChecking;
        @Nullable
        private  String vendorItemId;
        @Nullable
        private  String isOos;
        @Nullable
        private  String section;
         private Map<String, Object> extraFields = new HashMap<>();

        /**
         * Each call creates a separate event from the builder's current values, so one builder can
         * produce several events.
         */
        public CartManageSelectOneClick build() {
            return new CartManageSelectOneClick(this);
        }
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        public Builder setIsChecking(@Nullable String isChecking) {
            this.isChecking = isChecking;
            return this;
        }
        public Builder setIsOos(@Nullable String isOos) {
            this.isOos = isOos;
            return this;
        }
        public Builder setSection(@Nullable String section) {
            this.section = section;
            return this;
        }
        public Builder setVendorItemId(@Nullable String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
