/*
 * Carries a click on a cart item's restock-notification button. A Builder collects the session id,
 * the product, item and vendor item ids, and the validity flag. build copies them into final
 * fields, and getMandatory writes them with five constant descriptor keys into a map the instance
 * keeps and returns.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartItemRestockNotificationButtonClick implements SchemaModel {

    @Nullable private final String cartSessionId;
    /**
     * The three ids are annotated non-null. The builder fields start as null, so callers need to
     * set all three before build for the annotations to hold.
     */
    @NonNull private final Long productId;
    @NonNull private final Long itemId;
    @NonNull private final Long vendorItemId;
    @Nullable private final Boolean valid;
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();


    /**
     * The constructor is private, so every instance comes from a Builder obtained here.
     */
    public static CartItemRestockNotificationButtonClick.Builder newBuilder() { return new CartItemRestockNotificationButtonClick.Builder(); }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Writes ten keys in place on each call, so repeated calls overwrite rather than add. The map
     * returned is the instance's own.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "restock_notification");
        mandatory.put("cartSessionId", this.cartSessionId);
        mandatory.put("productId", this.productId);
        mandatory.put("itemId", this.itemId);
        mandatory.put("vendorItemId", this.vendorItemId);
        mandatory.put("valid", this.valid);
        return mandatory;
    }

    /**
     * The constructor copies each builder value as it stands, with no checks, so whatever the
     * builder holds at build time is what the event logs.
     */
    private CartItemRestockNotificationButtonClick(final CartItemRestockNotificationButtonClick.Builder builder){
        this.cartSessionId = builder.cartSessionId;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;
        this.valid = builder.valid;
        // putAll copies the builder's extra entries into this instance's own map.
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return "456";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private String cartSessionId;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;
        private Boolean valid;
        private Map<String, Object> extra = new HashMap<>();

        /**
         * Each call makes a new instance from the current builder state, so one builder can
         * produce several snapshots.
         */
        @NonNull
        public CartItemRestockNotificationButtonClick build() {
            return new CartItemRestockNotificationButtonClick(this);
        }

        @NonNull
        public CartItemRestockNotificationButtonClick.Builder setCartSessionId(@Nullable final String cartSessionId) {
            this.cartSessionId = cartSessionId;
            return this;
        }

        /**
         * Annotated non-null to match the final field. The value is stored as given, and the
         * builder is returned for chaining, e.g.
         * setProductId(10L).setItemId(20L).setVendorItemId(30L).build().
         */
        @NonNull
        public CartItemRestockNotificationButtonClick.Builder setItemId(@NonNull final Long itemId) {
            this.itemId = itemId;
            return this;
        }

        @NonNull
        public CartItemRestockNotificationButtonClick.Builder setProductId(@NonNull final Long productId) {
            this.productId = productId;
            return this;
        }
        /**
         * valid stays optional here: null is stored as given.
         */
        @NonNull
        public CartItemRestockNotificationButtonClick.Builder setValid(@Nullable final Boolean valid) {
            this.valid = valid;
            return this;
        }

        @NonNull
        public CartItemRestockNotificationButtonClick.Builder setVendorItemId(@NonNull final Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

    }
}
