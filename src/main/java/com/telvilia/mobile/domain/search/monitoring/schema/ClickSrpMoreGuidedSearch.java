package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Search module 전용 Logger 의 Model Class
 *
 * SCHEMA VERSION 1
 *
 */
public final class ClickSrpMoreGuidedSearch implements SchemaModel {
    /**
     * 필수 파라미터
     */
    private final Map mandatoryParams = new HashMap();
    /*
     * extra 정보
     */
    private final Map extraParams = new HashMap();
    /*
     * 사용자가 검색한 검색어 키워드
     */
    private String query;

    /*
     * 검색 ID
     */
    private String searchId;

    /*
     * Guided Search 요청 ID
     */
    private String guidedSearchRequestId;

    /*
     * 추천 키워드 리스트가 내려오는 위치
     */
    private String location;

    /**
     *
     * @return 필수 파라미터(mandatory) 이외에 추가로 보내야 하는 파라미터를 map 형태로 정의한다.
     */
    @Override
    public Map getExtra() {
        // Hands out the internal map itself. Changes made through it stay on this instance.
        return extraParams;
    }

    /**
     *
     * @return Schema Id 를 반환한다.
     */
    @Override
    public String getId() {
        // Fixed for this class. With the eventName, it separates this schema from
        // ClickSrpCloseMoreGuidedSearch, which has the same fields.
        return "1549";
    }

    /**
     *
     * @return 현재 전송하고자하는 파라미터 값들..
     */
    @Override
    public Map getMandatory() {
        // Each call reuses one map, rewriting the constants and the current four field values.
        // Unset fields go in as null values rather than being left out.
        mandatoryParams.put("domain","srp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","srp");
        mandatoryParams.put("eventName","click_srp_more_guided_search");
        // The schema key for the query is "q".
        mandatoryParams.put("q", this.query);
        mandatoryParams.put("searchId", this.searchId);
        mandatoryParams.put("guidedSearchRequestId", this.guidedSearchRequestId);
        mandatoryParams.put("location", this.location);
        return mandatoryParams;
    }

    /**
     *
     * @return Schema Version 을 반환한다.
     */
    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * Reads the builder once. Later builder changes, including new extras, do not affect this
     * object.
     */
    private ClickSrpMoreGuidedSearch(final Builder builder) {
        this.query = Builder.extractQuery(builder);
        this.searchId = Builder.extractSearchId(builder);
        this.guidedSearchRequestId = Builder.extractGuidedSearchRequestId(builder);
        this.location = Builder.extractLocation(builder);
        this.extraParams.putAll(Builder.extractExtra(builder));
    }

    /**
     * @return ClickSrpMoreGuidedSearch 를 위한 {Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {ClickSrpMoreGuidedSearch} 를 위한 Builder class.
     */
    public static final class Builder {
        private String query;
        private String searchId;
        private String guidedSearchRequestId;
        private String location;
        /**
         * Not cleared by build(). Each built instance copies whatever entries exist at build time.
         */
        private Map extraParams = new HashMap();

        /**
         * @param value 사용자가 검색한 검색어 키워드
         * @return a reference to this Builder
         */
        public Builder setQuery(final String value) {
            this.query = value;
            return this;
        }

        /**
         * @param value 검색 ID
         * @return a reference to this Builder
         */
        public Builder setSearchId(final String value) {
            this.searchId = value;
            return this;
        }

        /**
         * @param value Guided Search 요청 ID
         * @return a reference to this Builder
         */
        public Builder setGuidedSearchRequestId(final String value) {
            this.guidedSearchRequestId = value;
            return this;
        }

        /**
         * @param value 추천 키워드 리스트가 내려오는 위치
         * @return a reference to this Builder
         */
        public Builder setLocation(final String value) {
            this.location = value;
            return this;
        }

        /**
         * 현재 추가적으로 Extra Parameter(mandatory 이 외에 추가되어야 하는 항목) 을 추가 하고 전달합니다.
         * @param key String type key.
         * @param value value.
         * @return a reference to this Builder
         */
        public Builder putExtra(String key, Object value) {
            // A later put with the same key replaces the earlier value.
            this.extraParams.put(key, value);
            return this;
        }

        /**
         * Repeatable. Every call returns a new object built from the builder's values at that
         * time.
         */
        public ClickSrpMoreGuidedSearch build() {
            return new ClickSrpMoreGuidedSearch(this);
        }

        static String extractQuery(final Builder builder) {
            return builder.query;
        }

        static String extractSearchId(final Builder builder) {
            return builder.searchId;
        }

        static String extractGuidedSearchRequestId(final Builder builder) {
            return builder.guidedSearchRequestId;
        }

        static String extractLocation(final Builder builder) {
            return builder.location;
        }

        static Map extractExtra(final Builder builder) {
            return builder.extraParams;
        }

        public Builder() {}
    }
}
