/*
 * Builds the page-view record with schema id "1223" and version "2". Unlike the click and
 * impression records, the page name comes from the caller, and there is no eventName key. Builder
 * gathers eleven values plus extras, and build() copies them into an immutable instance.
 * getMandatory publishes those values with three constant keys, and getExtra returns the copied
 * extras.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TlpPageView implements SchemaModel {
    /**
     * Reused by each getMandatory call, which rewrites the same fourteen keys. Missing values are
     * kept as null entries because a HashMap allows them.
     */
    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    /**
     * Set only through the builder. If setPageName is never called, "pageName" is published as
     * null.
     */
    private String pageName;

    private String viewType;

    private Long linkCode;

    private Long categoryId;

    private String query;

    private String channel;

    private String filterKey;

    private String searchId;

    private String searchGroupId;

    private String productType;

    private String q2cId;


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1223";
    }

    /**
     * Returns the same map instance on every call, so caller edits to it persist except for the
     * fourteen keys reset here.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("viewType", viewType);
        mandatoryParams.put("linkCode", linkCode);
        mandatoryParams.put("categoryId", categoryId);
        // Stored under "q", not "query", matching the tlp click record.
        mandatoryParams.put("q", query);
        mandatoryParams.put("channel", channel);
        mandatoryParams.put("filterKey", filterKey);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("searchGroupId", searchGroupId);
        mandatoryParams.put("productType", productType);
        mandatoryParams.put("q2cId", q2cId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Copies fields one by one and extras with putAll. The instance does not change when the
     * builder is changed or reused afterwards.
     */
    private TlpPageView(Builder builder) {
        pageName = builder.pageName;
        viewType = builder.viewType;
        linkCode = builder.linkCode;
        categoryId = builder.categoryId;
        query = builder.query;
        channel = builder.channel;
        filterKey = builder.filterKey;
        searchId = builder.searchId;
        searchGroupId = builder.searchGroupId;
        productType = builder.productType;
        q2cId = builder.q2cId;
        extraParams.putAll(builder.extraParams);
    }

    /**
     * The builder performs no checks. Any subset of the eleven setters may be called, in any
     * order, and a repeated call keeps its last value.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();
        private String pageName;
        private String viewType;
        private Long linkCode;
        private Long categoryId;
        private String query;
        private String channel;
        private String filterKey;
        private String searchId;
        private String searchGroupId;
        private String productType;
        private String q2cId;

        public TlpPageView build() {
            return new TlpPageView(this);
        }

        /**
         * A duplicate key overwrites the previous extra.
         */
        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }


        public Builder setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setFilterKey(String filterKey) {
            this.filterKey = filterKey;
            return this;
        }

        public Builder setLinkCode(Long linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setQ2cId(String q2cId) {
            this.q2cId = q2cId;
            return this;
        }

        public Builder setSearchGroupId(String searchGroupId) {
            this.searchGroupId = searchGroupId;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setViewType(String viewType) {
            this.viewType = viewType;
            return this;
        }
    }
}
