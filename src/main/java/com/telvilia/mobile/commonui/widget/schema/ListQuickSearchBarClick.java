package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * quick search bar 클릭
 */
public final class ListQuickSearchBarClick implements SchemaModel {
    /**
     * Refilled and returned on every getMandatory call. Stale keys added by callers survive
     * because the map is never cleared.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    private String categoryType;
    private String campaignId;
    private String sectionName;
    private String categoryId;


    /**
     * Instantiates a new List quick search bar click.
     *
     * @param builder the builder
     */
    private ListQuickSearchBarClick(Builder builder) {
        categoryType = Builder.getCategoryType(builder);
        campaignId = Builder.getCampaignId(builder);
        sectionName = Builder.getSectionName(builder);
        categoryId = Builder.getCategoryId(builder);
        // Copies the builder's extras; changes to the builder after build() do not reach this
        // event.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    @Override
    public String getVersion() {
        return "4";
    }

    @Override
    public String getId() {
        return "2976";
    }

    @Override
    public Map getMandatory() {
        // domain is plp while pageName is categories; both are constants. The four builder values
        // follow and are stored as null when unset.
        mandatoryParams.put("domain", "plp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "categories");
        mandatoryParams.put("eventName", "click_quick_search_bar");
        mandatoryParams.put("categoryType", categoryType);
        mandatoryParams.put("campaignId", campaignId);
        mandatoryParams.put("sectionName", sectionName);
        mandatoryParams.put("categoryId", categoryId);

        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * Creates a new builder.
     *
     * @return the List quick search bar click builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The type Builder.
     */
    public static final class Builder {
        private String categoryType;
        private String campaignId;
        private String sectionName;
        private String categoryId;
        /**
         * Each build() copies this map, so one builder can produce several independent events.
         */
        private Map extraParams = new HashMap();

        /**
         * Instantiates a new Builder.
         */
        public Builder() {
        }

        private static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        private static String getCategoryType(Builder builder) {
            return builder.categoryType;
        }

        private static String getCampaignId(Builder builder) {
            return builder.campaignId;
        }

        private static String getSectionName(Builder builder) {
            return builder.sectionName;
        }

        private static String getCategoryId(Builder builder) {
            return builder.categoryId;
        }

        /**
         * Build list quick search bar click.
         *
         * @return the list quick search bar click
         */
        public ListQuickSearchBarClick build() {
            return new ListQuickSearchBarClick(this);
        }

        /**
         * Sets campaign id.
         *
         * @param campaignId the campaign id
         * @return the list quick search bar click builder
         */
        public Builder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        /**
         * Sets category id.
         *
         * @param categoryId the category id
         * @return the list quick search bar click builder
         */
        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * Sets category type.
         *
         * @param categoryType the category type
         * @return the list quick search bar click builder
         */
        public Builder setCategoryType(String categoryType) {
            this.categoryType = categoryType;
            return this;
        }

        /**
         * Sets section name.
         *
         * @param sectionName quick search bar unit 이름
         * @return the list quick search bar click builder
         */
        public Builder setSectionName(String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

    }
}
