/*
 * Captures the click on the sort message link on the search results page, with schema id "4418"
 * and version "1". Builder collects the query, the sort's checked flag and key, and a maximum
 * count. build hands the builder to the private constructor, which copies each value. getMandatory
 * then puts the fixed tags plus those four values into one map, each under its own name.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpSortMessageInfo implements SchemaModel {
    private final Map extraFields;

    private final Map mandatoryFields;
    private String query;
    private String sortIsChecked;
    private String sortKey;
    private Long sortMaxCount;

    @Override
    public String getId() {
        return "4418";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "sort_message_link");
        mandatoryFields.put("query", query);
        mandatoryFields.put("sortIsChecked", sortIsChecked);
        mandatoryFields.put("sortKey", sortKey);
        // The raw map mixes types: sortMaxCount stays a Long object rather than a string, while
        // sortIsChecked is stored as the String that was passed in, with no conversion.
        mandatoryFields.put("sortMaxCount", sortMaxCount);
        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    private SrpSortMessageInfo(Builder builder) {
        mandatoryFields = new HashMap();
        extraFields = new HashMap();

        query = Builder.getQuery(builder);
        sortIsChecked = Builder.getSortIsChecked(builder);
        sortKey = Builder.getSortKey(builder);
        sortMaxCount = Builder.getSortMaxCount(builder);
        // putAll copies entries, so the builder's extra map and this event's map are separate
        // afterwards.
        extraFields.putAll(Builder.getExtraFields(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extraFields = new HashMap();
        private String query;
        private String sortIsChecked;
        private String sortKey;
        private Long sortMaxCount;
        static String getQuery(Builder instance) {
            return instance.query;
        }
        static String getSortIsChecked(Builder instance) {
            return instance.sortIsChecked;
        }
        static String getSortKey(Builder instance) {
            return instance.sortKey;
        }
        static Long getSortMaxCount(Builder instance) {
            return instance.sortMaxCount;
        }
        static Map getExtraFields(Builder instance) {
            return instance.extraFields;
        }
        public SrpSortMessageInfo build() {
            return new SrpSortMessageInfo(this);
        }
        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }
        public Builder setSortIsChecked(String sortIsChecked) {
            this.sortIsChecked = sortIsChecked;
            return this;
        }
        public Builder setSortKey(String sortKey) {
            this.sortKey = sortKey;
            return this;
        }
        /**
         * Takes a boxed Long, so null is allowed and reaches getMandatory unchanged.
         */
        public Builder setSortMaxCount(Long sortMaxCount) {
            this.sortMaxCount = sortMaxCount;
            return this;
        }

    }
}
