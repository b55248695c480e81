/*
 * Click-event schema with id 95, version 1, for a brand shop in the new-arrival section of the
 * women's fashion category page. The builder takes a brand name and extras, the constructor copies
 * them, and getMandatory writes the fixed keys plus brandName into the instance's map on each
 * call.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpNewArrivalBrandShopClick implements SchemaModel {

    private final String id = "95";
    private final String version = "1";
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();
    private String brandName;

    public static final class Builder {

        private String brandName;
        private Map extraFields = new HashMap();

        public PlpNewArrivalBrandShopClick build() {
            return new PlpNewArrivalBrandShopClick(this);
        }

        /**
         * Extras go to getExtra rather than getMandatory; a repeated key keeps the last value.
         */
        public Builder putExtra(String key, Object obj) {
            extraFields.put(key, obj);
            return this;
        }

        public Builder setBrandName(String str) {
            brandName = str;
            return this;
        }
    }

    private PlpNewArrivalBrandShopClick(Builder builder) {
        this.brandName = builder.brandName;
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
     * Unlike ListDropdownClick and PlpCategoryLinkClick, no eventGroup key is written here.
     */
    public Map getMandatory() {
        mandatoryFields.put("domain", "plp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "women_fashion_category");
        mandatoryFields.put("eventName", "click_new_arrival_brand_shop");
        mandatoryFields.put("brandName", brandName);
        return mandatoryFields;
    }

    public String getVersion() {
        return version;
    }
}
