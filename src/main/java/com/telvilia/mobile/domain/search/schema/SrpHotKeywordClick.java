/*
 * Logs a tap on a hot search keyword. Unlike the other events in this package, domain and pageName
 * are read from fields instead of being fixed literals. The Builder collects the request id,
 * query, position, search-home version and category type, plus extra pairs, and build() passes the
 * builder to the private constructor, which copies its fields. getMandatory then merges the copied
 * values with three literal keys.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHotKeywordClick implements SchemaModel {
    /**
     * One map reused by every getMandatory call. Its eleven keys are overwritten and the same
     * instance is returned.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain",domain);
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName",pageName);
        mandatoryParams.put("eventName","click_search_hot_keyword");
        mandatoryParams.put("searchHomeVersion",searchHomeVersion);
        mandatoryParams.put("q",query);
        mandatoryParams.put("pos",pos);
        // requestId is the one required value with a setter. It is still written as null if the
        // caller skipped setRequestId, because build() does not check it.
        mandatoryParams.put("requestId",requestId);
        mandatoryParams.put("cateID",cateID);
        mandatoryParams.put("categoryType",categoryType);
        return mandatoryParams;
    }

    /**
     * getExtra returns this map itself, so caller edits change the event.
     */
    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull private String domain;
    @NonNull private String pageName;
    @Nullable private String searchHomeVersion;
    @Nullable private String query;
    @Nullable private Long pos;
    @NonNull private String requestId;
    @Nullable private String cateID;
    @Nullable private String categoryType;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "111";
    }

    @Override
    public String getVersion() {
        return "5";
    }

    /**
     * The extras are copied here, so extras put on the builder afterwards show up only in events
     * built later.
     */
    private SrpHotKeywordClick(Builder builder) {
        domain = builder.domain;
        pageName = builder.pageName;
        searchHomeVersion = builder.searchHomeVersion;
        query = builder.query;
        pos = builder.pos;
        requestId = builder.requestId;
        cateID = builder.cateID;
        categoryType = builder.categoryType;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @NonNull private String domain;
        @NonNull private String pageName;
        @Nullable private String searchHomeVersion;
        @Nullable private String query;
        @Nullable private Long pos;
        @NonNull private String requestId;
        @Nullable private String cateID;
        @Nullable private String categoryType;
        /**
         * Initialized once and never replaced. Duplicate keys keep the last value.
         */
        @Nullable private Map<String, Object> extras = new HashMap<>();

        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            this.extras.put(key, value);
            return this;
        }
        @NonNull
        public SrpHotKeywordClick build() {
            return new SrpHotKeywordClick(this);
        }

        @NonNull
        public Builder setCategoryType(@Nullable String categoryType) {
            this.categoryType = categoryType;
            return this;
        }

        /**
         * A boxed Long. Null is accepted and logged as a null entry under "pos".
         */
        @NonNull
        public Builder setPos(@Nullable Long pos) {
            this.pos = pos;
            return this;
        }

        @NonNull
        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        /**
         * Annotated as required, but a null argument is stored without complaint and passed
         * through to getMandatory.
         */
        @NonNull
        public Builder setRequestId(@NonNull String requestId) {
            this.requestId = requestId;
            return this;
        }

        @NonNull
        public Builder setSearchHomeVersion(@Nullable String searchHomeVersion) {
            this.searchHomeVersion = searchHomeVersion;
            return this;
        }
    }
}
