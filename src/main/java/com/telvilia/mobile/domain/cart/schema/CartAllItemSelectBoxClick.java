/*
 * Builds the click log record sent when the cart's select-all box is used. The builder gathers the
 * session id, validity flag and floating bar count, build copies them into a record, and
 * getMandatory merges them with fixed domain, category, type, page and event fields. getId and
 * getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/*장바구니에서 전체 선택 조작시 클릭 로그*/
public final class CartAllItemSelectBoxClick implements SchemaModel {
    /**
     * Reused map: each getMandatory call overwrites the same keys and returns the same instance,
     * so callers see the record's current values.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();
    /*cartSession id*/
    @Nullable private String cartSessionId;
    /*true or false*/
    @Nullable private Boolean valid;
    /*플로팅 바 프로덕트 개수*/
    @Nullable private Long floatingBar;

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
        mandatoryFields.put("eventName", "all_item_select");
        // Unset fields are still written as keys with null values, since HashMap accepts null
        // values.
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("valid", valid);
        mandatoryFields.put("floatingBar", floatingBar);
        return mandatoryFields;
    }

    /**
     * Private constructor, so builder().build() is the only way to make a record; the builder's
     * extra map is copied, not shared.
     */
    private CartAllItemSelectBoxClick(Builder builder) {
        this.cartSessionId = builder.cartSessionId;
        this.valid = builder.valid;
        this.floatingBar = builder.floatingBar;
        this.extraFields.putAll(builder.extraFields);
    }

    @Override
    public String getId() {
        return "446";
    }

    @Override
    public String getVersion() {
        return "3";
    }

    /**
     * Each setter returns the builder for chaining, and build can run with any subset set, leaving
     * the rest null.
     */
    public static final class Builder {
        private String cartSessionId;
        private Boolean valid;
        private Long floatingBar;

        private Map<String, Object> extraFields = new HashMap<>();

        public CartAllItemSelectBoxClick build() {
            return new CartAllItemSelectBoxClick(this);
        }

        /*cartSession id*/
        public Builder setCartSessionId(@Nullable String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }
        /*플로팅 바 프로덕트 개수*/
        public Builder setFloatingBar(@Nullable Long floatingBar) {
            this.floatingBar = floatingBar;
            return this;
        }
        /*true or false*/
        public Builder setValid(@Nullable Boolean valid) {
            this.valid = valid;
            return this;
        }
    }
}
