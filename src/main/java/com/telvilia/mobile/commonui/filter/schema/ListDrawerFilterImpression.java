/*
 * Describes one log event for the sliding filter drawer on the list page, in the shape the
 * logger's SchemaModel expects. Values are gathered on the chainable Builder, copied into the
 * model by build, and read back through getMandatory, getExtra, getId and getVersion. getMandatory
 * fills a map with five fixed entries that mark a list-page impression, plus one entry per builder
 * field. A field that was never set is sent as a null value under its key. Once built, the model
 * keeps no link to its builder.
 */
package com.telvilia.mobile.commonui.filter.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListDrawerFilterImpression implements SchemaModel {
    /**
     * Starts a fresh Builder with every field null and no extras, and each call returns a separate
     * builder.
     */
    public static ListDrawerFilterImpression.Builder newBuilder() {
        return new ListDrawerFilterImpression.Builder();
    }

    /**
     * Created once per model and refilled on each getMandatory call with the same keys, so
     * repeated calls return this same map with the same contents, plus any keys a caller has added
     * to it.
     */
    private final Map mandatoryParams = new HashMap();
    /**
     * Holds the builder's extras as they were at construction and is handed out as is by getExtra,
     * so changes a caller makes to the returned map stay on the model.
     */
    private final Map extraParams = new HashMap();
    private String query;
    private String domainType;
    private String searchId;
    private String eventReferrer;
    private String service;
    private String brandName;
    private String campaignId;
    private String selectedValue;
    private String sectionName;
    private String filterTypes;
    private String attributeIds;
    private String categoryIds;
    private String brandIds;
    private String discountType;
    private String discountRate;
    private String jikguCountry;
    private String offerConditions;
    private String priceRangeGroup;
    private String ratingGroup;
    private String sortTypes;
    private String warrantyServiceAvailable;
    private String fashionTopBrandIds;

    /**
     * Private, so models are made only through Builder.build; each value is copied once here, so
     * later setter calls on the same builder do not change a model already built.
     */
    private ListDrawerFilterImpression(ListDrawerFilterImpression.Builder builder) {
        query = builder.query;
        domainType = builder.domainType;
        searchId = builder.searchId;
        eventReferrer = builder.eventReferrer;
        service = builder.service;
        brandName = builder.brandName;
        campaignId = builder.campaignId;
        selectedValue = builder.selectedValue;
        sectionName = builder.sectionName;
        filterTypes = builder.filterTypes;
        attributeIds = builder.attributeIds;
        categoryIds = builder.categoryIds;
        brandIds = builder.brandIds;
        discountType = builder.discountType;
        discountRate = builder.discountRate;
        jikguCountry = builder.jikguCountry;
        offerConditions = builder.offerConditions;
        priceRangeGroup = builder.priceRangeGroup;
        ratingGroup = builder.ratingGroup;
        sortTypes = builder.sortTypes;
        warrantyServiceAvailable = builder.warrantyServiceAvailable;
        fashionTopBrandIds = builder.fashionTopBrandIds;
        // putAll copies the entries, so afterwards the model's extras and the builder's map are
        // separate maps, although the values themselves are shared.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * The schema id and the version are fixed strings, returned unchanged on every call for every
     * instance.
     */
    @Override
    public String getId() {
        return "78";
    }

    /**
     * Writes 27 entries on each call: the five constants first, then each of the 22 builder fields
     * under its key.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "list");
        mandatoryParams.put("eventName", "sliding_filter");
        // The query is sent under the short key q, not under its field name.
        mandatoryParams.put("q", query);
        mandatoryParams.put("domainType", domainType);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("eventReferrer", eventReferrer);
        mandatoryParams.put("service", service);
        mandatoryParams.put("brandName", brandName);
        mandatoryParams.put("campaignId", campaignId);
        mandatoryParams.put("selectedValue", selectedValue);
        mandatoryParams.put("sectionName", sectionName);
        mandatoryParams.put("filterTypes", filterTypes);
        mandatoryParams.put("attributeIds", attributeIds);
        mandatoryParams.put("categoryIds", categoryIds);
        mandatoryParams.put("brandIds", brandIds);
        mandatoryParams.put("discountType", discountType);
        mandatoryParams.put("discountRate", discountRate);
        mandatoryParams.put("jikguCountry", jikguCountry);
        mandatoryParams.put("offerConditions", offerConditions);
        mandatoryParams.put("priceRangeGroup", priceRangeGroup);
        mandatoryParams.put("ratingGroup", ratingGroup);
        mandatoryParams.put("sortTypes", sortTypes);
        mandatoryParams.put("warrantyServiceAvailable", warrantyServiceAvailable);
        mandatoryParams.put("fashionTopBrandIds", fashionTopBrandIds);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "9";
    }

    /**
     * Chainable builder in which every setter stores its value, overwrites any earlier one and
     * returns the same builder, so calls can come in any order before build.
     */
    public static final class Builder {
        private String query;
        private String domainType;
        private String searchId;
        private String eventReferrer;
        private String service;
        private String brandName;
        private String campaignId;
        private String selectedValue;
        private String sectionName;
        private String filterTypes;
        private String attributeIds;
        private String categoryIds;
        private String brandIds;
        private String discountType;
        private String discountRate;
        private String jikguCountry;
        private String offerConditions;
        private String priceRangeGroup;
        private String ratingGroup;
        private String sortTypes;
        private String warrantyServiceAvailable;
        private String fashionTopBrandIds;
        /**
         * Copied into the model by build, and the model does not read it again afterwards.
         */
        private Map extraParams = new HashMap();

        /**
         * Setters accept null, which is then sent as a null value for that key; no setter checks
         * or trims its input.
         */
        public ListDrawerFilterImpression.Builder setBrandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public ListDrawerFilterImpression.Builder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public ListDrawerFilterImpression.Builder setCategoryIds(String categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public ListDrawerFilterImpression.Builder setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
            return this;
        }

        public ListDrawerFilterImpression.Builder setDiscountType(String discountType) {
            this.discountType = discountType;
            return this;
        }

        public ListDrawerFilterImpression.Builder setDomainType(String domainType) {
            this.domainType = domainType;
            return this;
        }

        public ListDrawerFilterImpression.Builder setEventReferrer(String eventReferrer) {
            this.eventReferrer = eventReferrer;
            return this;
        }

        public ListDrawerFilterImpression.Builder setFashionTopBrandIds(String fashionTopBrandIds) {
            this.fashionTopBrandIds = fashionTopBrandIds;
            return this;
        }

        public ListDrawerFilterImpression.Builder setJikguCountry(String jikguCountry) {
            this.jikguCountry = jikguCountry;
            return this;
        }

        public ListDrawerFilterImpression.Builder setOfferConditions(String offerConditions) {
            this.offerConditions = offerConditions;
            return this;
        }

        public ListDrawerFilterImpression.Builder setPriceRangeGroup(String priceRangeGroup) {
            this.priceRangeGroup = priceRangeGroup;
            return this;
        }

        public ListDrawerFilterImpression.Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public ListDrawerFilterImpression.Builder setRatingGroup(String ratingGroup) {
            this.ratingGroup = ratingGroup;
            return this;
        }

        public ListDrawerFilterImpression.Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public ListDrawerFilterImpression.Builder setSectionName(String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

        public ListDrawerFilterImpression.Builder setSelectedValue(String selectedValue) {
            this.selectedValue = selectedValue;
            return this;
        }

        public ListDrawerFilterImpression.Builder setService(String service) {
            this.service = service;
            return this;
        }

        public ListDrawerFilterImpression.Builder setSortTypes(String sortTypes) {
            this.sortTypes = sortTypes;
            return this;
        }

        public ListDrawerFilterImpression.Builder setWarrantyServiceAvailable(String warrantyServiceAvailable) {
            this.warrantyServiceAvailable = warrantyServiceAvailable;
            return this;
        }

        /**
         * Each call makes a new model from the builder's current values, so one builder can
         * produce several models that differ only in what was set between the calls.
         */
        public ListDrawerFilterImpression build() {
            return new ListDrawerFilterImpression(this);
        }

        public ListDrawerFilterImpression.Builder setAttributeIds(String attributeIds) {
            this.attributeIds = attributeIds;
            return this;
        }

        public ListDrawerFilterImpression.Builder setBrandIds(String brandIds) {
            this.brandIds = brandIds;
            return this;
        }
    }
}
