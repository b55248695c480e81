/*
 * Builds one analytics page-view record for a travel keyword input screen. A mutable Builder
 * collects the page name, view type, numeric link code and category id, the query, channel, search
 * and search-group ids, a q2c id and product type, plus free-form extras. build() passes the
 * builder to a private constructor that copies every value and the extras into the record.
 * getMandatory() fills a reused map with constant domain, category and type keys and then the
 * copied values, with the query stored under "q". getId() and getVersion() return fixed strings.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelKeywordInputPageView implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    /**
     * Unlike the other page-view records, the page name comes from the caller rather than being a
     * constant.
     */
    private String pageName;
    private String viewType;
    /**
     * linkCode and categoryId are boxed Longs, so unset values stay null instead of 0.
     */
    private Long linkCode;
    private Long categoryId;
    private String query;
    private String channel;
    private String searchId;
    private String searchGroupId;
    private String q2cId;
    private String productType;

    private TravelKeywordInputPageView(final Builder builder) {
        this.pageName = Builder.getPageName(builder);
        this.viewType = Builder.getViewType(builder);
        this.linkCode = Builder.getLinkCode(builder);
        this.categoryId = Builder.getCategoryId(builder);
        this.query = Builder.getQuery(builder);
        this.channel = Builder.getChannel(builder);
        this.searchId = Builder.getSearchId(builder);
        this.searchGroupId = Builder.getSearchGroupId(builder);
        this.q2cId = Builder.getQ2cId(builder);
        this.productType = Builder.getProductType(builder);

        // The extras are copied, so builder changes made after build() are not seen here.
        this.extra.putAll(Builder.getExtra(builder));
    }

    @Override
    public String getId() {
        // Fixed schema identifier, the same for every instance.
        return "1274";
    }

    @Override
    public String getVersion() {
        // Fixed schema version string.
        return "2";
    }

    @Override
    public Map getExtra() {
        // Returns the live map, not a copy.
        return this.extra;
    }

    @Override
    public Map getMandatory() {
        // Writes the same thirteen keys on every call into one reused map and returns it. Keys for
        // unset fields hold null.
        this.mandatory.put("domain", "travel");
        this.mandatory.put("logCategory", "view");
        this.mandatory.put("logType", "page");
        // May be null if setPageName was never called; nothing here supplies a default.
        this.mandatory.put("pageName", this.pageName);
        this.mandatory.put("viewType", this.viewType);
        this.mandatory.put("linkCode", this.linkCode);
        this.mandatory.put("categoryId", this.categoryId);
        // The query is written under the short key "q".
        this.mandatory.put("q", this.query);
        this.mandatory.put("channel", this.channel);
        this.mandatory.put("searchId", this.searchId);
        this.mandatory.put("searchGroupId", this.searchGroupId);
        this.mandatory.put("q2cId", this.q2cId);
        this.mandatory.put("productType", this.productType);
        return this.mandatory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable builder. Setters overwrite the field and return this for chaining.
     */
    public static final class Builder {
        private String pageName;
        private String viewType;
        private Long linkCode;
        private Long categoryId;
        private String query;
        private String channel;
        private String searchId;
        private String searchGroupId;
        private String q2cId;
        private String productType;

        private Map extra = new HashMap();

        public Builder() {

        }

        public Builder setPageName(final String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setViewType(final String viewType) {
            this.viewType = viewType;
            return this;
        }

        /**
         * Takes a boxed Long, so passing null clears an earlier value.
         */
        public Builder setLinkCode(final Long linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        public Builder setCategoryId(final Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setQuery(final String query) {
            this.query = query;
            return this;
        }

        public Builder setChannel(final String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSearchId(final String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setSearchGroupId(final String searchGroupId) {
            this.searchGroupId = searchGroupId;
            return this;
        }

        public Builder setQ2cId(final String q2cId) {
            this.q2cId = q2cId;
            return this;
        }

        public Builder setProductType(final String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * A repeated key replaces its earlier value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * Each call produces an independent record that holds its own copy of the extras.
         */
        public TravelKeywordInputPageView build() {
            return new TravelKeywordInputPageView(this);
        }

        /**
         * PageName getter
         *
         * @return value of PageName
         */
        static String getPageName(final Builder builder) {
            return builder.pageName;
        }

        /**
         * ViewType getter
         *
         * @return value of ViewType
         */
        static String getViewType(final Builder builder) {
            return builder.viewType;
        }

        /**
         * LinkCode getter
         *
         * @return value of LinkCode
         */
        static Long getLinkCode(final Builder builder) {
            return builder.linkCode;
        }

        /**
         * CategoryId getter
         *
         * @return value of CategoryId
         */
        static Long getCategoryId(final Builder builder) {
            return builder.categoryId;
        }

        /**
         * Query getter
         *
         * @return value of Query
         */
        static String getQuery(final Builder builder) {
            return builder.query;
        }

        /**
         * Channel getter
         *
         * @return value of Channel
         */
        static String getChannel(final Builder builder) {
            return builder.channel;
        }

        /**
         * SearchId getter
         *
         * @return value of SearchId
         */
        static String getSearchId(final Builder builder) {
            return builder.searchId;
        }

        /**
         * SearchGroupId getter
         *
         * @return value of SearchGroupId
         */
        static String getSearchGroupId(final Builder builder) {
            return builder.searchGroupId;
        }

        /**
         * Q2cId getter
         *
         * @return value of Q2cId
         */
        static String getQ2cId(final Builder builder) {
            return builder.q2cId;
        }

        /**
         * ProductType getter
         *
         * @return value of ProductType
         */
        static String getProductType(final Builder builder) {
            return builder.productType;
        }

        /**
         * Extra getter
         *
         * @return value of Extra
         */
        static Map getExtra(final Builder builder) {
            // Returns the builder's own map; the constructor makes the copy.
            return builder.extra;
        }
    }
}
