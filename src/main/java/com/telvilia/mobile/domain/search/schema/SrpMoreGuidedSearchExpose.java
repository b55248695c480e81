/*
 * Builds the impression record sent with event "srp_more_guided_search_expose" on the search
 * results page. The Builder collects two request ids, the query, a source location and two counts.
 * build() passes the builder to the private constructor, which copies them. getMandatory() then
 * writes them with the fixed tags into one reused map. Every field is annotated @NonNull, so
 * callers are expected to call all six setters before build().
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpMoreGuidedSearchExpose implements SchemaModel {
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @NonNull
    private String searchId;
    @NonNull
    private String guidedSearchRequestId;
    @NonNull
    private String query;
    @NonNull
    private Long guideCount;
    @NonNull
    private String fromLocation;
    @NonNull
    private Long guideDisplayed;

    public static SrpMoreGuidedSearchExpose.Builder builder() {
        return new SrpMoreGuidedSearchExpose.Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        // Both the category and the type are "impression" here, unlike the click records, which
        // use "event" and "click".
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "srp_more_guided_search_expose");
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("guidedSearchRequestId", guidedSearchRequestId);
        mandatoryParams.put("q", query);
        // guideCount and guideDisplayed are separate Long values. Each is logged exactly as set,
        // and no relation between them is checked.
        mandatoryParams.put("guideCount", guideCount);
        mandatoryParams.put("fromLocation", fromLocation);
        mandatoryParams.put("guideDisplayed", guideDisplayed);

        // The same map instance comes back on every call; the six caller-supplied keys are
        // refreshed from the fields each time.
        return mandatoryParams;
    }

    private SrpMoreGuidedSearchExpose(Builder builder) {
        this.searchId = builder.searchId;
        this.guidedSearchRequestId = builder.guidedSearchRequestId;
        this.query = builder.query;
        this.guideCount = builder.guideCount;
        this.fromLocation = builder.fromLocation;
        this.guideDisplayed = builder.guideDisplayed;

        // The extras are copied at build time, so the built record keeps its own map apart from
        // the builder's map.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "1551";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The setters return this for chaining. The builder's values are copied, not shared, so it can
     * be reused for another record.
     */
    public static final class Builder {
        private String searchId;
        private String guidedSearchRequestId;
        private String query;
        private Long guideCount;
        private String fromLocation;
        private Long guideDisplayed;

        private Map<String, Object> extraParams = new HashMap<>();

        public SrpMoreGuidedSearchExpose build() {
            return new SrpMoreGuidedSearchExpose(this);
        }

        public Builder setFromLocation(@NonNull String fromLocation) {
            this.fromLocation = fromLocation;
            return this;
        }

        public Builder setGuideCount(@NonNull Long guideCount) {
            this.guideCount = guideCount;
            return this;
        }

        public Builder setGuideDisplayed(@NonNull Long guideDisplayed) {
            this.guideDisplayed = guideDisplayed;
            return this;
        }

        public Builder setGuidedSearchRequestId(@NonNull String guidedSearchRequestId) {
            this.guidedSearchRequestId = guidedSearchRequestId;
            return this;
        }

        public Builder setQuery(@NonNull String query) {
            this.query = query;
            return this;
        }

        public Builder setSearchId(@NonNull String searchId) {
            this.searchId = searchId;
            return this;
        }
    }

}
