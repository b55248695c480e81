/*
 * Logs an impression of the guided-search block on the results page. The Builder holds the search
 * id, guided-search request id, query, three Long values (guideCount, moreVertical, moreText), and
 * an optional category type and guided query. build() hands the builder to the private
 * constructor, which copies every field and the extras. getMandatory later merges these with five
 * constant keys, and getId and getVersion label the schema for whatever logger consumes
 * SchemaModel.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpGuidedSearchImpression implements SchemaModel {
    /**
     * Reused on each getMandatory call. The thirteen keys are rewritten in place and this same map
     * is returned, so all callers see one shared instance.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain","srp");
        mandatoryParams.put("logCategory","impression");
        mandatoryParams.put("logType","impression");
        mandatoryParams.put("pageName","srp");
        mandatoryParams.put("eventName","srp_guided_search_expose");
        mandatoryParams.put("searchId",searchId);
        mandatoryParams.put("guidedSearchRequestId",guidedSearchRequestId);
        mandatoryParams.put("q",query);
        // guideCount, moreVertical and moreText keep their Long type in the map, so a consumer
        // receives numbers for these three and Strings or null for the rest.
        mandatoryParams.put("guideCount",guideCount);
        mandatoryParams.put("moreVertical",moreVertical);
        mandatoryParams.put("moreText",moreText);
        mandatoryParams.put("categoryType",categoryType);
        mandatoryParams.put("guidedSearchQuery",guidedSearchQuery);
        return mandatoryParams;
    }

    /**
     * getExtra returns this map as is, so writes through that reference change the event's extras.
     */
    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull private String searchId;
    @NonNull private String guidedSearchRequestId;
    @NonNull private String query;
    @NonNull private Long guideCount;
    @NonNull private Long moreVertical;
    @NonNull private Long moreText;
    @Nullable private String categoryType;
    @Nullable private String guidedSearchQuery;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "332";
    }

    @Override
    public String getVersion() {
        return "4";
    }

    /**
     * putAll copies the builder's extras at this moment. Later putExtra calls on the same builder
     * do not alter this event, which lets one builder produce several events.
     */
    private SrpGuidedSearchImpression(Builder builder) {
        searchId = builder.searchId;
        guidedSearchRequestId = builder.guidedSearchRequestId;
        query = builder.query;
        guideCount = builder.guideCount;
        moreVertical = builder.moreVertical;
        moreText = builder.moreText;
        categoryType = builder.categoryType;
        guidedSearchQuery = builder.guidedSearchQuery;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @NonNull private String searchId;
        @NonNull private String guidedSearchRequestId;
        @NonNull private String query;
        @NonNull private Long guideCount;
        @NonNull private Long moreVertical;
        @NonNull private Long moreText;
        @Nullable private String categoryType;
        @Nullable private String guidedSearchQuery;
        /**
         * Initialized here and never reassigned, so putExtra always has a map to write into.
         * Duplicate keys keep the last value.
         */
        @Nullable private Map<String, Object> extras = new HashMap<>();

        @NonNull
        public Builder putExtra(@NonNull String key, @NonNull Object value) {
            this.extras.put(key, value);
            return this;
        }
        @NonNull
        public SrpGuidedSearchImpression build() {
            return new SrpGuidedSearchImpression(this);
        }

        @NonNull
        public Builder setCategoryType(@Nullable String categoryType) {
            this.categoryType = categoryType;
            return this;
        }

        /**
         * Takes a boxed Long, so a primitive long argument is autoboxed. A null argument is not
         * rejected despite the annotation.
         */
        @NonNull
        public Builder setGuideCount(@NonNull Long guideCount) {
            this.guideCount = guideCount;
            return this;
        }

        @NonNull
        public Builder setGuidedSearchQuery(@Nullable String guidedSearchQuery) {
            this.guidedSearchQuery = guidedSearchQuery;
            return this;
        }

        @NonNull
        public Builder setGuidedSearchRequestId(@NonNull String guidedSearchRequestId) {
            this.guidedSearchRequestId = guidedSearchRequestId;
            return this;
        }

        @NonNull
        public Builder setMoreText(@NonNull Long moreText) {
            this.moreText = moreText;
            return this;
        }

        @NonNull
        public Builder setMoreVertical(@NonNull Long moreVertical) {
            this.moreVertical = moreVertical;
            return this;
        }

        @NonNull
        public Builder setQuery(@NonNull String query) {
            this.query = query;
            return this;
        }

        @NonNull
        public Builder setSearchId(@NonNull String searchId) {
            this.searchId = searchId;
            return this;
        }
    }
}
