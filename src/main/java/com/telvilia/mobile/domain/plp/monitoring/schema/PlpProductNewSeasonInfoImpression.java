/*
 * Impression schema with id 3647, version 1, for the new-season info shown on the PLP categories
 * page. The builder collects the search id, category id, link code, source type and new-season ids
 * as strings, and the private constructor copies them. getMandatory writes them together with the
 * fixed domain, page, event and domainType keys. Each setter returns the builder, so calls can be
 * chained in any order before build.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpProductNewSeasonInfoImpression implements SchemaModel {

    private final String id = "3647";
    private final String version = "1";
    /**
     * The same map object is returned by every getMandatory call, so callers that modify it change
     * this schema's mandatory fields.
     */
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();
    private String categoryId;
    private String linkCode;
    private String newSeasonVIds;
    private String searchId;
    private String sourceType;

    public static final class Builder {

        private String categoryId;
        private String linkCode;
        private String newSeasonVIds;
        private String searchId;
        private String sourceType;
        private Map extraFields = new HashMap();

        public PlpProductNewSeasonInfoImpression build() {
            return new PlpProductNewSeasonInfoImpression(this);
        }

        public Builder setCategoryId(String str) {
            categoryId = str;
            return this;
        }

        public Builder setLinkCode(String str) {
            linkCode = str;
            return this;
        }

        public Builder setSourceType(String str) {
            sourceType = str;
            return this;
        }

        public Builder setSearchId(String str) {
            searchId = str;
            return this;
        }

        public Builder setNewSeasonVIds(String str) {
            newSeasonVIds = str;
            return this;
        }
    }

    /**
     * Copies are taken at build time, so later builder changes do not reach this object.
     */
    private PlpProductNewSeasonInfoImpression(Builder builder) {
        this.searchId = builder.searchId;
        this.categoryId = builder.categoryId;
        this.linkCode = builder.linkCode;
        this.sourceType = builder.sourceType;
        this.newSeasonVIds = builder.newSeasonVIds;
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
     * Both domain "plp" and domainType "PLP" are written, differing only in case. Every call
     * rewrites all keys, so unset fields appear with null values.
     */
    public Map getMandatory() {
        mandatoryFields.put("domain", "plp");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "categories");
        mandatoryFields.put("eventName", "impression_plp_new_season_info");
        mandatoryFields.put("domainType", "PLP");
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("categoryId", categoryId);
        mandatoryFields.put("linkCode", linkCode);
        mandatoryFields.put("sourceType", sourceType);
        mandatoryFields.put("newSeasonVIds", newSeasonVIds);
        return mandatoryFields;
    }

    public String getVersion() {
        return version;
    }
}
