/*
 * Records a click that adds a substitute item from the oos_popup widget on the cart page. The
 * click carries product, item, vendor item and cart item ids, a cart session id and a valid flag.
 * getMandatory writes six constant keys and those six fields into the mandatoryParams map and
 * returns it, while getId and getVersion return fixed strings. The fields and maps are not final.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class MiveLioAddSubstituteItemClick implements SchemaModel {
    private Map extraParams;
    private Map mandatoryParams;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;
    private Long cartItemId;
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
        return "445";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        // widgetName is a key that the other cart schemas here do not write. The popup's name goes
        // under it, while eventName names the action.
        mandatoryParams.put("widgetName", "oos_popup");
        mandatoryParams.put("eventName", "add_substitute_item");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("cartItemId", cartItemId);
        mandatoryParams.put("cartSessionId", cartSessionId);
        // Unset boxed fields are written as null values, so all twelve keys appear in the returned
        // map.
        mandatoryParams.put("valid", valid);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
