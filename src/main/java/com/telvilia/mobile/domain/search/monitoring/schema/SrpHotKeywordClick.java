/*
 * Models a click on a hot keyword as a log payload. A Builder holds domain and page name, the
 * search-home version, the query, a Long position, a request id, a category id and a category
 * type, plus extras. build() copies them into a new instance. Unlike the fixed "srp" payloads,
 * getMandatory takes domain and pageName from these fields instead of constants.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHotKeywordClick implements SchemaModel
{
    /**
     * Reused on every getMandatory call. All twelve keys are rewritten in place each time.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    /**
     * Domain and pageName are per-instance values here, so the payload's domain and page depend on
     * what the builder held at build time.
     */
    private String domain;
    private String pageName;
    private String searchHomeVersion;
    private String query;
    /**
     * Boxed Long, so the position is null unless it is set, not 0.
     */
    private Long pos;
    private String requestId;
    private String cateId;
    private String categoryType;

    private SrpHotKeywordClick(final Builder builder)
    {
        domain = Builder.getDomain(builder);
        pageName = Builder.getPageName(builder);
        searchHomeVersion = Builder.getSearchHomeVersion(builder);
        query = Builder.getQuery(builder);
        pos = Builder.getPos(builder);
        requestId = Builder.getRequestId(builder);
        cateId = Builder.getCateId(builder);
        categoryType = Builder.getCategoryType(builder);

        // Extras are copied when the instance is built. Later builder changes are not seen here.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Returns the internal map itself.
     */
    @Override
    public Map getExtra()
    {
        return extraParams;
    }

    /**
     * Constant id for this click. getVersion reports "5".
     */
    @Override
    public String getId()
    {
        return "111";
    }

    @Override
    public Map getMandatory()
    {
        // Copied straight from the field, so a null domain is written as a null value.
        mandatoryParams.put("domain", domain);
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_search_hot_keyword");
        mandatoryParams.put("searchHomeVersion", searchHomeVersion);
        // The query is stored under "q".
        mandatoryParams.put("q", query);
        mandatoryParams.put("pos", pos);
        mandatoryParams.put("requestId", requestId);
        // The key is written "cateID" with a capital D, unlike the field name cateId. Consumers
        // must use that exact spelling.
        mandatoryParams.put("cateID", cateId);
        mandatoryParams.put("categoryType", categoryType);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "5";
    }

    /**
     * Setters return this for chaining. Each build() snapshots the current values into a new
     * instance.
     */
    public static final class Builder
    {
        private Map extraParams = new HashMap();
        private String domain;
        private String pageName;
        private String searchHomeVersion;
        private String query;
        private Long pos;
        private String requestId;
        private String cateId;
        private String categoryType;

        public SrpHotKeywordClick build()
        {
            return new SrpHotKeywordClick(this);
        }

        /**
         * A key that is put again keeps only the later value.
         */
        public Builder putExtra(final String key, final Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setCategoryType(final String categoryType)
        {
            this.categoryType = categoryType;
            return this;
        }

        public Builder setPos(final Long pos)
        {
            this.pos = pos;
            return this;
        }

        public Builder setQuery(final String query)
        {
            this.query = query;
            return this;
        }

        public Builder setRequestId(final String requestId)
        {
            this.requestId = requestId;
            return this;
        }

        public Builder setSearchHomeVersion(final String searchHomeVersion)
        {
            this.searchHomeVersion = searchHomeVersion;
            return this;
        }

        /**
         * The outer constructor reads every builder field through these static accessors.
         */
        static Map getExtraParams(final Builder builder)
        {
            return builder.extraParams;
        }

        static String getCateId(final Builder builder)
        {
            return builder.cateId;
        }

        static String getCategoryType(final Builder builder)
        {
            return builder.categoryType;
        }

        static String getDomain(final Builder builder)
        {
            return builder.domain;
        }

        static String getPageName(final Builder builder)
        {
            return builder.pageName;
        }

        static Long getPos(final Builder builder)
        {
            return builder.pos;
        }

        static String getQuery(final Builder builder)
        {
            return builder.query;
        }

        static String getRequestId(final Builder builder)
        {
            return builder.requestId;
        }

        static String getSearchHomeVersion(final Builder builder)
        {
            return builder.searchHomeVersion;
        }
    }
}
