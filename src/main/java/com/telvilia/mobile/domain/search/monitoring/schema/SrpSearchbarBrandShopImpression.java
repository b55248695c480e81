/*
 * Represents the impression of the brand-shop entry in the search bar of the search results page,
 * with schema id "3799" and version "1" and a single brandName field. Builder collects the name,
 * and build hands the builder to the private constructor. getMandatory returns the fixed tags plus
 * that name.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpSearchbarBrandShopImpression implements SchemaModel {
    private final Map extraFields;

    private final Map mandatoryFields;
    private String brandName;

    @Override
    public String getId() {
        return "3799";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "srp");
        // Differs from the matching click event only in logCategory, logType and this event name,
        // so these tags tell the two apart.
        mandatoryFields.put("eventName", "srp_searchbar_brand_shop_impression");
        mandatoryFields.put("brandName", brandName);
        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    private SrpSearchbarBrandShopImpression(Builder builder) {
        mandatoryFields = new HashMap();
        extraFields = new HashMap();

        brandName = Builder.getBrandName(builder);
        // Copies the builder's extras into a separate map, so the builder and the event share no
        // map after build.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extraFields = new HashMap();
        private String brandName;
        static String getBrandName(Builder instance) {
            return instance.brandName;
        }
        static Map getExtraFields(Builder instance) {
            return instance.extraFields;
        }
        public SrpSearchbarBrandShopImpression build() {
            return new SrpSearchbarBrandShopImpression(this);
        }
        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

    }
}
