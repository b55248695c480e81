/*
 * Describes a cart click event for the logger. getMandatory writes constant domain, category,
 * type, page and event-name keys, plus the entryType field, and returns the map. getId and
 * getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartCouponButtonClick implements SchemaModel {
    @Nullable private String entryType;
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;


    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart");
        mandatory.put("eventName", "cart_coupon_list_button");
        // entryType is written even when it is null, so the key is present with a null value.
        mandatory.put("entryType", this.entryType);
        return mandatory;
    }

    @Override
    public String getId() {
        return "2371";
    }

    /**
     * The version string is fixed per class and is returned as text.
     */
    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private Map<String, Object> extra = new HashMap<>();

    }
}
