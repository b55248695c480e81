/*
 * Represents a coupon-button impression as a SchemaModel with fixed ID 192 and version 4.
 * getMandatory() writes fixed domain, category, type and event values, together with the page name
 * and the product, item, vendor item, visit-key and promotion fields, into mandatoryParams and
 * returns that map. getExtra() returns extraParams as it stands.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpCouponButtonImpression implements SchemaModel {
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull
    private String pageName;
    @Nullable
    private Long productId;
    @Nullable
    private Long itemId;
    @Nullable
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;
    /**
     * Held as a Long here and written to the map under promotionId as that type.
     */
    @Nullable
    private Long promotionId;


    @Override
    public String getId() {
        return "192";
    }

    @Override
    public String getVersion() {
        return "4";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "coupon_button");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("promotionId", promotionId);
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

    }
}
