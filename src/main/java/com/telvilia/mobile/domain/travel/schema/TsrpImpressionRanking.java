/*
 * Builds the impression log record for the tsrp page, with event name impression_ranking, both
 * logCategory and logType set to "impression", and schema version 3. The search id, rank, search
 * group id, view type, product type and source type come from the Builder. build() copies them
 * into a new instance, and getMandatory writes them under keys named after the fields.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TsrpImpressionRanking implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String searchId;
    /**
     * A Long; an impression built without setRank logs rank as null rather than 0.
     */
    private Long rank;
    private String searchGroupId;
    private String viewType;
    private String productType;
    private String sourceType;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1225";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "tsrp");
        mandatory.put("eventName", "impression_ranking");
        mandatory.put("searchId", searchId);
        mandatory.put("rank", rank);
        mandatory.put("searchGroupId", searchGroupId);
        mandatory.put("viewType", viewType);
        mandatory.put("productType", productType);
        mandatory.put("sourceType", sourceType);
        return mandatory;
    }

    @Override
    public String getVersion() {
        // Version 3 is returned for every instance, whichever fields were set.
        return "3";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String searchId;
        private Long rank;
        private String searchGroupId;
        private String viewType;
        private String productType;
        private String sourceType;
        private Map extra = new HashMap();

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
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

        public Builder setViewType(String viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * 기본 포맷을 지원하지 않은 데이터에 대해서 자유 형식을 적용해야 하는 경우 사용
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public TsrpImpressionRanking build() {
            return new TsrpImpressionRanking(this);
        }
    }

    /**
     * The six fields are copied by assignment and the extras with putAll, so the record keeps the
     * Builder's values as they were when build() ran.
     */
    private TsrpImpressionRanking(Builder builder) {
        this.searchId = builder.searchId;
        this.rank = builder.rank;
        this.searchGroupId = builder.searchGroupId;
        this.viewType = builder.viewType;
        this.productType = builder.productType;
        this.sourceType = builder.sourceType;
        extra.putAll(builder.extra);
    }
}
