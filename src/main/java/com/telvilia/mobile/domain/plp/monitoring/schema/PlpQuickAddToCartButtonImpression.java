/*
 * Builds the impression record for a quick add-to-cart button on the product list page, carrying
 * four identifiers. Callers get a Builder from builder() or new Builder(), set values with chained
 * setters, and call build() to copy them into a new record. getMandatory combines those
 * identifiers with six constant log keys in a map the instance reuses on every call.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpQuickAddToCartButtonImpression implements SchemaModel {

    private String searchId;
    private String promotionId;
    private String categoryId;
    private String linkCode;

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    /**
     * Does the same as new Builder().
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private String searchId;
        private String promotionId;
        private String categoryId;
        private String linkCode;
        /**
         * The entries of this map are copied into the record's extra map at construction.
         */
        private Map extras = new HashMap<Object, Object>();

        public Builder() {
        }

        public Builder setSearchId(final String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setPromotionId(final String promotionId) {
            this.promotionId = promotionId;
            return this;
        }

        public Builder setCategoryId(final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setLinkCode(final String linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        /**
         * Each call returns a new record built from the builder's values at that moment.
         */
        public PlpQuickAddToCartButtonImpression build() {
            return new PlpQuickAddToCartButtonImpression(this);
        }
    }

    /**
     * Refills and returns the same instance map on each call; a field left unset becomes a key
     * mapped to null.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "list");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "categories");
        mandatory.put("eventName", "impression_plp_quick_add_tocart");
        mandatory.put("domainType", "PLP");

        mandatory.put("searchId", searchId);
        mandatory.put("promotionId", promotionId);
        mandatory.put("categoryId", categoryId);
        mandatory.put("linkCode", linkCode);

        return mandatory;
    }


    @Override
    public Map getExtra() {
        return extra;
    }

    /**
     * The id and version are constants, the same for every instance.
     */
    @Override
    public String getId() {
        return "2938";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the extras, so changes made to the builder after build() do not reach this
     * record.
     */
    private PlpQuickAddToCartButtonImpression(final Builder builder) {
        this.searchId = builder.searchId;
        this.promotionId = builder.promotionId;
        this.categoryId = builder.categoryId;
        this.linkCode = builder.linkCode;
        this.extra.putAll(builder.extras);

    }
}
