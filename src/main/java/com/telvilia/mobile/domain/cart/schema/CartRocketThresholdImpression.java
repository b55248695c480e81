/*
 * Describes the impression of the rocket threshold popup as a SchemaModel with a fixed id and
 * version. getMandatory writes five constant keys followed by nine nullable field values into the
 * mandatoryParams map and returns that same map. getExtra returns extraParams unchanged.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartRocketThresholdImpression implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    /**
     * Boxed Long, so the value may be null. getMandatory stores a null here as a null map value,
     * not as zero.
     */
    @Nullable private Long totalPrice;
    @Nullable private String vendorItemIds;
    @Nullable private String cartItemIds;
    @Nullable private String validationResult;
    @Nullable private String platform;
    @Nullable private String date;
    @Nullable private Long freeRocketDeliveryLackPrice;
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;

    @Override public String getId() {
        return "457";
    }

    @Override public String getVersion() {
        return "1";
    }

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Writes into the held map instead of a fresh one, so a caller keeping an earlier result sees
     * it change on the next call. put replaces keys, so the key count stays at fourteen.
     */
    @Override public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain","cart");
    mandatoryParams.put("logCategory","impression");
    mandatoryParams.put("logType","impression");
    mandatoryParams.put("pageName","cart");
    mandatoryParams.put("eventName","rocket_threshold_popup");
    mandatoryParams.put("totalPrice",this.totalPrice);
    mandatoryParams.put("vendorItemIds",this.vendorItemIds);
    mandatoryParams.put("cartItemIds",this.cartItemIds);
    mandatoryParams.put("validationResult",this.validationResult);
    mandatoryParams.put("platform",this.platform);
    mandatoryParams.put("date",this.date);
    mandatoryParams.put("freeRocketDeliveryLackPrice",this.freeRocketDeliveryLackPrice);
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
