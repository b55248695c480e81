/*
 * Describes the shipping threshold popup impression as a SchemaModel at version 2. getMandatory
 * writes five constant keys and ten nullable field values into mandatoryParams and returns that
 * map. The values cover totals, item id strings, the group, platform, date, the lacking amount for
 * free delivery, the session, validity and a flag for the purchase-without-fresh-item button.
 * getExtra returns extraParams.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartShippingThresholdImpression implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    @Nullable private Long totalPrice;
    @Nullable private String vendorItemIds;
    @Nullable private String cartItemIds;
    @Nullable private String groupId;
    @Nullable private String platform;
    @Nullable private String date;
    /**
     * Boxed Long, so an absent amount is logged as a null value rather than as zero.
     */
    @Nullable private Long freeDeliveryLackPrice;
    @Nullable private String cartSessionId;
    @Nullable private Boolean valid;
    @Nullable private Boolean hasPurchaseWithoutFreshItemButton;

    @Override public String getId() {
        return "2115";
    }

    @Override public String getVersion() {
        return "2";
    }

    @Override public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Writes fifteen keys per call. put replaces each key, so the map never grows past that.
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
    mandatoryParams.put("groupId",this.groupId);
    mandatoryParams.put("platform",this.platform);
    mandatoryParams.put("date",this.date);
    mandatoryParams.put("freeDeliveryLackPrice",this.freeDeliveryLackPrice);
    mandatoryParams.put("cartSessionId",this.cartSessionId);
    mandatoryParams.put("valid",this.valid);
    mandatoryParams.put("hasPurchaseWithoutFreshItemButton",this.hasPurchaseWithoutFreshItemButton);
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
