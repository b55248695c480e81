/*
 * Records a select-all click in cart manage mode. It carries the cart session id, an isChecking
 * string and a section string next to fixed domain, category, type, page and event values. A
 * chained Builder gathers the three values, and build() passes it to a private constructor that
 * copies them and the builder's extra entries. getMandatory writes eight keys into one map reused
 * across calls.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageSelectAllClick implements SchemaModel {
    @NonNull
    private final Map mandatory = new HashMap<>();
    @NonNull
    private final Map extra = new java.util.HashMap<>();
    private String cartSessionId;
    /**
     * Kept as text, so the logged value is the caller's string rather than a Boolean.
     */
    private String isChecking;
    private String section;

    /**
     * Only build() reaches this constructor. putAll copies the extra entries, so the builder's map
     * and this model's map change independently afterwards.
     */
    private CartManageSelectAllClick(final Builder builder) {
        this.cartSessionId = Builder.getCartSessionId(builder);
        this.isChecking = Builder.getIsChecking(builder);
        this.section = Builder.getSection(builder);

        extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Map getExtra() {
        return this.extra;
    }

    @NonNull
    @Override
    public String getId() {
        return "4593";
    }

    /**
     * Writes eight keys, five constant and three from fields, replacing earlier values in the same
     * map.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        this.mandatory.put("domain", "cart");

        this.mandatory.put("logCategory", "event");

        this.mandatory.put("logType", "click");

        this.mandatory.put("pageName", "cart");

        this.mandatory.put("eventName", "click_cart_manage_select_all");

        this.mandatory.put("cartSessionId", cartSessionId);

        this.mandatory.put("isChecking", isChecking);

        this.mandatory.put("section", section);

        return this.mandatory;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Setters accept null, overwrite earlier values and return this. build() may be called more
     * than once.
     */
    public static final class Builder {
        @NonNull
        private Map extra;
        private String cartSessionId;
        private String isChecking;
        private String section;

        public Builder() {
            this.extra = new HashMap();
        }

        static Map getExtra(final Builder builder) {
            return builder.extra;
        }

        static String getCartSessionId(final Builder builder) {
            return builder.cartSessionId;
        }

        static String getIsChecking(final Builder builder) {
            return builder.isChecking;
        }

        static String getSection(final Builder builder) {
            return builder.section;
        }

        public Builder setCartSessionId(final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        public Builder setIsChecking(final String isChecking) {
            this.isChecking = isChecking;
            return this;
        }

        public Builder setSection(final String section) {
            this.section = section;
            return this;
        }

        public CartManageSelectAllClick build() {
            return new CartManageSelectAllClick(this);
        }
    }
}
