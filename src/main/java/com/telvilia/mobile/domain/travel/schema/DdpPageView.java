/*
 * Holds one page view of the ddp page as a SchemaModel log record, built through the nested
 * Builder the same way as the ddp click records. Unlike those, its mandatory map has no eventName
 * key. It is tagged with logCategory view and logType page, and it adds the four captured values
 * each time getMandatory is called.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class DdpPageView implements SchemaModel {

    private final String id = "1410";
    private final String version = "1";

    /**
     * Filled only by getMandatory, which refills and returns this same object on every call.
     */
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();

    private String coupangSrl;
    private String query;
    private Long rank;
    private String searchId;

    /**
     * Each value is copied once here, so later setter or putExtra calls on the builder leave this
     * instance unchanged.
     */
    private DdpPageView(Builder builder) {
        coupangSrl = Builder.getCoupangSrl(builder);
        query = Builder.getQuery(builder);
        rank = Builder.getRank(builder);
        searchId = Builder.getSearchId(builder);
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getVersion() {
        return version;
    }

    /**
     * Yields eight keys: four constants and four captured values. The query is stored under q, and
     * any value never set appears as a null entry. Calling again overwrites the same keys instead
     * of adding new ones.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "travel");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "ddp");
        mandatoryFields.put("coupangSrl", coupangSrl);
        mandatoryFields.put("q", query);
        mandatoryFields.put("rank", rank);
        mandatoryFields.put("searchId", searchId);
        return mandatoryFields;
    }

    /**
     * Returns the stored map itself rather than a copy.
     */
    @Override
    public Map getExtra() {
        return extraFields;
    }

    public static final class Builder {

        private String coupangSrl;
        private String query;
        /**
         * rank is a boxed Long, so null is accepted and travels through as a null map value.
         */
        private Long rank;
        private String searchId;
        private Map extraFields = new HashMap();

        static String getCoupangSrl(Builder builder) {
            return builder.coupangSrl;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        static Long getRank(Builder builder) {
            return builder.rank;
        }

        static String getSearchId(Builder builder) {
            return builder.searchId;
        }

        /**
         * Read by the outer constructor through putAll. The builder's map stays separate from the
         * built instance's map.
         */
        static Map getExtraFields(Builder builder) {
            return builder.extraFields;
        }

        public Builder setCoupangSrl(String coupangSrl) {
            this.coupangSrl = coupangSrl;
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

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        /**
         * Makes a new instance per call. It shares nothing mutable with the builder except the
         * extra values themselves.
         */
        public DdpPageView build() {
            return new DdpPageView(this);
        }

        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }
    }
}
