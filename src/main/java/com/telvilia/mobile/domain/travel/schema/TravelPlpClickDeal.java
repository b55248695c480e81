/*
 * Builds one analytics click event for a deal on the travel product list page. A Builder collects
 * the package id, link code, search id, rank, category id and a serial value, plus free-form
 * extras. build() passes the builder to a private constructor that copies these values and the
 * extras into the record. getMandatory() fills a reused map with constant domain, category, type,
 * page and event-name keys and then the copied values, while getId() and getVersion() return fixed
 * strings.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelPlpClickDeal implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String vendorItemPackageId;
    private Long linkCode;
    private String searchId;
    /**
     * Boxed, so a rank that was never set is logged as null rather than 0.
     */
    private Long rank;
    private Long categoryId;
    private String coupangSrl;


    @Override
    public String getId() {
        // Fixed schema identifier, the same for every instance.
        return "1445";
    }

    @Override
    public String getVersion() {
        // Fixed schema version string.
        return "1";
    }

    @Override
    public Map getExtra() {
        // Returns the live map; changes made by the caller persist.
        return this.extra;
    }

    @Override
    public Map getMandatory() {
        // Every call rewrites the same keys into the same map and returns it. Null fields stay as
        // null-valued keys.
        this.mandatory.put("domain", "travel");
        this.mandatory.put("logCategory", "event");
        this.mandatory.put("logType", "click");
        this.mandatory.put("pageName", "plp");
        // The event name is a constant, so only the six builder values differ between records.
        this.mandatory.put("eventName", "click_plp_product");
        this.mandatory.put("vendorItemPackageId", this.vendorItemPackageId);
        this.mandatory.put("linkCode", this.linkCode);
        this.mandatory.put("searchId", this.searchId);
        this.mandatory.put("rank", this.rank);
        this.mandatory.put("categoryId", this.categoryId);
        this.mandatory.put("coupangSrl", this.coupangSrl);
        return this.mandatory;
    }

    /**
     * Reached only through build(). Its position after the getters has no effect on construction
     * order.
     */
    private TravelPlpClickDeal(final Builder builder) {
        this.vendorItemPackageId = Builder.getVendorItemPackageId(builder);
        this.linkCode = Builder.getLinkCode(builder);
        this.searchId = Builder.getSearchId(builder);
        this.rank = Builder.getRank(builder);
        this.categoryId = Builder.getCategoryId(builder);
        this.coupangSrl = Builder.getCoupangSrl(builder);

        // The extras are copied, so later builder changes do not leak in.
        this.extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * No constructor is declared, so Java's implicit public no-argument constructor is what
     * newBuilder() calls.
     */
    public static final class Builder {
        private String vendorItemPackageId;
        private Long linkCode;
        private String searchId;
        private Long rank;
        private Long categoryId;
        private String coupangSrl;

        private Map extra = new HashMap();

        public Builder setVendorItemPackageId(final String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        /**
         * Accepts null, which leaves the link code unset in the record.
         */
        public Builder setLinkCode(Long linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setRank(final Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setCategoryId(final Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setCoupangSrl(final String coupangSrl) {
            this.coupangSrl = coupangSrl;
            return this;
        }

        /**
         * A duplicate key replaces the earlier value.
         */
        public Builder putExtra(final String key, final Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * Each call creates a separate record with a copy of the current extras.
         */
        public TravelPlpClickDeal build() {
            return new TravelPlpClickDeal(this);
        }

        /**
         * VendorItemPackageId getter
         *
         * @return value of VendorItemPackageId
         */
        static String getVendorItemPackageId(final Builder builder) {
            return builder.vendorItemPackageId;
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
         * SearchId getter
         *
         * @return value of SearchId
         */
        static String getSearchId(final Builder builder) {
            return builder.searchId;
        }

        /**
         * Rank getter
         *
         * @return value of Rank
         */
        static Long getRank(final Builder builder) {
            return builder.rank;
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
         * CoupangSrl getter
         *
         * @return value of CoupangSrl
         */
        static String getCoupangSrl(final Builder builder) {
            return builder.coupangSrl;
        }

        /**
         * Extra getter
         *
         * @return value of Extra
         */
        static Map getExtra(final Builder builder) {
            // Returns the builder's map itself for the constructor to copy.
            return builder.extra;
        }
    }
}
