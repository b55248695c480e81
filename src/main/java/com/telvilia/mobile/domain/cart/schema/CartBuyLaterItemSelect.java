/*
 * Builds the click log record for selecting a single item in the buy-later list. The builder
 * gathers the session id, validity, tab section, category id, a text checking flag and the vendor
 * item id. build copies them into a record whose getMandatory adds the fixed domain, category,
 * type, page and item_select event fields. Unset builder values reach the map as null entries.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/*더 사야지에서 아이템 선택하고자 할 때*/
public final class CartBuyLaterItemSelect implements SchemaModel {
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    /*cart session id*/
    @Nullable private String cartSessionId;
    /*true or false*/
    @Nullable private Boolean valid;
    /*장바구니 Tab 구분자*/
    @Nullable private String section;
    /*상품 넘버 리스트*/
    @Nullable private String categoryId;
    /*현재 선택하고자 하는 옵션 선택됨 여부*/
    @Nullable private String isChecking;
    /*vendorItemId*/
    @Nullable private Long vendorItemId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "cart");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "cart");
        // The item_select event carries a vendorItemId, unlike the buy-later select-all record, so
        // the log can tell which single item was toggled.
        mandatoryFields.put("eventName", "item_select");
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("valid", valid);
        mandatoryFields.put("section", section);
        mandatoryFields.put("categoryId", categoryId);
        // isChecking is text, not a Boolean, so the caller decides its exact string form.
        mandatoryFields.put("isChecking", isChecking);
        mandatoryFields.put("vendorItemId", vendorItemId);
        return mandatoryFields;
    }

    /**
     * Private constructor: records come only from builder().build(), which copies all six values
     * and the builder's extra map.
     */
    private CartBuyLaterItemSelect(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.section = builder.section;
        this.categoryId = builder.categoryId;
        this.isChecking = builder.isChecking;
        this.vendorItemId = builder.vendorItemId;
        this.extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "4028";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Builder fields start null, and each setter returns the builder so any subset can be set
     * before build.
     */
    public static final class Builder {
        private String cartSessionId;
        private Boolean valid;
        private String section;
        private String categoryId;
        private String isChecking;
        private Long vendorItemId;

        private Map<String, Object> extraFields = new HashMap<>();

        public CartBuyLaterItemSelect build() {
            return new CartBuyLaterItemSelect(this);
        }

        /*cart session id*/
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        /*상품 넘버 리스트*/
        public Builder setCategoryId(@Nullable String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
        /*현재 선택하고자 하는 옵션 선택됨 여부*/
        public Builder setIsChecking(@Nullable String isChecking) {
            this.isChecking = isChecking;
            return this;
        }
        /*장바구니 Tab 구분자*/
        public Builder setSection(@Nullable String section) {
            this.section = section;
            return this;
        }
        /*true or false*/
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
        /*vendorItemId*/
        public Builder setVendorItemId(@Nullable Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
