/*
 * Builds the impression event for the recommended keyword section on the search results page. Its
 * Builder holds only an extra-field map, which build() copies into the new object. getMandatory
 * supplies five constant keys and nothing per event, so every instance reports the same mandatory
 * content.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpRecommendedKeywordImpression implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    private SrpRecommendedKeywordImpression(Builder builder) {
        this.extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Each call puts the same constants into the stored map again and returns that map, so
        // repeated calls share one map instance.
        this.mandatoryFields.put("domain", "srp");
        this.mandatoryFields.put("logCategory", "impression");
        this.mandatoryFields.put("logType", "impression");
        this.mandatoryFields.put("pageName", "srp");
        this.mandatoryFields.put("eventName", "search_recommended_keyword");

        return this.mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraFields;
    }

    @Override
    public String getId() {
        return "2197";
    }

    @Override
    public String getVersion() {
        return "1";
    }


    public static final class Builder {

        private Map<String, Object> extraFields = new HashMap<>();

        public SrpRecommendedKeywordImpression build() {
            return new SrpRecommendedKeywordImpression(this);
        }
    }
}
