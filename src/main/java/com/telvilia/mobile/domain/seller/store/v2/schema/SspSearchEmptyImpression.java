/*
 * Models the ssp_search_empty_impression event on the ssp_search page, reported through
 * SchemaModel. getMandatory adds fixed routing keys together with the vendor id, keyword and
 * outbound shipping place id. getExtra returns the extra map, and getId and getVersion return
 * fixed strings.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** impression emptySearchPage */
public final class SspSearchEmptyImpression implements SchemaModel
{
    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;
    @NonNull
    private String vendorId;
    @NonNull
    private String keyword;
    /**
     * The one field marked nullable. When it is null, getMandatory still puts its key.
     */
    @Nullable
    private String outboundShippingPlaceId;

    public static final class Builder
    {
        private Map<String, Object> mandatoryParams = new HashMap<>();
    }

    @Override
    public Map<String, Object> getExtra() {
            return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
            mandatoryParams.put("domain", "seller_portal");
            mandatoryParams.put("logCategory", "impression");
            mandatoryParams.put("logType", "impression");
            mandatoryParams.put("pageName", "ssp_search");
            mandatoryParams.put("eventName", "ssp_search_empty_impression");
            mandatoryParams.put("vendorId", vendorId);
            mandatoryParams.put("keyword", keyword);
            // Put even when null, so consumers see the key carrying a null value instead of
            // finding no key.
            mandatoryParams.put("outboundShippingPlaceId", outboundShippingPlaceId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "2907";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
