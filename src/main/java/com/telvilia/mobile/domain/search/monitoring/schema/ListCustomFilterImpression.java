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
public final class ListCustomFilterImpression implements SchemaModel {
    /**
     * 필수 파라미터
     */
    private final Map mandatoryParams = new HashMap();
    /*
     * extra 정보
     */
    private final Map extraParams = new HashMap();
    /*
     * 커스텀 필터의 속성 ID
     */
    private String attributeId;

    /*
     * 도메인 타입
     */
    private String domainType;

    /*
     * 사용자가 검색한 검색어 키워드
     */
    private String query;

    /*
     * 카테고리 ID
     */
    private String categoryId;

    /**
     *
     * @return 필수 파라미터(mandatory) 이외에 추가로 보내야 하는 파라미터를 map 형태로 정의한다.
     */
    @Override
    public Map getExtra() {
        // Returns this instance's own map, not a copy.
        return extraParams;
    }

    /**
     *
     * @return Schema Id 를 반환한다.
     */
    @Override
    public String getId() {
        // Fixed schema id for this class.
        return "82";
    }

    /**
     *
     * @return 현재 전송하고자하는 파라미터 값들..
     */
    @Override
    public Map getMandatory() {
        // This schema uses "impression" for both logCategory and logType, where the click schemas
        // use "event" and "click". The same map is refilled on every call, and unset fields go in
        // as null values.
        mandatoryParams.put("domain","list");
        mandatoryParams.put("logCategory","impression");
        mandatoryParams.put("logType","impression");
        mandatoryParams.put("pageName","list");
        mandatoryParams.put("eventName","custom_filter");
        mandatoryParams.put("attributeId", this.attributeId);
        mandatoryParams.put("domainType", this.domainType);
        // The query uses the key "q".
        mandatoryParams.put("q", this.query);
        mandatoryParams.put("categoryId", this.categoryId);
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
     * Reads each builder field once. Extras are copied with putAll.
     */
    private ListCustomFilterImpression(final Builder builder) {
        this.attributeId = Builder.extractAttributeId(builder);
        this.domainType = Builder.extractDomainType(builder);
        this.query = Builder.extractQuery(builder);
        this.categoryId = Builder.extractCategoryId(builder);
        this.extraParams.putAll(Builder.extractExtra(builder));
    }

    /**
     * @return ListCustomFilterImpression 를 위한 {Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {ListCustomFilterImpression} 를 위한 Builder class.
     */
    public static final class Builder {
        private String attributeId;
        private String domainType;
        private String query;
        private String categoryId;
        /**
         * There is no putExtra on this builder. From outside this package, extras can only stay
         * empty.
         */
        private Map extraParams = new HashMap();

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
         * Each call builds a new instance from the current builder values.
         */
        public ListCustomFilterImpression build() {
            return new ListCustomFilterImpression(this);
        }

        static String extractAttributeId(final Builder builder) {
            return builder.attributeId;
        }

        static String extractDomainType(final Builder builder) {
            return builder.domainType;
        }

        static String extractQuery(final Builder builder) {
            return builder.query;
        }

        static String extractCategoryId(final Builder builder) {
            return builder.categoryId;
        }

        static Map extractExtra(final Builder builder) {
            return builder.extraParams;
        }

        public Builder() {}
    }
}
