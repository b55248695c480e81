/*
 * Builds the log payload for the imp_oos_restock impression event on list pages. A Builder
 * collects the page name and domain type plus search, promotion, category, link-code and query
 * context, and build passes them to the private constructor. getMandatory returns them alongside
 * fixed domain, category, type and event-name values, under the schema id and version below.
 * Unlike the click schemas, it carries no product or item ids. Extras are copied from the builder
 * once.
 */
package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListOosRestockImpression implements SchemaModel {

    /**
     * Reused across calls: each getMandatory call writes into this same map and returns it, so
     * every caller sees one shared instance.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    private String pageName;
    private String domainType;
    private String searchId;
    private String promotionId;
    private String categoryId;
    private String linkCode;
    private String query;

    public static Builder builder() {
        return new Builder();
    }

    private ListOosRestockImpression(Builder builder) {
        this.pageName = builder.pageName;
        this.domainType = builder.domainType;
        this.searchId = builder.searchId;
        this.promotionId = builder.promotionId;
        this.categoryId = builder.categoryId;
        this.linkCode = builder.linkCode;
        this.query = builder.query;

        // Copies the builder's extras at construction, so later changes to the builder do not
        // reach this instance.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        // Any context not set on the builder goes in as a null value under its key, not as a
        // missing key.
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "imp_oos_restock");
        mandatoryParams.put("domainType", domainType);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("promotionId", promotionId);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("linkCode", linkCode);
        // The query is emitted under the short key q, not query, so anything reading the payload
        // must look for q.
        mandatoryParams.put("q", query);

        return mandatoryParams;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        // Constant schema identifier, distinct from those of the sibling schema classes.
        return "3101";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String pageName;
        private String domainType;
        private String searchId;
        private String promotionId;
        private String categoryId;
        private String linkCode;
        private String query;

        private Map<String, Object> extraParams = new HashMap<>();

        /**
         * Each setter returns the builder for chaining; a repeated call for the same field
         * overwrites the earlier value.
         */
        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setDomainType(String domainType) {
            this.domainType = domainType;
            return this;
        }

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

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public ListOosRestockImpression build() {
            return new ListOosRestockImpression(this);
        }
    }
}
