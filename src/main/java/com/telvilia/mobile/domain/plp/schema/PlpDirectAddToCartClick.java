/*
 * Describes the logging schema for a direct add-to-cart click on a category product list.
 * getMandatory fills the mandatory map with five fixed descriptor values, then adds the product,
 * item, vendor item, price, loser flag, quantity, tracking and widget fields. Because it does this
 * on every call, the map always reflects the current field values. getExtra returns the extra map
 * as held.
 */
package com.telvilia.mobile.domain.plp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpDirectAddToCartClick implements SchemaModel {
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private Long price;
    private Boolean isLoser;
    private Long quantity;
    private String trAid;
    private String trCid;
    private String currentWidget;

    public static final class Builder {
        private Map<String, Object> params = new HashMap<>();

    }

    @Override
    public String getId() {
        return "1634";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "plp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "categories");
        mandatory.put("eventName", "click_direct_add_to_cart");
        // The boxed fields are put into the map as they are, so a field that was never set appears
        // as a key with a null value rather than being left out.
        mandatory.put("productId", productId);
        mandatory.put("itemId", itemId);
        mandatory.put("vendorItemId", vendorItemId);
        mandatory.put("price", price);
        mandatory.put("isLoser", isLoser);
        mandatory.put("quantity", quantity);
        mandatory.put("trAid", trAid);
        mandatory.put("trCid", trCid);
        mandatory.put("currentWidget", currentWidget);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }
}
