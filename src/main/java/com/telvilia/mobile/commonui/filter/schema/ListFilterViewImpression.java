/*
 * Describes the exposed filter view impression log on the list page for the logger's SchemaModel.
 * Builder setters gather the values, build copies them into a new model, and getMandatory lays
 * them out as named entries after five fixed ones that mark a list-page impression. The flags
 * rocketLuxuryEnabled, samedayDeliveryEnabled, dawnDeliveryEnabled, isRluxEnable and hasCavenue
 * are Boolean objects, not strings. Each of them is therefore sent as true, false or null rather
 * than as text.
 */
package com.telvilia.mobile.commonui.filter.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListFilterViewImpression implements SchemaModel {
    public static ListFilterViewImpression.Builder newBuilder() {
        return new ListFilterViewImpression.Builder();
    }

    /**
     * Refilled with the same 26 keys on every getMandatory call, so repeated calls return this one
     * map with unchanged contents.
     */
    private final Map mandatoryParams = new HashMap();
    /**
     * Filled once from the builder at construction and returned as is by getExtra, so caller
     * changes to it persist on the model.
     */
    private final Map extraParams = new HashMap();
    private String query;
    private String domainType;
    private String filterType;
    private String categoryId;
    private String rocketDeliveryEnabled;
    private String rocketWowEnabled;
    private String rocketOverseaEnabled;
    private String cateId;
    private String filterGroup;
    private String filterValues;
    private String isFilterSelected;
    private String rocketMartEnabled;
    private String campaignId;
    private String searchId;
    /**
     * Boxed Boolean, so an unset flag stays null and is sent as null instead of defaulting to
     * false.
     */
    private Boolean rocketLuxuryEnabled;
    private Boolean samedayDeliveryEnabled;
    private Boolean dawnDeliveryEnabled;
    private Boolean isRluxEnable;
    private String selectedServiceShortcuts;
    private String filterTitles;
    private Boolean hasCavenue;

    /**
     * Private, so instances come only from Builder.build; values are copied here once, so later
     * changes to the builder leave this model as it is.
     */
    private ListFilterViewImpression(ListFilterViewImpression.Builder builder) {
        query = builder.query;
        domainType = builder.domainType;
        filterType = builder.filterType;
        categoryId = builder.categoryId;
        rocketDeliveryEnabled = builder.rocketDeliveryEnabled;
        rocketWowEnabled = builder.rocketWowEnabled;
        rocketOverseaEnabled = builder.rocketOverseaEnabled;
        cateId = builder.cateId;
        filterGroup = builder.filterGroup;
        filterValues = builder.filterValues;
        isFilterSelected = builder.isFilterSelected;
        rocketMartEnabled = builder.rocketMartEnabled;
        campaignId = builder.campaignId;
        searchId = builder.searchId;
        rocketLuxuryEnabled = builder.rocketLuxuryEnabled;
        samedayDeliveryEnabled = builder.samedayDeliveryEnabled;
        dawnDeliveryEnabled = builder.dawnDeliveryEnabled;
        isRluxEnable = builder.isRluxEnable;
        selectedServiceShortcuts = builder.selectedServiceShortcuts;
        filterTitles = builder.filterTitles;
        hasCavenue = builder.hasCavenue;
        // Copies the builder's extra entries, so the two maps are independent afterwards.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * The id and the version below are fixed strings, the same for every instance.
     */
    @Override
    public String getId() {
        return "150";
    }

    /**
     * Each call rewrites the five constants and the 21 field entries, so the result reflects only
     * the values set before build.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "list");
        mandatoryParams.put("eventName", "exposed_filter_view");
        mandatoryParams.put("q", query);
        mandatoryParams.put("domainType", domainType);
        mandatoryParams.put("filterType", filterType);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("rocketDeliveryEnabled", rocketDeliveryEnabled);
        mandatoryParams.put("rocketWowEnabled", rocketWowEnabled);
        mandatoryParams.put("rocketOverseaEnabled", rocketOverseaEnabled);
        // The key is cateID with an upper-case D, unlike the field cateId and the separate
        // categoryId entry above; the logger receives exactly these spellings.
        mandatoryParams.put("cateID", cateId);
        mandatoryParams.put("filterGroup", filterGroup);
        mandatoryParams.put("filterValues", filterValues);
        mandatoryParams.put("isFilterSelected", isFilterSelected);
        mandatoryParams.put("rocketMartEnabled", rocketMartEnabled);
        mandatoryParams.put("campaignId", campaignId);
        mandatoryParams.put("searchId", searchId);
        // Boolean entries go into the map as Boolean objects, so the logger sees true, false or
        // null for them.
        mandatoryParams.put("rocketLuxuryEnabled", rocketLuxuryEnabled);
        mandatoryParams.put("samedayDeliveryEnabled", samedayDeliveryEnabled);
        mandatoryParams.put("dawnDeliveryEnabled", dawnDeliveryEnabled);
        mandatoryParams.put("isRluxEnable", isRluxEnable);
        mandatoryParams.put("selectedServiceShortcuts", selectedServiceShortcuts);
        mandatoryParams.put("filterTitles", filterTitles);
        mandatoryParams.put("hasCavenue", hasCavenue);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "8";
    }

    /**
     * Chainable builder whose setters overwrite earlier values and return the same builder, so the
     * order of calls before build does not matter.
     */
    public static final class Builder {
        private String query;
        private String domainType;
        private String filterType;
        private String categoryId;
        private String rocketDeliveryEnabled;
        private String rocketWowEnabled;
        private String rocketOverseaEnabled;
        private String cateId;
        private String filterGroup;
        private String filterValues;
        private String isFilterSelected;
        private String rocketMartEnabled;
        private String campaignId;
        private String searchId;
        private Boolean rocketLuxuryEnabled;
        private Boolean samedayDeliveryEnabled;
        private Boolean dawnDeliveryEnabled;
        private Boolean isRluxEnable;
        private String selectedServiceShortcuts;
        private String filterTitles;
        private Boolean hasCavenue;
        /**
         * Copied into the model when build runs and not read by the model again.
         */
        private Map extraParams = new HashMap();

        public ListFilterViewImpression.Builder setFilterTitles(String filterTitles) {
            this.filterTitles = filterTitles;
            return this;
        }

        public ListFilterViewImpression.Builder setFilterType(String filterType) {
            this.filterType = filterType;
            return this;
        }

        /**
         * Boolean setters also take null, which leaves the flag unset and sent as null.
         */
        public ListFilterViewImpression.Builder setHasCavenue(Boolean hasCavenue) {
            this.hasCavenue = hasCavenue;
            return this;
        }

        public ListFilterViewImpression.Builder setIsRluxEnable(Boolean isRluxEnable) {
            this.isRluxEnable = isRluxEnable;
            return this;
        }

        public ListFilterViewImpression.Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public ListFilterViewImpression.Builder setRocketDeliveryEnabled(String rocketDeliveryEnabled) {
            this.rocketDeliveryEnabled = rocketDeliveryEnabled;
            return this;
        }

        public ListFilterViewImpression.Builder setRocketOverseaEnabled(String rocketOverseaEnabled) {
            this.rocketOverseaEnabled = rocketOverseaEnabled;
            return this;
        }

        public ListFilterViewImpression.Builder setRocketWowEnabled(String rocketWowEnabled) {
            this.rocketWowEnabled = rocketWowEnabled;
            return this;
        }

        public ListFilterViewImpression.Builder setSamedayDeliveryEnabled(Boolean samedayDeliveryEnabled) {
            this.samedayDeliveryEnabled = samedayDeliveryEnabled;
            return this;
        }

        public ListFilterViewImpression.Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public ListFilterViewImpression.Builder setSelectedServiceShortcuts(String selectedServiceShortcuts) {
            this.selectedServiceShortcuts = selectedServiceShortcuts;
            return this;
        }

        /**
         * Each call creates a new model from the current builder values, so models built earlier
         * are not affected by later setter calls.
         */
        public ListFilterViewImpression build() {
            return new ListFilterViewImpression(this);
        }

        public ListFilterViewImpression.Builder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public ListFilterViewImpression.Builder setDawnDeliveryEnabled(Boolean dawnDeliveryEnabled) {
            this.dawnDeliveryEnabled = dawnDeliveryEnabled;
            return this;
        }

        public ListFilterViewImpression.Builder setDomainType(String domainType) {
            this.domainType = domainType;
            return this;
        }
    }
}
