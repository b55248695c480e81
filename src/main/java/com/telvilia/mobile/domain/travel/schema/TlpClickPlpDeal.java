/*
 * Builds the record for one "click_plp_deal" click event on the "tlp" page, with schema id "1228"
 * and version "2". Builder collects ten typed values plus free-form extras, and build() copies
 * them into an instance that has no setters. getMandatory joins five constant keys with those ten
 * values. getExtra returns the extras that were copied at construction.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TlpClickPlpDeal implements SchemaModel {
    /**
     * This map is reused by every getMandatory call. The same fifteen keys are rewritten each
     * time, so it never grows. Because it is a HashMap, an unset field is stored as a null value
     * rather than left out.
     */
    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private Long coupangSrl;

    private Long categoryId;

    private Long rank;

    private Long linkCode;

    private String searchId;

    private String searchGroupId;

    private String channel;

    private String query;

    private String filterKey;

    private String viewType;


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1228";
    }

    /**
     * Returns the internal map itself, not a copy. Keys a caller adds stay across later calls,
     * while the fifteen fixed keys are reset from the fields every time.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "tlp");
        mandatoryParams.put("eventName", "click_plp_deal");
        mandatoryParams.put("coupangSrl", coupangSrl);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("linkCode", linkCode);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("searchGroupId", searchGroupId);
        mandatoryParams.put("channel", channel);
        // The query field is published under the short key "q".
        mandatoryParams.put("q", query);
        mandatoryParams.put("filterKey", filterKey);
        mandatoryParams.put("viewType", viewType);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Copies each builder field, and copies the extras with putAll. putExtra calls made on the
     * builder after build() therefore do not reach this instance. The extra values are shared, not
     * cloned.
     */
    private TlpClickPlpDeal(Builder builder) {
        coupangSrl = builder.coupangSrl;
        categoryId = builder.categoryId;
        rank = builder.rank;
        linkCode = builder.linkCode;
        searchId = builder.searchId;
        searchGroupId = builder.searchGroupId;
        channel = builder.channel;
        query = builder.query;
        filterKey = builder.filterKey;
        viewType = builder.viewType;
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Chainable builder with no validation. Setters accept null, a later call replaces an earlier
     * value, and one builder can build several independent instances.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();
        private Long coupangSrl;
        private Long categoryId;
        private Long rank;
        private Long linkCode;
        private String searchId;
        private String searchGroupId;
        private String channel;
        private String query;
        private String filterKey;
        private String viewType;

        public TlpClickPlpDeal build() {
            return new TlpClickPlpDeal(this);
        }

        /**
         * A repeated key replaces its earlier value, as HashMap.put does.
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

        public Builder setCoupangSrl(Long coupangSrl) {
            this.coupangSrl = coupangSrl;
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

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setRank(Long rank) {
            this.rank = rank;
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
