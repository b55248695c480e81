package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Search module 전용 Logger 의 Model Class
 *
 * SCHEMA VERSION 3
 *
 */
public final class ListDrawerFilterGroupClick implements SchemaModel {
    /**
     * 필수 파라미터
     */
    private final Map mandatoryParams = new HashMap();
    /*
     * extra 정보
     */
    private final Map extraParams = new HashMap();
    /*
     * 해당 필터에 해당하는 ID
     */
    private String attributeId;

    /*
     * 브랜드명
     */
    private String brandName;

    /*
     * 속성 이름
     */
    private String combinedAttributeName;

    /*
     * 도메인 타입
     */
    private String domainType;

    /*
     * 옵션
     */
    private String option;

    /*
     * 사용자가 검색한 검색어 키워드
     */
    private String query;

    /*
     * 사용자가 선택한 필터 타입
     */
    private String filterType;

    /*
     * 검색 ID
     */
    private String searchId;

    /**
     *
     * @return 필수 파라미터(mandatory) 이외에 추가로 보내야 하는 파라미터를 map 형태로 정의한다.
     */
    @Override
    public Map getExtra() {
        // Returns the internal map itself. Entries added by a caller remain on this instance.
        return extraParams;
    }

    /**
     *
     * @return Schema Id 를 반환한다.
     */
    @Override
    public String getId() {
        // Fixed schema id for this class. getVersion reports "3" for it, while the other schemas
        // shown report "1".
        return "80";
    }

    /**
     *
     * @return 현재 전송하고자하는 파라미터 값들..
     */
    @Override
    public Map getMandatory() {
        // Rewrites the same map on every call: five constants, then eight field values. Any field
        // the builder left unset is sent as a null value under its key rather than dropped. Key
        // order has no effect because the map is a HashMap.
        mandatoryParams.put("domain","list");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","list");
        mandatoryParams.put("eventName","click_expand_filter_group");
        mandatoryParams.put("filterType", this.filterType);
        mandatoryParams.put("domainType", this.domainType);
        mandatoryParams.put("attributeId", this.attributeId);
        mandatoryParams.put("option", this.option);
        mandatoryParams.put("brandName", this.brandName);
        mandatoryParams.put("combinedAttributeName", this.combinedAttributeName);
        // query is sent under the key "q".
        mandatoryParams.put("q", this.query);
        mandatoryParams.put("searchId", this.searchId);
        return mandatoryParams;
    }

    /**
     *
     * @return Schema Version 을 반환한다.
     */
    @Override
    public String getVersion() {
        return "3";
    }

    /**
     * Assignment order here differs from the builder's field order. Each value is read by name, so
     * the order has no effect. Extras are copied with putAll, so later putExtra calls on the
     * builder do not reach this instance.
     */
    private ListDrawerFilterGroupClick(final Builder builder) {
        this.filterType = Builder.extractFilterType(builder);
        this.domainType = Builder.extractDomainType(builder);
        this.attributeId = Builder.extractAttributeId(builder);
        this.option = Builder.extractOption(builder);
        this.brandName = Builder.extractBrandName(builder);
        this.combinedAttributeName = Builder.extractCombinedAttributeName(builder);
        this.query = Builder.extractQuery(builder);
        this.searchId = Builder.extractSearchId(builder);
        this.extraParams.putAll(Builder.extractExtra(builder));
    }

    /**
     * @return ListDrawerFilterGroupClick 를 위한 {Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {ListDrawerFilterGroupClick} 를 위한 Builder class.
     */
    public static final class Builder {
        /**
         * All eight values are optional. No setter checks its input, and build() accepts any
         * combination, including none.
         */
        private String query;
        private String attributeId;
        private String combinedAttributeName;
        private String filterType;
        private String domainType;
        private String brandName;
        private String option;
        private String searchId;
        /**
         * Not reset by build(). Every instance built from this builder copies the entries present
         * at its build time.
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
         * @param value 해당 필터에 해당하는 ID
         * @return a reference to this Builder
         */
        public Builder setAttributeId(final String value) {
            this.attributeId = value;
            return this;
        }

        /**
         * @param value 속성 이름
         * @return a reference to this Builder
         */
        public Builder setCombinedAttributeName(final String value) {
            this.combinedAttributeName = value;
            return this;
        }

        /**
         * @param value 사용자가 선택한 필터 타입
         * @return a reference to this Builder
         */
        public Builder setFilterType(final String value) {
            this.filterType = value;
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
         * @param value 브랜드명
         * @return a reference to this Builder
         */
        public Builder setBrandName(final String value) {
            this.brandName = value;
            return this;
        }

        /**
         * @param value 옵션
         * @return a reference to this Builder
         */
        public Builder setOption(final String value) {
            this.option = value;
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
         * 현재 추가적으로 Extra Parameter(mandatory 이 외에 추가되어야 하는 항목) 을 추가 하고 전달합니다.
         * @param key String type key.
         * @param value value.
         * @return a reference to this Builder
         */
        public Builder putExtra(String key, Object value) {
            // Putting an existing key again replaces its value.
            this.extraParams.put(key, value);
            return this;
        }

        /**
         * May be called repeatedly. Each call returns an independent instance with the builder's
         * current values.
         */
        public ListDrawerFilterGroupClick build() {
            return new ListDrawerFilterGroupClick(this);
        }

        static String extractQuery(final Builder builder) {
            return builder.query;
        }

        static String extractAttributeId(final Builder builder) {
            return builder.attributeId;
        }

        static String extractCombinedAttributeName(final Builder builder) {
            return builder.combinedAttributeName;
        }

        static String extractFilterType(final Builder builder) {
            return builder.filterType;
        }

        static String extractDomainType(final Builder builder) {
            return builder.domainType;
        }

        static String extractBrandName(final Builder builder) {
            return builder.brandName;
        }

        static String extractOption(final Builder builder) {
            return builder.option;
        }

        static String extractSearchId(final Builder builder) {
            return builder.searchId;
        }

        static Map extractExtra(final Builder builder) {
            return builder.extraParams;
        }

        public Builder() {}
    }
}
