/*
 * Builds an impression log record for hot keywords on the search results page. A Builder collects
 * the searchHomeVersion value, and build() passes the builder to the private constructor, which
 * copies that value and the builder's extra entries. getMandatory then merges constant page and
 * event keys with that version into a map the object keeps.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHotKeywordImpression implements SchemaModel {

    /**
     * Both maps are created once per instance. getMandatory refills the first and getExtra hands
     * out the second directly, so callers see the instance's own maps.
     */
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    private final Map<String, Object> extraFields = new HashMap<>();

    private String searchHomeVersion;


    /**
     * The builder's extra entries are copied with putAll, so later changes to the builder's map do
     * not reach an object that is already built.
     */
    private SrpHotKeywordImpression(Builder builder) {

        this.searchHomeVersion = builder.searchHomeVersion;

        this.extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public Map<String, Object> getMandatory() {
        // Repeated calls overwrite the same six keys with the same values, so the map's contents
        // stay stable across calls.
        this.mandatoryFields.put("domain", "srp");
        this.mandatoryFields.put("logCategory", "impression");
        this.mandatoryFields.put("logType", "impression");
        this.mandatoryFields.put("pageName", "srp");
        this.mandatoryFields.put("eventName", "search_hot_keyword");

        this.mandatoryFields.put("searchHomeVersion", searchHomeVersion);

        return this.mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraFields;
    }

    @Override
    public String getId() {
        return "110";
    }

    @Override
    public String getVersion() {
        return "2";
    }


    public static final class Builder {

        private String searchHomeVersion;
        private Map<String, Object> extraFields = new HashMap<>();

        /**
         * Returns this builder so setters and build() can be chained. If it is never called,
         * searchHomeVersion stays null and getMandatory stores a null value under that key.
         */
        public Builder setSearchHomeVersion(String searchHomeVersion) {
            this.searchHomeVersion = searchHomeVersion;

            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several records.
         */
        public SrpHotKeywordImpression build() {
            return new SrpHotKeywordImpression(this);
        }
    }
}
