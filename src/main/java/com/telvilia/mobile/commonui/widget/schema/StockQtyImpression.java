/*
 * Builds one impression log event for a stock-quantity display in the SchemaModel shape. A Builder
 * collects the domain, page name, search id and query, and build() copies them into the new
 * instance. getMandatory() then joins those values with a fixed log category, log type and event
 * name. getId() and getVersion() return constant strings that tag the schema.
 */
package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class StockQtyImpression implements SchemaModel {
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }
    @Override
    public String getId() {
        return "3107";
    }
    @Override
    public Map getMandatory() {
        // Each call writes the same seven keys into the one mandatory map and returns that map
        // itself. Repeated calls overwrite the same entries instead of adding new ones, and any
        // other key a caller puts into the returned map stays there.
        mandatory.put("domain", domain);
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", pageName);
        mandatory.put("eventName", "imp_stock_qty");
        mandatory.put("searchId", searchId);
        mandatory.put("q", query);
        return mandatory;
    }
    @Override
    public String getVersion() {
        return "1";
    }
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    /**
     * Values are read from the builder once, here. Setter calls made on the same Builder
     * afterwards do not change an instance that is already built. putAll copies the entries, so
     * this instance's extra map is separate from the builder's map.
     */
    private StockQtyImpression(Builder builder) {
        this.domain = Builder.getDomain(builder);
        this.pageName = Builder.getPageName(builder);
        this.searchId = Builder.getSearchId(builder);
        this.query = Builder.getQuery(builder);
        extra.putAll(Builder.getExtra7(builder));
    }
    // 필수값 Start

    // 도메인명
    private String domain;

    // 화면명
    private String pageName;

    // 검색아이디
    private String searchId;

    // 검색키워드
    private String query;

    /**
     * Each setter stores its argument and returns the same Builder, so calls can be chained. Any
     * field left unset stays null and is written into the mandatory map as a null value.
     */
    public static final class Builder {
        private Map extra = new HashMap();

        /**
         * These static accessors let the outer constructor read the builder's private fields.
         */
        static Map getExtra7(Builder builder) {
            return builder.extra;
        }

        private String domain;

        static String getDomain(Builder builder) {
            return builder.domain;
        }

        private String pageName;

        static String getPageName(Builder builder) {
            return builder.pageName;
        }

        private String query;

        static String getQuery(Builder builder) {
            return builder.query;
        }

        private String searchId;

        public Builder() {
        }

        static String getSearchId(Builder builder) {
            return builder.searchId;
        }

        public StockQtyImpression build() {
            return new StockQtyImpression(this);
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }
    }

}
