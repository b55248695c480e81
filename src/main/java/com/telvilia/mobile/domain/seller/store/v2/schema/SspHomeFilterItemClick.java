/*
 * Builds the ssp_home filter-item click log event, carrying the chosen filterItem plus vendorId
 * and outboundShippingPlaceId. Callers obtain a Builder, set the three values in any order and
 * call build(). The private constructor copies those values and the builder's extra map into the
 * record. The logger later reads getMandatory(), which merges fixed event keys with the three
 * values in one reused map.
 */
package com.telvilia.mobile.domain.seller.store.v2.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SspHomeFilterItemClick implements SchemaModel {
    private String filterItem;
    private String vendorId;
    private String outboundShippingPlaceId;

    /**
     * Both maps are created per record and never replaced. getMandatory() overwrites its keys on
     * each call instead of rebuilding the map.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "2882";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "ssp_home");
        mandatoryParams.put("eventName", "ssp_home_filter_item_click");
        // Written after the fixed keys but before vendorId. Order has no effect in a HashMap; only
        // the key names matter.
        mandatoryParams.put("filterItem", filterItem);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("outboundShippingPlaceId", outboundShippingPlaceId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    private SspHomeFilterItemClick(Builder builder) {
        filterItem = builder.filterItem;
        vendorId = builder.vendorId;
        outboundShippingPlaceId = builder.outboundShippingPlaceId;
        // putAll copies the entries, so the record's extra map is independent of the builder's
        // map.
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private String filterItem;
        private String vendorId;
        private String outboundShippingPlaceId;

        private Map extraParams = new HashMap();

        /**
         * Any value not set is carried over as null and later logged as a null entry under its
         * key.
         */
        public SspHomeFilterItemClick build() {
            return new SspHomeFilterItemClick(this);
        }

        /**
         * Returns this builder so setters can be chained, for example
         * builder().setFilterItem(f).setVendorId(v).build().
         */
        public Builder setFilterItem(String filterItem) {
            this.filterItem = filterItem;
            return this;
        }

        public Builder setOutboundShippingPlaceId(String outboundShippingPlaceId) {
            this.outboundShippingPlaceId = outboundShippingPlaceId;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
