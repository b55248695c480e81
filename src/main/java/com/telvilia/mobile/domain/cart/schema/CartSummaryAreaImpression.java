/*
 * Models the cart summary area impression as a schema payload with id "3715" and version "1".
 * getMandatory writes five fixed keys plus the session id and the discount type into
 * mandatoryParams and returns that same map, while getExtra returns extraParams as held.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CartSummaryAreaImpression implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull
    private String cartSessionId;

    /**
     * When the discount type is null it is still written, as the key "discountType" mapped to
     * null; the key is not left out.
     */
    @Nullable
    private String discountType;

    @Override
    public String getId() {
        return "3715";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "cart");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "cart");
        mandatoryParams.put("eventName", "impression_cart_summary_area");

        mandatoryParams.put("cartSessionId", this.cartSessionId);
        mandatoryParams.put("discountType", this.discountType);

        return mandatoryParams;
    }

    /**
     * Holds only an extra-parameter map, which starts empty; nothing in this class reads it.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
