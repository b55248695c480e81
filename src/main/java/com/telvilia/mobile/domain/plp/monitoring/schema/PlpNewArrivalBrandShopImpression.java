/*
 * Impression schema with id 94, version 1, reporting how many brands the new-arrival brand shop of
 * the women's fashion category page showed. The builder sets only brandCount, which the
 * constructor copies and getMandatory writes beside the fixed keys, including the WomenFashion_PLP
 * event group.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpNewArrivalBrandShopImpression implements SchemaModel {

    private final String id = "94";
    private final String version = "1";
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();
    /**
     * A boxed Long, so an unset count stays null and goes into the mandatory map as a null value.
     */
    private Long brandCount;

    public static final class Builder {

        private Long brandCount;
        private Map extraFields = new HashMap();

        public PlpNewArrivalBrandShopImpression build() {
            return new PlpNewArrivalBrandShopImpression(this);
        }

        public Builder setBrandCount(Long l) {
            brandCount = l;
            return this;
        }
    }

    private PlpNewArrivalBrandShopImpression(Builder builder) {
        this.brandCount = builder.brandCount;
        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map getExtra() {
        return extraFields;
    }

    public String getId() {
        return id;
    }

    /**
     * Logged with both logCategory and logType set to impression, unlike the event/click pair in
     * the click schemas.
     */
    public Map getMandatory() {
        mandatoryFields.put("domain", "plp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "women_fashion_category");
        mandatoryFields.put("eventName", "impression_new_arrival_brand_shop");
        mandatoryFields.put("eventGroup", "WomenFashion_PLP");
        mandatoryFields.put("brandCount", brandCount);
        return mandatoryFields;
    }

    public String getVersion() {
        return version;
    }
}
