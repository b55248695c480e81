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
public final class ClickSrpCloseMoreGuidedSearch implements SchemaModel {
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
        // Returns this instance's own map, not a copy. Entries a caller adds to it are seen by
        // later reads.
        return extraParams;
    }

    /**
     *
     * @return Schema Id 를 반환한다.
     */
    @Override
    public String getId() {
        // Fixed for this class. ClickSrpMoreGuidedSearch has the same fields, so this id and the
        // eventName are what tell the two apart.
        return "1550";
    }

    /**
     *
     * @return 현재 전송하고자하는 파라미터 값들..
     */
    @Override
    public Map getMandatory() {
        // Refills and returns the same map on every call. The five constants never change, and the
        // four fields overwrite their previous entries. A null field is stored as a null value
        // under its key, since HashMap accepts null.
        mandatoryParams.put("domain","srp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","srp");
        mandatoryParams.put("eventName","click_srp_close_more_guided_search");
        // query is sent under the short key "q".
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
     * Builder values are read once here. Extras are copied with putAll, so putExtra calls made
     * after build() do not reach this instance.
     */
    private ClickSrpCloseMoreGuidedSearch(final Builder builder) {
        this.query = Builder.extractQuery(builder);
        this.searchId = Builder.extractSearchId(builder);
        this.guidedSearchRequestId = Builder.extractGuidedSearchRequestId(builder);
        this.location = Builder.extractLocation(builder);
        this.extraParams.putAll(Builder.extractExtra(builder));
    }

    /**
     * @return ClickSrpCloseMoreGuidedSearch 를 위한 {Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {ClickSrpCloseMoreGuidedSearch} 를 위한 Builder class.
     */
    public static final class Builder {
        private String query;
        private String searchId;
        private String guidedSearchRequestId;
        private String location;
        /**
         * Kept across build() calls. Each built instance copies the entries present at that
         * moment.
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
            // Putting a key that is already present replaces the earlier value.
            this.extraParams.put(key, value);
            return this;
        }

        /**
         * May be called more than once. Each call gives a separate instance holding the builder's
         * current values.
         */
        public ClickSrpCloseMoreGuidedSearch build() {
            return new ClickSrpCloseMoreGuidedSearch(this);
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
