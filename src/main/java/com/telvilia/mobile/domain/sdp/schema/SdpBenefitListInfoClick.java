/*
 * Lays out the click-log payload for a benefit on the sdp page. getMandatory() writes fixed
 * routing entries plus product, item, vendor item, visit key and benefit values into mandatoryMap
 * and returns it. getExtra() returns extraMap as held. The nested Builder holds only an extras
 * map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpBenefitListInfoClick implements SchemaModel {

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    @Nullable
    private String sdpVisitKey;

    /**
     * Logged under the singular key benefitType, while the benefit list impression uses
     * benefitTypes.
     */
    @NonNull
    private String benefitType;

    @Nullable
    private String benefitFlag;

    private Map<String, Object> mandatoryMap;
    private Map<String, Object> extraMap;

    @Override
    public Map<String, Object> getExtra() {
        return extraMap;
    }

    /**
     * Writes eleven entries, five fixed and six from fields. Nullable values appear as null
     * entries rather than being left out.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryMap.put("domain", "sdp");
        mandatoryMap.put("logCategory", "event");
        mandatoryMap.put("logType", "click");
        mandatoryMap.put("pageName", "sdp");
        mandatoryMap.put("eventName", "benefit_click");

        mandatoryMap.put("productId", productId);

        mandatoryMap.put("itemId", itemId);

        mandatoryMap.put("vendorItemId", vendorItemId);

        mandatoryMap.put("sdpVisitKey", sdpVisitKey);

        mandatoryMap.put("benefitType", benefitType);

        mandatoryMap.put("benefitFlag", benefitFlag);

        return mandatoryMap;
    }

    @Override
    public String getId() {
        return "363";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extras = new HashMap<>();
    }

}
