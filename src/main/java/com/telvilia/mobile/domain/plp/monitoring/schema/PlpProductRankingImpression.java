/*
 * Defines the impression log record for a product list ranking event. A caller fills a Builder
 * with chained setters, and build() copies every field into a new instance through the private
 * constructor. The logger then reads the record through the SchemaModel methods. getMandatory
 * merges six constant keys with the eighteen per-event fields into one map, and getExtra returns a
 * separate map seeded from the builder's extras. getId and getVersion return fixed strings that do
 * not depend on any field.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpProductRankingImpression implements SchemaModel {

    /**
     * Each field is copied once from the Builder and never reassigned in this class; any value
     * left unset stays null and reaches the log map as a null value.
     */
    private String searchId;
    private String promotionId;
    private String categoryId;
    private String linkCode;
    private String campaignId;
    private String sourceType;
    private String title;
    private String includeExpiryDiscount;
    private String expiryDiscountTitlePercent;
    private String sectionName;
    private String vendorItemIds;
    private String subSourceType;
    private String freebieVendorItemIds;
    private String itemIds;
    private Boolean isRlux;
    private Boolean isFarfetch;
    private String premiumCategory;
    private String freebieTotalCount;

    /**
     * Both maps belong to the instance: mandatory is refilled on every getMandatory call, while
     * extra is filled once in the constructor.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    /**
     * A mutable staging object; the unchecked suppression covers its raw extras map. No static
     * factory is declared in this class, so callers write new Builder() and chain setters, each of
     * which returns the same builder.
     */
    @SuppressWarnings("unchecked")
    public static final class Builder {
        private String searchId;
        private String promotionId;
        private String categoryId;
        private String linkCode;
        private String campaignId;
        private String sourceType;
        private String title;
        private String includeExpiryDiscount;
        private String expiryDiscountTitlePercent;
        private String sectionName;
        private String vendorItemIds;
        private String subSourceType;
        private String freebieVendorItemIds;
        private String itemIds;
        private Boolean isRlux;
        private Boolean isFarfetch;
        private String premiumCategory;
        private String freebieTotalCount;
        /**
         * The entries of this map are copied into the record's extra map when the record is built.
         */
        private Map extras = new HashMap<Object, Object>();

        public Builder() {
        }

        /**
         * Every setter stores its argument and returns this, so calling the same setter twice
         * keeps only the later value.
         */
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

        public Builder setCampaignId(final String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public Builder setSourceType(final String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setSectionName(final String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

        public Builder setVendorItemIds(final String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }

        public Builder setFreebieVendorItemIds(final String freebieVendorItemIds) {
            this.freebieVendorItemIds = freebieVendorItemIds;
            return this;
        }

        public Builder setItemIds(final String itemIds) {
            this.itemIds = itemIds;
            return this;
        }

        /**
         * Boxed Booleans let an unset flag stay null in the emitted map instead of turning into
         * false.
         */
        public Builder setIsRlux(final Boolean isRlux) {
            this.isRlux = isRlux;
            return this;
        }

        public Builder setIsFarfetch(final Boolean isFarfetch) {
            this.isFarfetch = isFarfetch;
            return this;
        }


        public Builder setPremiumCategory(final String premiumCategory) {
            this.premiumCategory = premiumCategory;
            return this;
        }

        public Builder setFreebieTotalCount(final String freebieTotalCount) {
            this.freebieTotalCount = freebieTotalCount;
            return this;
        }

        /**
         * Each call creates a new record from the builder's current values, so one builder can
         * produce several records, and setter calls made afterwards do not change records already
         * built.
         */
        public PlpProductRankingImpression build() {
            return new PlpProductRankingImpression(this);
        }
    }

    /**
     * Writes into the same instance map on every call and returns it, so repeated calls overwrite
     * the same keys instead of adding entries. A caller that changes the returned map also changes
     * this record's map. The first six entries are constants shared by every record of this type.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "list");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "categories");
        mandatory.put("eventName", "impression_plp_ranking");
        mandatory.put("domainType", "PLP");

        // HashMap accepts null values, so an unset field appears as its key mapped to null rather
        // than being left out.
        mandatory.put("searchId", searchId);
        mandatory.put("promotionId", promotionId);
        mandatory.put("categoryId", categoryId);
        mandatory.put("linkCode", linkCode);
        mandatory.put("campaignId", campaignId);
        mandatory.put("sourceType", sourceType);
        mandatory.put("title", title);

        mandatory.put("includeExpiryDiscount", includeExpiryDiscount);
        mandatory.put("expiryDiscountTitlePercent", expiryDiscountTitlePercent);
        mandatory.put("sectionName", sectionName);
        mandatory.put("vendorItemIds", vendorItemIds);
        mandatory.put("subSourceType", subSourceType);

        mandatory.put("freebieVendorItemIds", freebieVendorItemIds);
        mandatory.put("itemIds", itemIds);
        mandatory.put("isRlux", isRlux);
        mandatory.put("isFarfetch", isFarfetch);

        mandatory.put("premiumCategory", premiumCategory);
        mandatory.put("freebieTotalCount", freebieTotalCount);
        return mandatory;
    }


    /**
     * Returns the live map rather than a copy.
     */
    @Override
    public Map getExtra() {
        return extra;
    }

    /**
     * The id and version strings are fixed for the class, so every instance reports the same pair
     * whatever its field values are.
     */
    @Override
    public String getId() {
        return "320";
    }

    @Override
    public String getVersion() {
        return "7";
    }

    /**
     * Being private, this constructor is reachable only through Builder.build(). putAll copies the
     * extras entries into the record's own map, so puts made later on the builder's map do not
     * reach the record.
     */
    private PlpProductRankingImpression(final Builder builder) {
        this.searchId = builder.searchId;
        this.promotionId = builder.promotionId;
        this.categoryId = builder.categoryId;
        this.linkCode = builder.linkCode;
        this.campaignId = builder.campaignId;
        this.sourceType = builder.sourceType;
        this.title = builder.title;
        this.includeExpiryDiscount = builder.includeExpiryDiscount;
        this.expiryDiscountTitlePercent = builder.expiryDiscountTitlePercent;
        this.sectionName = builder.sectionName;
        this.vendorItemIds = builder.vendorItemIds;
        this.subSourceType = builder.subSourceType;
        this.freebieVendorItemIds = builder.freebieVendorItemIds;
        this.itemIds = builder.itemIds;
        this.isRlux = builder.isRlux;
        this.isFarfetch = builder.isFarfetch;
        this.premiumCategory = builder.premiumCategory;
        this.freebieTotalCount = builder.freebieTotalCount;
        this.extra.putAll(builder.extras);

    }
}
