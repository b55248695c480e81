/*
 * Describes a version-5 impression log record listing the items shown on a dynamic product list
 * page within a category. The Builder holds seventeen values, build copies them into the record,
 * and getMandatory writes them into one map together with fixed domain, page and event-group
 * labels. Some values go out under keys that differ from their field names, so the map keys, not
 * the field names, are what the record contains.
 */
package com.telvilia.mobile.common.logger.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpFunnelItemsImpression implements SchemaModel {

    private String eventName;

    private String productIds;

    private String itemIds;

    private String vendorItemIds;

    private String pageType;

    private String categoryType;

    /**
     * Boxed Long: an unset id stays null and goes into the map as a null value, not zero.
     */
    private Long categoryId;

    private String categoryName;

    private String items;

    private String discountBadgeItems;

    /**
     * Boxed Boolean: when unset it is null rather than false, and it is written under the key
     * isRocketInstall.
     */
    private Boolean rocketInstall;

    private String searchId;

    private String query;

    private String sourceType;

    /**
     * Separate from categoryId: this String is written under the key cateID, while the Long
     * categoryId goes under categoryId, so both can appear in one record.
     */
    private String cateId;

    private String filterKeys;

    private String premiumCategory;

    /**
     * Reused across calls; getMandatory puts all twenty-two keys each time and returns this same
     * instance.
     */
    private final Map mandatoryFields = new HashMap();

    private final Map extraFields = new HashMap();

    public Map getExtra() {
        return extraFields;
    }

    public String getId() {
        return "159";
    }

    public Map getMandatory() {
        mandatoryFields.put("domain", "plp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "dynamic_plp");
        // Unlike the fixed labels around it, the event name comes from the builder, so it varies
        // per record and is null if never set.
        mandatoryFields.put("eventName", eventName);
        mandatoryFields.put("productIds", productIds);
        mandatoryFields.put("itemIds", itemIds);
        mandatoryFields.put("vendorItemIds", vendorItemIds );
        mandatoryFields.put("eventGroup", "category");
        mandatoryFields.put("pageType", pageType);
        mandatoryFields.put("categoryType", categoryType);
        mandatoryFields.put("categoryId", categoryId);
        mandatoryFields.put("categoryName", categoryName);
        mandatoryFields.put("items", items);
        mandatoryFields.put("discountBadgeItems", discountBadgeItems);
        mandatoryFields.put("isRocketInstall", rocketInstall);
        mandatoryFields.put("searchId", searchId);
        // The query field is written under the short key q, not query.
        mandatoryFields.put("q", query);
        mandatoryFields.put("sourceType", sourceType);
        mandatoryFields.put("cateID", cateId);
        mandatoryFields.put("filterKeys", filterKeys);
        mandatoryFields.put("premiumCategory", premiumCategory);

        return mandatoryFields;
    }

    public String getVersion() {
        return "5";
    }

    /**
     * Copies each builder value and the extras once, so later changes to the builder leave this
     * record unchanged.
     */
    private PlpFunnelItemsImpression(Builder builder) {
        eventName = builder.eventName;
        productIds = builder.productIds;
        itemIds = builder.itemIds;
        vendorItemIds = builder.vendorItemIds;
        pageType = builder.pageType;
        categoryType = builder.categoryType;
        categoryId = builder.categoryId;
        categoryName = builder.categoryName;
        items = builder.items;
        discountBadgeItems = builder.discountBadgeItems;
        rocketInstall = builder.rocketInstall;
        searchId = builder.searchId;
        query = builder.query;
        sourceType = builder.sourceType;
        cateId = builder.cateId;
        filterKeys = builder.filterKeys;
        premiumCategory = builder.premiumCategory;
        extraFields.putAll(builder.extraFields);
    }

    /**
     * No static factory exists for this builder, so callers create it through its implicit public
     * constructor; each setter returns the builder for chaining.
     */
    public static final class Builder {
        private String eventName;
        private String productIds;
        private String itemIds;
        private String vendorItemIds;
        private String pageType;
        private String categoryType;
        private Long categoryId;
        private String categoryName;
        private String items;
        private String discountBadgeItems;
        private Boolean rocketInstall;
        private String searchId;
        private String query;
        private String sourceType;
        private String cateId;
        private String filterKeys;
        private String premiumCategory;
        
        private Map extraFields = new HashMap();

        public PlpFunnelItemsImpression build() {
            return new PlpFunnelItemsImpression(this);
        }
        
        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }
        
        public Builder setProductIds(String productIds) {
            this.productIds = productIds;
            return this;
        }
        
        public Builder setItemIds(String itemIds) {
            this.itemIds = itemIds;
            return this;
        }
        
        public Builder setVendorItemIds(String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }
        
        public Builder setItems(String items) {
            this.items = items;
            return this;
        }
        
        public Builder setDiscountBadgeItems(String discountBadgeItems) {
            this.discountBadgeItems = discountBadgeItems;
            return this;
        }
        
        /**
         * Takes a boxed Boolean, so passing null clears a flag set earlier.
         */
        public Builder setRocketInstall(Boolean rocketInstall) {
            this.rocketInstall = rocketInstall;
            return this;
        }
        
        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }
        
        public Builder setPremiumCategory(String premiumCategory) {
            this.premiumCategory = premiumCategory;
            return this;
        }
    }
}
