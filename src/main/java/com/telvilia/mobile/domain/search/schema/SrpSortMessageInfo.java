/*
 * Describes the "sort_message_link" click on the srp page: the query, whether a sort is checked,
 * the sort key and an optional maximum count. A Builder collects the values, build() copies them
 * into a new instance, and getMandatory emits them with five fixed keys. Unlike the q key in the
 * keyword classes, the query is stored under "query".
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpSortMessageInfo implements SchemaModel {
    /**
     * Reused by every getMandatory call, which overwrites its keys and returns the same map.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @NonNull
    private String query;
    /**
     * Held as text, not a boolean, so the map holds exactly the string the caller passed.
     */
    @NonNull
    private String sortIsChecked;
    @NonNull
    private String sortKey;
    /**
     * A boxed Long so that "no count" can be null; e.g. setSortMaxCount(50L) stores
     * sortMaxCount=50 as a Long, and leaving it unset stores null.
     */
    @Nullable
    private Long sortMaxCount;

    public static final class Builder {
        private String query;
        private String sortIsChecked;
        private String sortKey;
        private Long sortMaxCount;

        private Map<String, Object> extraParams = new HashMap<>();

        public Builder() {
        }

        public SrpSortMessageInfo build() {
            return new SrpSortMessageInfo(this);
        }

        public Builder setQuery(@NonNull String query) {
            this.query = query;
            return this;
        }

        public Builder setSortIsChecked(@NonNull String sortIsChecked) {
            this.sortIsChecked = sortIsChecked;
            return this;
        }

        public Builder setSortKey(@NonNull String sortKey) {
            this.sortKey = sortKey;
            return this;
        }

        public Builder setSortMaxCount(@Nullable Long sortMaxCount) {
            this.sortMaxCount = sortMaxCount;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "4418";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        // Live map rather than a copy.
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Always nine keys; the four caller values are put in whether or not they were set.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "sort_message_link");
        mandatoryParams.put("query", query);
        mandatoryParams.put("sortIsChecked", sortIsChecked);
        mandatoryParams.put("sortKey", sortKey);
        mandatoryParams.put("sortMaxCount", sortMaxCount);
        return mandatoryParams;
    }

    private SrpSortMessageInfo(final Builder builder) {
        this.query = builder.query;
        this.sortIsChecked = builder.sortIsChecked;
        this.sortKey = builder.sortKey;
        this.sortMaxCount = builder.sortMaxCount;
        // Builder extras are copied when the instance is built.
        extraParams.putAll(builder.extraParams);
    }
}
