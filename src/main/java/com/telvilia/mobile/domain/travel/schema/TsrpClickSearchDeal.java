/*
 * Builds the click log record for the tsrp page, with the fixed event name click_search_deal. The
 * caller sets the search query, search and group ids, a Long serial value, rank, filter key,
 * channel and view type on the Builder. build() copies them into a new instance, and getMandatory
 * writes them next to the fixed domain, category, type and page keys.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TsrpClickSearchDeal implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    /**
     * Stored as query but logged under the short key "q", so code reading the mandatory map must
     * look up "q", not "query".
     */
    private String query;
    private String searchId;
    private Long coupangSrl;
    private Long rank;
    private String filterKey;
    private String searchGroupId;
    private String channel;
    private String viewType;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1227";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "tsrp");
        mandatory.put("eventName", "click_search_deal");
        // The only key in this map that differs from its field name; every other caller value is
        // logged under its own field name.
        mandatory.put("q", query);
        mandatory.put("searchId", searchId);
        mandatory.put("coupangSrl", coupangSrl);
        // The class does not check rank's range or whether it starts at 0 or 1; it logs whatever
        // Long was set, or null.
        mandatory.put("rank", rank);
        mandatory.put("filterKey", filterKey);
        mandatory.put("searchGroupId", searchGroupId);
        mandatory.put("channel", channel);
        mandatory.put("viewType", viewType);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;
        private String searchId;
        private Long coupangSrl;
        private Long rank;
        private String filterKey;
        private String searchGroupId;
        private String channel;
        private String viewType;
        private Map extra = new HashMap();

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setCoupangSrl(Long coupangSrl) {
            this.coupangSrl = coupangSrl;
            return this;
        }

        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setFilterKey(String filterKey) {
            this.filterKey = filterKey;
            return this;
        }

        public Builder setSearchGroupId(String searchGroupId) {
            this.searchGroupId = searchGroupId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setViewType(String viewType) {
            this.viewType = viewType;
            return this;
        }

        /**
         * 기본 포맷을 지원하지 않은 데이터에 대해서 자유 형식을 적용해야 하는 경우 사용
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        /**
         * Each build() takes the Builder's current values, so setting a new rank and building
         * again gives a separate record per rank while the other values carry over.
         */
        public TsrpClickSearchDeal build() {
            return new TsrpClickSearchDeal(this);
        }
    }

    private TsrpClickSearchDeal(Builder builder) {
        this.query = builder.query;
        this.searchId = builder.searchId;
        this.coupangSrl = builder.coupangSrl;
        this.rank = builder.rank;
        this.filterKey = builder.filterKey;
        this.searchGroupId = builder.searchGroupId;
        this.channel = builder.channel;
        this.viewType = builder.viewType;
        extra.putAll(builder.extra);
    }
}
