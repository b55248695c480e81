/*
 * Carries a click on the cart manage select-all control. The Builder collects session id,
 * isChecking and section, build copies them into final fields, and getMandatory writes them with
 * five constant descriptor keys into a map the instance keeps and returns.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartManageSelectAllClick implements SchemaModel {
    @Nullable private final String cartSessionId;
    /**
     * isChecking is a String rather than a Boolean, so the logged value is the caller's text
     * exactly.
     */
    @Nullable private final String isChecking;
    @Nullable private final String section;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();


    /**
     * Each call gives a fresh Builder with all three values null.
     */
    public static CartManageSelectAllClick.Builder newBuilder() { return new CartManageSelectAllClick.Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Writes the same eight keys in place on each call, so repeated calls overwrite values, and a
     * missing value appears as a null entry under its key.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "click_cart_manage_select_all");
        mandatory.put("cartSessionId", this.cartSessionId);
        mandatory.put("isChecking", this.isChecking);
        mandatory.put("section", this.section);
        return mandatory;
    }

    /**
     * Takes a snapshot of the builder's three values. putAll copies the extra entries into a map
     * owned by this instance.
     */
    private CartManageSelectAllClick(final CartManageSelectAllClick.Builder builder){
        this.cartSessionId = builder.cartSessionId;
        this.isChecking = builder.isChecking;
        this.section = builder.section;
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "4593";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private String cartSessionId;
        private String isChecking;
        private String section;
        private Map<String, Object> extra = new HashMap<>();

        /**
         * One builder can yield several events, each holding the values present at its build call.
         */
        @NonNull
        public CartManageSelectAllClick build() {
            return new CartManageSelectAllClick(this);
        }

        @NonNull
        public CartManageSelectAllClick.Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        @NonNull
        public CartManageSelectAllClick.Builder setIsChecking(@Nullable final String isChecking) {
            this.isChecking = isChecking;
            return this;
        }

        /**
         * Stores the section text as given, null included, and returns the builder, e.g.
         * setCartSessionId(s).setIsChecking(c).setSection(x).build().
         */
        @NonNull
        public CartManageSelectAllClick.Builder setSection(@Nullable final String section) {
            this.section = section;
            return this;
        }

    }
}
