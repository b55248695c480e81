/*
 * Describes a scroll event on the cart coupon-list page for the logger. getMandatory writes
 * constant domain, category, type, page and event keys together with source, and getId and
 * getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartExperimentScroll implements SchemaModel {
    @Nullable private String source;
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;


    /**
     * Returns the extra field as it is, without creating or copying a map.
     */
    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "cart");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "cart_coupon_list");
        mandatory.put("eventName", "scrolled");
        // source is written whether or not it is null, so the key is always present after this
        // line runs.
        mandatory.put("source", this.source);
        return mandatory;
    }

    @Override
    public String getId() {
        return "2395";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder{
        private Map<String, Object> extra = new HashMap<>();

    }
}
