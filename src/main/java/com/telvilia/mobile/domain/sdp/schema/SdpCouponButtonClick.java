package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema 420, version 2. Unlike the credit card events, pageName is supplied by the caller while
 * domain is fixed at "sdp".
 */
public final class SdpCouponButtonClick implements SchemaModel {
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


    @Override
    public String getId() {
        return "420";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    /**
     * Writes four constant keys and five field values; productId, itemId, vendorItemId and
     * sdpVisitKey may be null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "coupon_button");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        return mandatoryParams;
    }

    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();

    }
}
