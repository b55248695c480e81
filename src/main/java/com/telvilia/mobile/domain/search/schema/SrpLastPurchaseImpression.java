/*
 * Represents the impression log for the last-purchase section on the search results page. Builder
 * setters collect searchId and query, and build() hands the builder to the private constructor,
 * which copies those values and the extra entries. getMandatory combines five constant keys with
 * the two collected values in one map kept by the instance. getExtra, getId and getVersion return
 * the remaining parts of the SchemaModel contract.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpLastPurchaseImpression implements SchemaModel {

    /**
     * Kept for the object's life: getMandatory writes into it on each call and returns the same
     * instance.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    private String searchId;
    private String query;

    private SrpLastPurchaseImpression(Builder builder) {
        this.searchId = builder.searchId;
        this.query = builder.query;

        // Copying into this object's own map keeps a built record independent of any later use of
        // the builder.
        this.extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        this.mandatoryFields.put("domain", "srp");
        this.mandatoryFields.put("logCategory", "impression");
        this.mandatoryFields.put("logType", "impression");
        this.mandatoryFields.put("pageName", "srp");
        this.mandatoryFields.put("eventName", "srp_last_purchase_impression");

        this.mandatoryFields.put("searchId", this.searchId);
        // The query goes under the key "q". An unset searchId or query is stored as a null value
        // rather than left out.
        this.mandatoryFields.put("q", this.query);

        return this.mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraFields;
    }

    @Override
    public String getId() {
        return "3089";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {

        private String searchId;
        private String query;

        private Map<String, Object> extraFields = new HashMap<>();

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;

            return this;
        }

        /**
         * Setters may be called in any order and any number of times; the last value set before
         * build() is the one used.
         */
        public Builder setQuery(String query) {
            this.query = query;

            return this;
        }

        public SrpLastPurchaseImpression build() {
            return new SrpLastPurchaseImpression(this);
        }
    }
}
