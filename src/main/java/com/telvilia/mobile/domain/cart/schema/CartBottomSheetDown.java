/*
 * Builds the click log record sent when the option bottom sheet in the cart is closed, combining
 * the session id, validity flag and option list id with fixed event fields. Setters fill the
 * builder, build copies the values into a record that has no setters, and getMandatory writes them
 * into a reused map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/*장바구니에서 editOption>addtion>optionValues 닫기*/
public final class CartBottomSheetDown implements SchemaModel {
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    /*cart session id*/
    @Nullable private String cartSessionId;
    /*true or false*/
    @Nullable private Boolean valid;
    /*옵션리스트ID*/
    @Nullable private String categoryId;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Fixed keys go in first and the builder's values after; a null value is stored under its
        // key rather than left out.
        mandatoryFields.put("domain", "cart");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "cart");
        mandatoryFields.put("eventName", "bottom_sheet_down");
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("valid", valid);
        mandatoryFields.put("categoryId", categoryId);
        return mandatoryFields;
    }

    /**
     * Private constructor: records come only from builder().build(), which copies the three values
     * and the builder's extra map.
     */
    private CartBottomSheetDown(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.categoryId = builder.categoryId;
        this.extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "4017";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Setters may be called in any order or skipped, and each returns the builder for chaining.
     */
    public static final class Builder {
        private String cartSessionId;
        private Boolean valid;
        private String categoryId;

        private Map<String, Object> extraFields = new HashMap<>();

        public CartBottomSheetDown build() {
            return new CartBottomSheetDown(this);
        }

        /*cart session id*/
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        /*옵션리스트ID*/
        public Builder setCategoryId(@Nullable String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
        /*true or false*/
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
    }
}
