/*
 * Logs the position at which the guided-search block was shown on the results page. The Builder
 * takes the view position, the query, the guided-search request id and the search id, and build()
 * passes them to the private constructor. getMandatory joins these four values with five literal
 * keys. The builder offers no way to add extra pairs, so getExtra returns an empty map.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpGuidedSearchViewPositionImpression implements SchemaModel {
    /**
     * One map kept for the event's lifetime. Every getMandatory call rewrites its nine keys and
     * returns this instance.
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
        mandatoryParams.put("eventName","srp_guided_search_impression");
        mandatoryParams.put("guideViewPosition",guideViewPosition);
        mandatoryParams.put("q",query);
        mandatoryParams.put("guidedSearchRequestId",guidedSearchRequestId);
        mandatoryParams.put("searchId",searchId);
        return mandatoryParams;
    }

    /**
     * Nothing in the builder writes to the extras, so this map stays empty and getExtra returns it
     * empty.
     */
    @NonNull
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull private Long guideViewPosition;
    @NonNull private String query;
    @NonNull private String guidedSearchRequestId;
    @NonNull private String searchId;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "483";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * All four required fields are copied without checks, so a missing setter call yields a null
     * field rather than an error.
     */
    private SrpGuidedSearchViewPositionImpression(Builder builder) {
        guideViewPosition = builder.guideViewPosition;
        query = builder.query;
        guidedSearchRequestId = builder.guidedSearchRequestId;
        searchId = builder.searchId;
        extraParams.putAll(builder.extras);
    }

    public static final class Builder {
        @NonNull private Long guideViewPosition;
        @NonNull private String query;
        @NonNull private String guidedSearchRequestId;
        @NonNull private String searchId;
        /**
         * Never written by any builder method, so the putAll in the constructor copies nothing.
         */
        private Map<String, Object> extras = new HashMap<>();

        @NonNull
        public SrpGuidedSearchViewPositionImpression build() {
            return new SrpGuidedSearchViewPositionImpression(this);
        }

        @NonNull
        public Builder setGuideViewPosition(@NonNull Long guideViewPosition) {
            this.guideViewPosition = guideViewPosition;
            return this;
        }

        @NonNull
        public Builder setGuidedSearchRequestId(@NonNull String guidedSearchRequestId) {
            this.guidedSearchRequestId = guidedSearchRequestId;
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
