/*
 * Builds the page-view record for the search results page. It is tagged with category "view" and
 * type "page" and has no "eventName" key. Callers set the query, channel, filter keys, view type,
 * search id and several flags on a Builder, with optional extras through putExtra. build() copies
 * them into the private constructor. getMandatory() writes the fixed tags and all ten values into
 * one reused map, where unset fields appear as keys mapped to null.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpPageView implements SchemaModel {
    /**
     * Reused map; every getMandatory() call rewrites the same fourteen keys.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    @Nullable
    private String query;
    @Nullable
    private String channel;
    @Nullable
    private String filterKeys;
    @Nullable
    private String searchViewType;
    @Nullable
    private String searchId;
    /**
     * The flags are boxed Booleans, so null (unset) goes out as a value distinct from false.
     */
    @Nullable
    private Boolean isCoupick;
    @Nullable
    private Long rankOfCoupick;
    @Nullable
    private String keywordType;
    @Nullable
    private Boolean isGenderTabTest;
    @Nullable
    private Boolean hasSeeOtherRocketItem;

    public static SrpPageView.Builder builder() {
        return new SrpPageView.Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // There is no "eventName" here; this record is told apart from the click and impression
        // records by its category and type.
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("q", query);
        mandatoryParams.put("channel", channel);
        mandatoryParams.put("filterKeys", filterKeys);
        mandatoryParams.put("searchViewType", searchViewType);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("isCoupick", isCoupick);
        // rankOfCoupick is logged as a Long exactly as set. Nothing here ties it to whether
        // isCoupick is true.
        mandatoryParams.put("rankOfCoupick", rankOfCoupick);
        mandatoryParams.put("keywordType", keywordType);
        mandatoryParams.put("isGenderTabTest", isGenderTabTest);
        mandatoryParams.put("hasSeeOtherRocketItem", hasSeeOtherRocketItem);

        return mandatoryParams;
    }

    private SrpPageView(Builder builder) {
        this.query = builder.query;
        this.channel = builder.channel;
        this.filterKeys = builder.filterKeys;
        this.searchViewType = builder.searchViewType;
        this.searchId = builder.searchId;
        this.isCoupick = builder.isCoupick;
        this.rankOfCoupick = builder.rankOfCoupick;
        this.keywordType = builder.keywordType;
        this.isGenderTabTest = builder.isGenderTabTest;
        // The value is copied from the builder, so it stays null unless the builder's field holds
        // a value.
        this.hasSeeOtherRocketItem = builder.hasSeeOtherRocketItem;

        // The extras are copied at build time, so later putExtra calls on the builder leave this
        // record unchanged.
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public String getId() {
        return "116";
    }

    @Override
    public String getVersion() {
        // This version string is sent as-is alongside the id; neither value is derived from the
        // fields.
        return "8";
    }

    public static final class Builder {
        private String query;
        private String channel;
        private String filterKeys;
        private String searchViewType;
        private String searchId;
        private Boolean isCoupick;
        private Long rankOfCoupick;
        private String keywordType;
        private Boolean isGenderTabTest;
        private Boolean hasSeeOtherRocketItem;

        private Map<String, Object> extraParams = new HashMap<>();

        public SrpPageView build() {
            return new SrpPageView(this);
        }

        /**
         * Extras go into a separate map, so a key that matches a mandatory key such as "q" does
         * not replace it. Both maps then hold an entry for that key.
         */
        public Builder putExtra(String k, Object v) {
            extraParams.put(k, v);
            return this;
        }

        public Builder setChannel(@Nullable String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setFilterKeys(@Nullable String filterKeys) {
            this.filterKeys = filterKeys;
            return this;
        }

        /**
         * Passing null clears a value set earlier, because the setter assigns unconditionally.
         */
        public Builder setIsCoupick(@Nullable Boolean isCoupick) {
            this.isCoupick = isCoupick;
            return this;
        }

        public Builder setIsGenderTabTest(@Nullable Boolean isGenderTabTest) {
            this.isGenderTabTest = isGenderTabTest;
            return this;
        }

        public Builder setKeywordType(@Nullable String keywordType) {
            this.keywordType = keywordType;
            return this;
        }

        /**
         * Stored as query but logged under the key "q".
         */
        public Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        public Builder setRankOfCoupick(@Nullable Long rankOfCoupick) {
            this.rankOfCoupick = rankOfCoupick;
            return this;
        }

        public Builder setSearchId(@Nullable String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setSearchViewType(@Nullable String searchViewType) {
            this.searchViewType = searchViewType;
            return this;
        }
    }

}
