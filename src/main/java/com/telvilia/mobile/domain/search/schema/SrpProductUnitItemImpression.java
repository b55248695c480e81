/*
 * Describes one product-unit impression on the search results page as a SchemaModel with id "3723"
 * and version "1", both returned as fixed strings. A caller gets a Builder from newBuilder, sets
 * query, searchId and values, then calls build, which copies them into a model that has no
 * setters. getMandatory adds five constant routing keys to those three values. Unlike most sibling
 * schemas, the query goes out under the key "query" rather than "q".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * id: 3723
 * version: 1
 */
public final class SrpProductUnitItemImpression implements SchemaModel {
    /* PageName : srp */
    @NonNull private String query;

    /* DataType : string필수,　 Comment : searchId */
    @NonNull private String searchId;

    /* DataType : string 필수,　 Comment : values */
    @NonNull private String values;

    /**
     * Reused across getMandatory calls: each call overwrites the same eight keys, so repeated
     * calls return the same map instance with the same content.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Override
    public String getId() {
        return "3723";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // HashMap accepts null values, so a field the builder never set is sent as a key mapped to
        // null rather than left out.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "impression_product_unit_item");

        mandatoryParams.put("query", query);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("values", values);
        return mandatoryParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Only Builder.build calls this; putAll copies the builder's extras, so the model keeps its
     * own map.
     */
    private SrpProductUnitItemImpression(final Builder builder) {
        this.query = builder.query;
        this.searchId = builder.searchId;
        this.values = builder.values;
        this.extraParams.putAll(builder.extraParams);
    }

    public final static class Builder {
        private String query;
        private String searchId;
        private String values;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder setQuery(@NonNull String value) {
            this.query = value;
            return this;
        }

        public Builder setSearchId(@NonNull String value) {
            this.searchId = value;
            return this;
        }

        public Builder setValues(@NonNull String value) {
            this.values = value;
            return this;
        }

        public SrpProductUnitItemImpression build() {
            return new SrpProductUnitItemImpression(this);
        }
    }
}
