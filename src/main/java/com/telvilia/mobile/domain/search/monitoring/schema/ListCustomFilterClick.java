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
public final class ListCustomFilterClick implements SchemaModel {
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
     * 카테고리 ID
     */
    private String categoryId;

    /*
     * 커스텀 필터의 속성 ID
     */
    private String attributeId;

    /*
     * 도메인 타입
     */
    private String domainType;

    /**
     *
     * @return 필수 파라미터(mandatory) 이외에 추가로 보내야 하는 파라미터를 map 형태로 정의한다.
     */
    @Override
    public Map getExtra() {
        // Returns the live map, so a caller's additions change later reads.
        return extraParams;
    }

    /**
     *
     * @return Schema Id 를 반환한다.
     */
    @Override
    public String getId() {
        // Fixed schema id for this class.
        return "65";
    }

    /**
     *
     * @return 현재 전송하고자하는 파라미터 값들..
     */
    @Override
    public Map getMandatory() {
        // Uses "list" for both domain and pageName, not "srp". The same map is refilled on every
        // call, and unset fields are stored as null values.
        mandatoryParams.put("domain","list");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","list");
        mandatoryParams.put("eventName","click_custom_filter_button");
        // query is sent under the key "q".
        mandatoryParams.put("q", this.query);
        mandatoryParams.put("categoryId", this.categoryId);
        mandatoryParams.put("attributeId", this.attributeId);
        mandatoryParams.put("domainType", this.domainType);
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
     * Takes each field once from the builder. Extras are copied, so the built object does not
     * follow later builder changes.
     */
    private ListCustomFilterClick(final Builder builder) {
        this.query = Builder.extractQuery(builder);
        this.categoryId = Builder.extractCategoryId(builder);
        this.attributeId = Builder.extractAttributeId(builder);
        this.domainType = Builder.extractDomainType(builder);
        this.extraParams.putAll(Builder.extractExtra(builder));
    }

    /**
     * @return ListCustomFilterClick 를 위한 {Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {ListCustomFilterClick} 를 위한 Builder class.
     */
    public static final class Builder {
        private String query;
        private String categoryId;
        private String attributeId;
        private String domainType;
        /**
         * Survives build(). Each instance copies the entries present when it is built.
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
         * @param value 카테고리 ID
         * @return a reference to this Builder
         */
        public Builder setCategoryId(final String value) {
            this.categoryId = value;
            return this;
        }

        /**
         * @param value 커스텀 필터의 속성 ID
         * @return a reference to this Builder
         */
        public Builder setAttributeId(final String value) {
            this.attributeId = value;
            return this;
        }

        /**
         * @param value 도메인 타입
         * @return a reference to this Builder
         */
        public Builder setDomainType(final String value) {
            this.domainType = value;
            return this;
        }

        /**
         * 현재 추가적으로 Extra Parameter(mandatory 이 외에 추가되어야 하는 항목) 을 추가 하고 전달합니다.
         * @param key String type key.
         * @param value value.
         * @return a reference to this Builder
         */
        public Builder putExtra(String key, Object value) {
            // A repeated key replaces the earlier value.
            this.extraParams.put(key, value);
            return this;
        }

        /**
         * Repeatable. Each call gives a separate instance.
         */
        public ListCustomFilterClick build() {
            return new ListCustomFilterClick(this);
        }

        static String extractQuery(final Builder builder) {
            return builder.query;
        }

        static String extractCategoryId(final Builder builder) {
            return builder.categoryId;
        }

        static String extractAttributeId(final Builder builder) {
            return builder.attributeId;
        }

        static String extractDomainType(final Builder builder) {
            return builder.domainType;
        }

        static Map extractExtra(final Builder builder) {
            return builder.extraParams;
        }

        public Builder() {}
    }
}
