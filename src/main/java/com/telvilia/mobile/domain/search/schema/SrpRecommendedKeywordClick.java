/*
 * Builds the click event for a recommended keyword on the search results page. A Builder gathers
 * the search home version, query, position and request id, plus free-form extras through putExtra.
 * build() passes the builder to the private constructor, which copies all of them. getMandatory
 * then merges five constant keys with the four collected values into a map the instance keeps,
 * while extras stay separate in getExtra.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpRecommendedKeywordClick implements SchemaModel {

    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    private String searchHomeVersion;
    private String query;
    private Long pos;
    private String requestId;


    /**
     * Extras are copied entry by entry, so putExtra calls made on the builder after build() do not
     * change this object.
     */
    private SrpRecommendedKeywordClick(Builder builder) {
        this.searchHomeVersion = builder.searchHomeVersion;
        this.query = builder.query;
        this.pos = builder.pos;
        this.requestId = builder.requestId;

        this.extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public Map<String, Object> getMandatory() {
        this.mandatoryFields.put("domain", "srp");
        this.mandatoryFields.put("logCategory", "event");
        this.mandatoryFields.put("logType", "click");
        this.mandatoryFields.put("pageName", "srp");
        this.mandatoryFields.put("eventName", "click_search_recommended_keyword");

        this.mandatoryFields.put("searchHomeVersion", searchHomeVersion);
        this.mandatoryFields.put("q", query);
        // pos is a Long, so a click whose position was never set is logged with a null pos rather
        // than 0.
        this.mandatoryFields.put("pos", pos);
        this.mandatoryFields.put("requestId", requestId);

        return this.mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraFields;
    }

    @Override
    public String getId() {
        return "2214";
    }

    @Override
    public String getVersion() {
        return "2";
    }


    public static final class Builder {

        private String searchHomeVersion;
        private String query;
        private Long pos;
        private String requestId;

        private Map<String, Object> extraFields = new HashMap<>();

        public Builder setSearchHomeVersion(String searchHomeVersion) {
            this.searchHomeVersion = searchHomeVersion;

            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;

            return this;
        }

        public Builder setPos(Long pos) {
            this.pos = pos;

            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;

            return this;
        }

        /**
         * A repeated key replaces the earlier value. Because the mandatory and extra maps are
         * separate, a key here can match a mandatory key without being overwritten by
         * getMandatory.
         */
        public Builder putExtra(String key, Object value) {
            this.extraFields.put(key, value);

            return this;
        }

        /**
         * Each call creates a new record from the builder's current state, and the builder remains
         * usable afterwards.
         */
        public SrpRecommendedKeywordClick build() {
            return new SrpRecommendedKeywordClick(this);
        }
    }
}
