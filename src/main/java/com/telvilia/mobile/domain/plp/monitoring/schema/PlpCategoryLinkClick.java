/*
 * Click-event schema with id 55, version 2, for a category link on the PLP categories page. The
 * builder sets the campaign, category and link code, and the constructor copies the builder
 * fields. getMandatory writes the fixed domain, page and event keys together with all four string
 * fields, filterGroup included, into one map.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpCategoryLinkClick implements SchemaModel {

    private final String id = "55";
    private final String version = "2";
    /**
     * Shared by all getMandatory calls on this instance; the returned map is this same object.
     */
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();
    private String campaignId;
    private String categoryId;
    private String filterGroup;
    private String linkCode;

    public static final class Builder {

        private String campaignId;
        private String categoryId;
        private String filterGroup;
        private String linkCode;
        private Map extraFields = new HashMap();

        public PlpCategoryLinkClick build() {
            return new PlpCategoryLinkClick(this);
        }

        public Builder setCampaignId(String str) {
            campaignId = str;
            return this;
        }

        public Builder setCategoryId(String str) {
            categoryId = str;
            return this;
        }

        public Builder setLinkCode(String str) {
            linkCode = str;
            return this;
        }
    }

    /**
     * Copies builder values at build time, so the same builder can build again after further
     * setter calls without changing objects already built.
     */
    private PlpCategoryLinkClick(Builder builder) {
        this.categoryId = builder.categoryId;
        this.linkCode = builder.linkCode;
        this.filterGroup = builder.filterGroup;
        this.campaignId = builder.campaignId;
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
     * Puts a value for every key on each call, so a field left unset is still present, with a null
     * value.
     */
    public Map getMandatory() {
        mandatoryFields.put("domain", "plp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "categories");
        mandatoryFields.put("eventName", "click_category_link");
        mandatoryFields.put("categoryId", categoryId);
        mandatoryFields.put("linkCode", linkCode);
        mandatoryFields.put("eventGroup", "category");
        mandatoryFields.put("filterGroup", filterGroup);
        mandatoryFields.put("campaignId", campaignId);
        return mandatoryFields;
    }

    public String getVersion() {
        return version;
    }
}
