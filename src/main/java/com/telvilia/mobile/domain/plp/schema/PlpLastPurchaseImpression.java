/*
 * Describes the logging schema for a last-purchase impression on a category list. A Builder
 * collects the search, promotion, category and link code values, and build() copies them into a
 * new instance. getMandatory then writes five fixed descriptors plus those four values into the
 * mandatory map on each call. getExtra returns the extra map that was filled from the builder.
 */
package com.telvilia.mobile.domain.plp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpLastPurchaseImpression implements SchemaModel {
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();
    private String searchId;
    private String promotionId;
    private String categoryId;
    private String linkCode;

    /**
     * The constructor is private, so instances come only from Builder.build(). The builder's
     * extras are copied into this instance's own map with putAll, so entries added to the builder
     * afterwards do not reach an instance that was already built.
     */
    private PlpLastPurchaseImpression(Builder builder) {
        this.searchId = builder.searchId;
        this.promotionId = builder.promotionId;
        this.categoryId = builder.categoryId;
        this.linkCode = builder.linkCode;
        extra.putAll(builder.extras);
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String searchId;
        private String promotionId;
        private String categoryId;
        private String linkCode;
        private Map<String, Object> extras = new HashMap<>();

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setPromotionId(String promotionId) {
            this.promotionId = promotionId;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setLinkCode(String linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        public PlpLastPurchaseImpression build() {
            return new PlpLastPurchaseImpression(this);
        }
    }

    @Override
    public String getId() {
        return "3096";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The same map is returned on every call and its fixed keys are rewritten each time, so
     * repeated calls give the same fixed entries plus the current field values. Any field left
     * unset on the builder maps to null.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "list");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "categories");
        mandatory.put("eventName", "plp_last_purchase_impression");
        mandatory.put("searchId", this.searchId);
        mandatory.put("promotionId", this.promotionId);
        mandatory.put("categoryId", this.categoryId);
        mandatory.put("linkCode", this.linkCode);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }
}
