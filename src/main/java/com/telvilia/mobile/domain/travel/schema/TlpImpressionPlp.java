/*
 * Builds the record for the "impression_plp" event on the "tlp" page, with schema id "1226" and
 * version "1". Builder collects four values plus extras, build() copies them into an immutable
 * instance, and getMandatory pairs them with five constant keys.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TlpImpressionPlp implements SchemaModel {
    /**
     * Shared across getMandatory calls. The same nine keys are rewritten each time, and unset
     * fields appear as null values.
     */
    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private String searchId;

    private Long rank;

    private String searchGroupId;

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
        return "1226";
    }

    /**
     * "impression" is used as both the log category and the log type. The returned map is the live
     * internal instance.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "tlp");
        mandatoryParams.put("eventName", "impression_plp");
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("searchGroupId", searchGroupId);
        mandatoryParams.put("viewType", viewType);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the builder's extras, so extras added to the builder later are not seen here.
     */
    private TlpImpressionPlp(Builder builder) {
        searchId = builder.searchId;
        rank = builder.rank;
        searchGroupId = builder.searchGroupId;
        viewType = builder.viewType;
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters return this for chaining, accept null, and keep only the last value set.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();
        private String searchId;
        private Long rank;
        private String searchGroupId;
        private String viewType;

        public TlpImpressionPlp build() {
            return new TlpImpressionPlp(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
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
