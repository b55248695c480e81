/*
 * Click-event schema with id 96, version 1, for a product in the new-arrival section of the
 * women's fashion category page. The builder collects a product id, a brand name, one more string
 * field and extras. The constructor copies them, and getMandatory writes them with the fixed keys
 * into the instance's map.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpNewArrivalProductClick implements SchemaModel {

    private final String id = "96";
    private final String version = "1";
    /**
     * The same map is returned by every getMandatory call.
     */
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();
    private String brandName;
    private String coupangSrl;
    private String productId;

    public static final class Builder {

        private String brandName;
        private String coupangSrl;
        private Map extraFields = new HashMap();
        private String productId;

        public PlpNewArrivalProductClick build() {
            return new PlpNewArrivalProductClick(this);
        }

        /**
         * Extras go only to getExtra and never into the mandatory map.
         */
        public Builder putExtra(String key, Object obj) {
            extraFields.put(key, obj);
            return this;
        }

        public Builder setBrandName(String str) {
            brandName = str;
            return this;
        }

        public Builder setCoupangSrl(String str) {
            coupangSrl = str;
            return this;
        }

        public Builder setProductId(String str) {
            productId = str;
            return this;
        }
    }

    /**
     * Values are copied at build time, so later setter calls on the builder affect only objects
     * built afterwards.
     */
    private PlpNewArrivalProductClick(Builder builder) {
        this.productId = builder.productId;
        this.brandName = builder.brandName;
        this.coupangSrl = builder.coupangSrl;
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
     * Each call rewrites every key, so any field left unset appears with a null value.
     */
    public Map getMandatory() {
        mandatoryFields.put("domain", "plp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "women_fashion_category");
        mandatoryFields.put("eventName", "click_new_arrival_product");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("brandName", brandName);
        mandatoryFields.put("coupangSrl", coupangSrl);
        return mandatoryFields;
    }

    public String getVersion() {
        return version;
    }
}
