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
public final class KeywordRemoveClick implements SchemaModel {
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
     * Keyword Type
     */
    private String keywordType;

    /**
     *
     * @return 필수 파라미터(mandatory) 이외에 추가로 보내야 하는 파라미터를 map 형태로 정의한다.
     */
    @Override
    public Map getExtra() {
        // Returns the live map, not a copy.
        return extraParams;
    }

    /**
     *
     * @return Schema Id 를 반환한다.
     */
    @Override
    public String getId() {
        // Fixed schema id for this class.
        return "4420";
    }

    /**
     *
     * @return 현재 전송하고자하는 파라미터 값들..
     */
    @Override
    public Map getMandatory() {
        // Rewrites the same map on every call. Three field values follow the five constants, and
        // any unset field is sent as a null value.
        mandatoryParams.put("domain","srp");
        mandatoryParams.put("logCategory","event");
        mandatoryParams.put("logType","click");
        mandatoryParams.put("pageName","srp");
        mandatoryParams.put("eventName","click_keyword_remove");
        // query goes out under the key "q".
        mandatoryParams.put("q", this.query);
        mandatoryParams.put("searchId", this.searchId);
        mandatoryParams.put("keywordType", this.keywordType);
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
     * Extras are copied into this instance's own map with putAll.
     */
    private KeywordRemoveClick(final Builder builder) {
        this.query = Builder.extractQuery(builder);
        this.searchId = Builder.extractSearchId(builder);
        this.keywordType = Builder.extractKeywordType(builder);
        this.extraParams.putAll(Builder.extractExtra(builder));
    }

    /**
     * @return KeywordRemoveClick 를 위한 {Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {KeywordRemoveClick} 를 위한 Builder class.
     */
    public static final class Builder {
        private String query;
        private String searchId;
        private String keywordType;
        /**
         * This builder has no putExtra method. Outside this package, its extras map stays empty.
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
         * @param value Keyword Type
         * @return a reference to this Builder
         */
        public Builder setKeywordType(final String value) {
            this.keywordType = value;
            return this;
        }

        /**
         * Each call returns a new instance with the builder's current values.
         */
        public KeywordRemoveClick build() {
            return new KeywordRemoveClick(this);
        }

        static String extractQuery(final Builder builder) {
            return builder.query;
        }

        static String extractSearchId(final Builder builder) {
            return builder.searchId;
        }

        static String extractKeywordType(final Builder builder) {
            return builder.keywordType;
        }

        static Map extractExtra(final Builder builder) {
            return builder.extraParams;
        }

        public Builder() {}
    }
}
