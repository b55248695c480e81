/*
 * Records that the oos_popup was shown on the cart page. The event carries product, item and
 * vendor item ids, a String of substitute vendor item ids, a cart session id and a valid flag.
 * getMandatory places five constant keys and those six fields in the mandatoryParams map and
 * returns it, and getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class MiveLioImpression implements SchemaModel {
    private Map extraParams;
    private Map mandatoryParams;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private String substituteVendorItemIds;
    private String cartSessionId;
    private Boolean valid;

    public static final class Builder {
        public Builder() {
        }
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "443";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "cart");
        // Here the popup name is the eventName itself, not a widgetName key as in the
        // substitute-item click schema.
        mandatoryParams.put("eventName", "oos_popup");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        // A single String, so a caller must encode several substitute ids into one text value; no
        // format is applied here.
        mandatoryParams.put("substituteVendorItemIds", substituteVendorItemIds);
        mandatoryParams.put("cartSessionId", cartSessionId);
        mandatoryParams.put("valid", valid);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
