/*
 * Records a home page impression for the SchemaModel logger, carrying item, product, paging,
 * search and ranking details. A Builder collects the values, build() copies them into a new
 * instance, and getMandatory puts the fixed identifiers and each copied field into one map that it
 * returns. getExtra returns the extras copied from the builder.
 */
package com.telvilia.mobile.domain.home.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class HomeImpression implements SchemaModel {

    private final Map mandatoryFields;
    private final Map extraFields;

    private String itemIds;
    private String requestCategoryId;
    private String pageNumber;
    private String productIds;
    private String contentType;
    private String productTypes;
    private String extraContents;
    private String searchId;
    private Long totalCount;
    private String filterType;
    private String sectionId;
    private String query;
    /**
     * totalCount and rank are Long objects rather than long primitives, so an unset value is
     * stored in the map as null instead of 0.
     */
    private Long rank;

    /**
     * Every field is copied one by one from the builder. Because of this, a builder can be reused
     * or changed after build() without affecting instances already built.
     */
    private HomeImpression(final Builder builder) {
        super();
        mandatoryFields = new HashMap();
        extraFields = new HashMap();
        itemIds = builder.itemIds;
        requestCategoryId = builder.requestCategoryId;
        pageNumber = builder.pageNumber;
        productIds = builder.productIds;
        contentType = builder.contentType;
        productTypes = builder.productTypes;
        extraContents = builder.extraContents;
        searchId = builder.searchId;
        totalCount = builder.totalCount;
        filterType = builder.filterType;
        sectionId = builder.sectionId;
        query = builder.query;
        rank = builder.rank;
        extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "93";
    }

    @Override
    public Map getMandatory() {
        // The fixed entries come first, followed by the thirteen copied fields. All of them go
        // into the same map, and that live map is returned, so each call rewrites the same keys
        // rather than adding new ones.
        mandatoryFields.put("domain", "home");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "home");
        mandatoryFields.put("eventName", "impression_home");
        mandatoryFields.put("itemIds", itemIds);
        mandatoryFields.put("requestCategoryId", requestCategoryId);
        mandatoryFields.put("pageNumber", pageNumber);
        mandatoryFields.put("productIds", productIds);
        mandatoryFields.put("contentType", contentType);
        mandatoryFields.put("productTypes", productTypes);
        mandatoryFields.put("extraContents", extraContents);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("totalCount", totalCount);
        mandatoryFields.put("filterType", filterType);
        mandatoryFields.put("sectionId", sectionId);
        // The query field is written under the key "q", not "query", so anything reading this map
        // must look for "q".
        mandatoryFields.put("q", query);
        mandatoryFields.put("rank", rank);
        return mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String itemIds;
        private String requestCategoryId;
        private String pageNumber;
        private String productIds;
        private String contentType;
        private String productTypes;
        private String extraContents;
        private String searchId;
        private Long totalCount;
        private String filterType;
        private String sectionId;
        private String query;
        private Long rank;
        private Map extraFields;

        /**
         * A fresh builder has every field null and an empty extras map.
         */
        public Builder() {
            super();
            extraFields = new HashMap();
        }

        /**
         * Each build() creates a separate HomeImpression from the builder's current values. For
         * example, after setRank(3L) two calls produce two instances that both report rank 3.
         */
        public HomeImpression build() {
            return new HomeImpression(Builder.this);
        }

        public Builder setContentType(final String val) {
            contentType = val;
            return Builder.this;
        }

        public Builder setExtraContents(final String val) {
            extraContents = val;
            return Builder.this;
        }

        public Builder setItemIds(final String val) {
            itemIds = val;
            return Builder.this;
        }

        public Builder setPageNumber(final String val) {
            pageNumber = val;
            return Builder.this;
        }

        public Builder setProductIds(final String val) {
            productIds = val;
            return Builder.this;
        }

        public Builder setProductTypes(final String val) {
            productTypes = val;
            return Builder.this;
        }

        /**
         * The value is stored unchanged: no range is checked, and null clears any earlier value.
         */
        public Builder setRank(final Long val) {
            rank = val;
            return Builder.this;
        }

        public Builder setRequestCategoryId(final String val) {
            requestCategoryId = val;
            return Builder.this;
        }

        public Builder setSearchId(final String val) {
            searchId = val;
            return Builder.this;
        }

        public Builder setTotalCount(final Long val) {
            totalCount = val;
            return Builder.this;
        }
    }
}
