/*
 * Records a click on a cart promotion message, identified by a single group id string. The Builder
 * takes the group id and build() hands it to the private constructor. getMandatory() emits the
 * group id with five constant keys. Id and version are constant strings.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartPromotionMessageClick implements SchemaModel {
    @NonNull
    private  String groupId;
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public String getId() {
        return "2364";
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
        mandatoryFields.put("domain","cart");
        mandatoryFields.put("logCategory","event");
        mandatoryFields.put("logType","click");
        mandatoryFields.put("pageName","cart");
        // The impression schema uses the same event name. The two are told apart only by
        // logCategory, logType and id.
        mandatoryFields.put("eventName","promotion_message");
        mandatoryFields.put("groupId", groupId);
        return mandatoryFields;
    }

    /**
     * Copies the group id and the builder's extras once; later changes to the builder do not reach
     * this event.
     */
    private CartPromotionMessageClick(Builder builder) {
        this.groupId = builder.groupId;
        extraFields.putAll(builder.extraFields);
    }
    public static final class Builder {
        @NonNull
        private  String groupId;
         private Map<String, Object> extraFields = new HashMap<>();

        public CartPromotionMessageClick build() {
            return new CartPromotionMessageClick(this);
        }
        public Builder setGroupId(@NonNull String groupId) {
            this.groupId = groupId;
            return this;
        }
    }
}
