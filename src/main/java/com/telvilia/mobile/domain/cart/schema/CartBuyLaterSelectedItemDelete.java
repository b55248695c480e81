/*
 * Builds the click log record for deleting selected items in the buy-later list. It carries the
 * cart item ids, session id, validity, section and category id, each passed as a single value. The
 * builder collects the values, build copies them into a record, and getMandatory writes them with
 * fixed domain, category, type, page and event fields into a reused map.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/*더 사야지에서 선택하고자 하는 아이템 삭제*/
public final class CartBuyLaterSelectedItemDelete implements SchemaModel {
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    /*장바구니넘버 리스트*/
    @Nullable private String cartItemIds;
    /*cart session id*/
    @Nullable private String cartSessionId;
    /*true or false*/
    @Nullable private Boolean valid;
    /*BuyLater*/
    @Nullable private String section;
    /*상품넘버 리스트*/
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
        mandatoryFields.put("domain", "cart");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "cart");
        mandatoryFields.put("eventName", "selected_item_delete");
        // cartItemIds and categoryId are single strings, so a caller must join several ids into
        // one string before setting them.
        mandatoryFields.put("cartItemIds", cartItemIds);
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("valid", valid);
        mandatoryFields.put("section", section);
        mandatoryFields.put("categoryId", categoryId);
        // The same map instance is refilled and returned on each call, so a caller holding an
        // earlier result sees it change.
        return mandatoryFields;
    }

    /**
     * Private constructor: only builder().build() makes a record, copying the five values and the
     * builder's extra map.
     */
    private CartBuyLaterSelectedItemDelete(Builder builder) {
        this.cartItemIds = builder.cartItemIds;
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.section = builder.section;
        this.categoryId = builder.categoryId;
        this.extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "4053";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Builder fields start null, and each setter returns the builder for chaining in any order.
     */
    public static final class Builder {
        private String cartItemIds;
        private String cartSessionId;
        private Boolean valid;
        private String section;
        private String categoryId;

        private Map<String, Object> extraFields = new HashMap<>();

        public CartBuyLaterSelectedItemDelete build() {
            return new CartBuyLaterSelectedItemDelete(this);
        }

        /*장바구니넘버 리스트*/
        public Builder setCartItemIds(@Nullable String cartItemIds) {
            this.cartItemIds = cartItemIds;
            return this;
        }
        /*cart session id*/
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        /*상품넘버 리스트*/
        public Builder setCategoryId(@Nullable String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
        /*BuyLater*/
        public Builder setSection(@Nullable String section) {
            this.section = section;
            return this;
        }
        /*true or false*/
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
    }
}
