/*
 * Describes the click log for moving an item from the buy-later list into the cart. getMandatory
 * fills fixed domain, category, type, page and event fields, then adds the session id, category id
 * and vendor item id. getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/*더 사야지에서 장바구니 담기*/
public final class CartBuyLaterGoToCart implements SchemaModel {
    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;
    /*cart session id*/
    @Nullable private String cartSessionId;
    /*더사야지 리스트 넘버*/
    @Nullable private String categoryId;
    /* vendorItemId*/
    @Nullable private Long vendorItemId;

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "cart");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "cart");
        mandatoryFields.put("eventName", "cart_buy_later_go_co_cart");
        mandatoryFields.put("cartSessionId", cartSessionId);
        mandatoryFields.put("categoryId", categoryId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        return mandatoryFields;
    }

    /**
     * Schema id and version are fixed strings, returned unchanged on every call.
     */
    @Override
    public String getId() {
        return "4185";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraFields = new HashMap<>();
    }
}
