/*
 * Builds the log payload for the click_oos_save_to_cart event on list pages. A Builder collects
 * the page name, domain type and product, item and vendor item ids, and build hands them to the
 * private constructor. getMandatory returns them with fixed domain, category, type and event-name
 * values, under the schema id and version below. Extras are copied from the builder once, at
 * construction.
 */
package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListOosSaveToCartClick implements SchemaModel {

    /**
     * getMandatory refills and returns this one map on every call, so repeated calls hand out the
     * same object, not independent copies.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    private String pageName;
    private String domainType;
    private Long productId;
    private Long itemId;
    private Long vendorItemId;

    public static Builder builder() {
        return new Builder();
    }

    private ListOosSaveToCartClick(Builder builder) {
        this.pageName = builder.pageName;
        this.domainType = builder.domainType;
        this.productId = builder.productId;
        this.itemId = builder.itemId;
        this.vendorItemId = builder.vendorItemId;

        // putAll copies the entries, so a builder reused after build cannot change this instance's
        // extras.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_oos_save_to_cart");
        mandatoryParams.put("domainType", domainType);
        // Ids left unset on the builder are null Longs and are written as null values, so the key
        // is still present.
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);

        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        // Fixed schema identifier, different from the ids returned by the other schema classes in
        // this package.
        return "3100";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String pageName;
        private String domainType;
        private Long productId;
        private Long itemId;
        private Long vendorItemId;

        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Returns the builder so setters chain; the last value set for a field is the one build
         * uses.
         */
        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setDomainType(String domainType) {
            this.domainType = domainType;
            return this;
        }

        public Builder setProductId(Long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public ListOosSaveToCartClick build() {
            return new ListOosSaveToCartClick(this);
        }
    }
}
