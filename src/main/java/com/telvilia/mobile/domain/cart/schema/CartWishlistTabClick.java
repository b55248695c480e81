/*
 * Models a click on the cart wishlist tab, logged under schema id "4677", version "1".
 * getMandatory writes five fixed keys and the optional session id into mandatoryParams and returns
 * it; getExtra returns extraParams unchanged.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 장바구니 위시리스트 탭 클릭하면 전송되는 로그
 */
public final class CartWishlistTabClick implements SchemaModel {

    /**
     * Nothing in this class assigns either map; the mandatory map is filled only inside
     * getMandatory.
     */
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @Nullable
    private String cartSessionId;

    @Override
    public String getId() {
        return "4677";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "click_cart_wishlist_tab");

        // A null session id is stored as an explicit null value rather than being omitted.
        mandatoryParams.put("cartSessionId", cartSessionId);
        return mandatoryParams;
    }

    /**
     * The builder keeps just an empty extra-parameter map and offers no setters.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
