/*
 * Describes the logging schema for the user choosing a ranking option on a category list. The
 * Builder gathers a rank value, a rank name and any number of extra entries, and build() copies
 * them into a new instance. getMandatory adds five fixed descriptors plus the rank value and name
 * to the mandatory map, and getExtra returns the copied extras.
 */
package com.telvilia.mobile.domain.plp.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PlpRankSelectedClick implements SchemaModel {
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();
    private String rankValue;
    private String rankName;

    private PlpRankSelectedClick(Builder builder) {
        this.rankValue = builder.rankValue;
        this.rankName = builder.rankName;
        extra.putAll(builder.extras);
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String rankValue;
        private String rankName;
        private Map<String, Object> extras = new HashMap<>();

        public Builder setRankValue(String rankValue) {
            this.rankValue = rankValue;
            return this;
        }

        public Builder setRankName(String rankName) {
            this.rankName = rankName;
            return this;
        }

        /**
         * Putting a key that is already present overwrites the earlier value. These entries appear
         * only in getExtra, never in the mandatory map.
         */
        public Builder putExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        public PlpRankSelectedClick build() {
            return new PlpRankSelectedClick(this);
        }
    }

    @Override
    public String getId() {
        return "97";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "plp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "categories");
        mandatory.put("eventName", "click_plp_rank_selected");
        // A rank value or name that was never set on the builder is written as a null value.
        mandatory.put("rankValue", this.rankValue);
        mandatory.put("rankName", this.rankName);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }
}
