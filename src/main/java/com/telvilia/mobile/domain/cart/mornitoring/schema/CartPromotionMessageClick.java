/*
 * Records a click on a promotion message on the cart page, tagged with a group id. A caller sets
 * the group id on a Builder, then calls build, which hands the builder to a private constructor
 * that copies the id and the extra entries. The logger reads fixed id and version strings and
 * calls getMandatory, which writes the constant keys and the group id into one map owned by the
 * instance.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPromotionMessageClick implements SchemaModel {
    private final Map extraParams;
    private final Map mandatoryParams;
    private String groupId;

    public static final class Builder {
        private String groupId;
        private Map extraParams;

        public Builder() {
            extraParams = new HashMap();
        }

        static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        static String getGroupId(Builder builder) {
            return builder.groupId;
        }

        public CartPromotionMessageClick build() {
            return new CartPromotionMessageClick(this);
        }

        /**
         * Accepts null, which leaves the group id unset; getMandatory then stores a null value
         * under groupId.
         */
        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2364";
    }

    @Override
    public Map getMandatory() {
        // The same map is refilled on each call and returned, not copied, so a caller that edits
        // it changes what the next caller sees until the keys are overwritten.
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "promotion_message");
        mandatoryParams.put("groupId", groupId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private CartPromotionMessageClick(Builder builder) {
        mandatoryParams = new HashMap();
        extraParams = new HashMap();
        groupId = Builder.getGroupId(builder);
        extraParams.putAll(Builder.getExtraParams(builder));
    }
}
