/*
 * Records that a cart promotion message was shown, identified by a single group id string. The
 * Builder takes the group id and build() creates the event. getMandatory() returns that id with
 * five constant keys. It shares the event name promotion_message with the click schema and differs
 * from it in id and log category.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPromotionMessageImpression implements SchemaModel {
    @NonNull
    private  String groupId;
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "2363";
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

    @Override
    public Map<String, Object> getMandatory() {
        // The value impression is used for both logCategory and logType. This, together with the
        // id, is what separates it from the click record that has the same event name.
        mandatoryFields.put("domain","cart");
        mandatoryFields.put("logCategory","impression");
        mandatoryFields.put("logType","impression");
        mandatoryFields.put("pageName","cart");
        mandatoryFields.put("eventName","promotion_message");
        mandatoryFields.put("groupId", groupId);
        return mandatoryFields;
    }

    /**
     * Copies the group id and the builder's extras into this instance's own map, so the builder
     * can be reused afterwards.
     */
    private CartPromotionMessageImpression(Builder builder) {
        this.groupId = builder.groupId;
        extraFields.putAll(builder.extraFields);
    }
    public static final class Builder {
        @NonNull
        private  String groupId;
         private Map<String, Object> extraFields = new HashMap<>();

        public CartPromotionMessageImpression build() {
            return new CartPromotionMessageImpression(this);
        }
        /**
         * Returns the builder for chaining. A later call replaces the earlier group id, and null
         * is not rejected.
         */
        public Builder setGroupId(@NonNull String groupId) {
            this.groupId = groupId;
            return this;
        }
    }
}
