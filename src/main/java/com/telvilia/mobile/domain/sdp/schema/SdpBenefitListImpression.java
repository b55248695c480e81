/*
 * Lays out the impression-log payload for a benefit list on the sdp page. getMandatory() writes
 * fixed routing entries plus the product, item, vendor item, visit key and benefit values into
 * mandatoryMap and returns that map. getExtra() returns extraMap as held. The nested Builder holds
 * only an extras map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBenefitListImpression implements SchemaModel {

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String sdpVisitKey;

    /**
     * Logged under the plural key benefitTypes, while the benefit click payload uses benefitType.
     */
    @NonNull
    private String benefitTypes;

    @Nullable
    private String benefitFlag;

    private Map<String, Object> mandatoryMap;
    private Map<String, Object> extraMap;

    @Override
    public Map<String, Object> getExtra() {
        return extraMap;
    }

    /**
     * Writes eleven entries: five fixed values and six field values. The nullable sdpVisitKey and
     * benefitFlag are put even when null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "impression");
        mandatoryMap.put("logType", "impression");
        mandatoryMap.put("pageName", "sdp");
        mandatoryMap.put("eventName", "benefit_list");

        mandatoryMap.put("productId", productId);

        mandatoryMap.put("itemId", itemId);

        mandatoryMap.put("vendorItemId", vendorItemId);

        mandatoryMap.put("sdpVisitKey", sdpVisitKey);

        mandatoryMap.put("benefitTypes", benefitTypes);

        mandatoryMap.put("benefitFlag", benefitFlag);

        return mandatoryMap;
    }

    @Override
    public String getId() {
        return "362";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Its extras map starts empty.
     */
    public static final class Builder {
        private Map<String, Object> extras = new HashMap<>();
    }

}
