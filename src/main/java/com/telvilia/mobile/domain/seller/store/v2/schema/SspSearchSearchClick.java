/*
 * Models the ssp_search search-click log event and is built through its Builder. Callers chain
 * setVendorId, setKeyword and optionally setOutboundShippingPlaceId, then call build, which copies
 * those values into a new instance through the private constructor. getMandatory then adds fixed
 * routing keys plus the three values to the mandatory map, and getExtra returns the extra map.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** click searchClick */
public final class SspSearchSearchClick implements SchemaModel
{
    /**
     * Both maps are final and created with the instance, so getExtra and getMandatory never return
     * null.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();;
    private final Map<String, Object> extraParams = new HashMap<>();;
    @NonNull
    private String vendorId;
    @NonNull
    private String keyword;
    @Nullable
    private String outboundShippingPlaceId;

    /**
     * Collects values before construction, and each setter returns the builder so calls can be
     * chained. Neither the setters nor build check for null, so an unset vendorId or keyword is
     * carried through as null.
     */
    public static final class Builder
    {
        private String vendorId;
        private String keyword;
        private String outboundShippingPlaceId;
        private Map<String, Object> extraParams = new HashMap<>();

        public SspSearchSearchClick build() {
             return new SspSearchSearchClick(this);
        }

        public Builder setVendorId(@NonNull String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setKeyword(@NonNull String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder setOutboundShippingPlaceId(@Nullable String outboundShippingPlaceId) {
            this.outboundShippingPlaceId = outboundShippingPlaceId;
            return this;
        }
    }

    /**
     * Each call starts a fresh builder with every value unset.
     */
    public static Builder newBuilder() {
            return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
            return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
            // Repeated calls re-put the same keys into the one final map. A caller holding an
            // earlier result sees it updated in place.
            mandatoryParams.put("domain", "seller_portal");
            mandatoryParams.put("logCategory", "event");
            mandatoryParams.put("logType", "click");
            mandatoryParams.put("pageName", "ssp_search");
            mandatoryParams.put("eventName", "ssp_search_search_click");
            mandatoryParams.put("vendorId", vendorId);
            mandatoryParams.put("keyword", keyword);
            mandatoryParams.put("outboundShippingPlaceId", outboundShippingPlaceId);
        return mandatoryParams;
    }

    /**
     * Private, so instances come only from Builder.build. The builder's values are read once here,
     * and later setter calls on the same builder do not reach this instance.
     */
    private SspSearchSearchClick(Builder builder) {
            this.vendorId = builder.vendorId;
            this.keyword = builder.keyword;
            // The conditional keeps null as null, so an unset place id reaches the mandatory map
            // as a null value.
            this.outboundShippingPlaceId = builder.outboundShippingPlaceId != null ? builder.outboundShippingPlaceId : null;

            // Copies the builder's extra entries into this instance's own map, so later changes to
            // the builder's map do not reach a built event.
            this.extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "2906";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
