/*
 * Describes a click log record for the popular-shop brand list on a category page. The Builder
 * collects six per-event strings and any extra key-value pairs, build copies them into a new
 * record, and getMandatory merges them with constant domain, page and event labels into one map.
 */
package com.telvilia.mobile.common.logger.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpRealTimePopularShopClick implements SchemaModel {

    private String eventAction;

    private String platform;

    private String categoryId;

    private String brandName;

    private String productId;

    private String itemId;

    /**
     * Returned directly by getMandatory, so a caller that edits it changes this record; the fixed
     * keys are rewritten on every call, while any other keys a caller adds persist.
     */
    private final Map mandatoryFields = new HashMap();

    private final Map extraFields = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map getExtra() {
      return extraFields;
    }

    public String getId() {
        return "374";
    }

    public Map getMandatory() {
        mandatoryFields.put("domain","plp");
        mandatoryFields.put("logCategory","event");
        mandatoryFields.put("logType","click");
        mandatoryFields.put("pageName","categories");
        mandatoryFields.put("eventName","recommendationInflow.pang");
        mandatoryFields.put("eventCategory","PLP");
        // eventAction is the only event-descriptor entry taken from the caller; the category and
        // label beside it are constants.
        mandatoryFields.put("eventAction",eventAction);
        mandatoryFields.put("eventLabel","brand_list_all");

        // Any identifier left unset on the builder is written as a null value rather than being
        // left out of the map.
        mandatoryFields.put("platform", platform);
        mandatoryFields.put("categoryId", categoryId);
        mandatoryFields.put("brandName", brandName);
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        return mandatoryFields;
    }

    public String getVersion() {
        return "1";
    }

    private PlpRealTimePopularShopClick(Builder builder) {
        eventAction = builder.eventAction;
        platform = builder.platform;
        categoryId = builder.categoryId;
        brandName = builder.brandName;
        productId = builder.productId;
        itemId = builder.itemId;
        // Copies the builder's extras at build time, so putExtra calls made afterwards on the same
        // builder do not reach this record.
        extraFields.putAll(builder.extraFields);
    }

    public static final class Builder {
        private String eventAction;
        private String platform;
        private String categoryId;
        private String brandName;
        private String productId;
        private String itemId;
        private Map extraFields = new HashMap();

        public PlpRealTimePopularShopClick build() {
            return new PlpRealTimePopularShopClick(this);
        }

        public Builder setEventAction(String eventAction) {
            this.eventAction = eventAction;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * A repeated key replaces the earlier value, so the latest call wins.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }
    }
}
