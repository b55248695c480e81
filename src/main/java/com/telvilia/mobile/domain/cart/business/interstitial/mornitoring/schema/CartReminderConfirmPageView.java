/*
 * Schema model for a cart reminder page view log, reporting schema id 5362 and version 1, with
 * extras returned as stored.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class CartReminderConfirmPageView implements SchemaModel {

    private Map mandatory;
    private Map extras;
    private String vendorItemIds;
    private Long totalPrice;

    @Override
    public Map getExtra() {
        return extras;
    }

    @Override
    public String getId() {
        return "5362";
    }

    /**
     * Writes the fixed domain, category, type and page name entries plus the current vendorItemIds
     * and totalPrice into the mandatory map, overwriting those keys on every call.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "cart_reminder");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "cart_reminder");
        mandatory.put("vendorItemIds", vendorItemIds);
        mandatory.put("totalPrice", totalPrice);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public final static class Builder {
    }
}
