/*
 * Models a click on a recent keyword in the search header as a log payload. A Builder collects the
 * query, three filter strings, a Boolean flag and extras. build() copies them into a new instance.
 * getMandatory writes them next to five fixed click entries.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHistoryAutocompleteClick implements SchemaModel
{
    /**
     * Reused across getMandatory calls. The ten keys are rewritten in place and the same map
     * object is returned.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String query;
    private String filterValue;
    private String filterType;
    private String filterKeys;
    /**
     * Boxed Boolean, so the value stays null unless it is assigned.
     */
    private Boolean isCavenue;

    private SrpHistoryAutocompleteClick(final Builder builder)
    {
        query = Builder.getQuery(builder);
        filterValue = Builder.getFilterValue(builder);
        filterType = Builder.getFilterType(builder);
        filterKeys = Builder.getFilterKeys(builder);
        isCavenue = Builder.getIsCavenue(builder);

        // The extras are copied into this instance when it is built.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Hands back the internal map directly.
     */
    @Override
    public Map getExtra()
    {
        return extraParams;
    }

    /**
     * Constant id for this click. Version "3" is reported by getVersion.
     */
    @Override
    public String getId()
    {
        return "119";
    }

    @Override
    public Map getMandatory()
    {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_header_recent_keyword");
        // The query goes out under "q". The filter entries keep their field names.
        mandatoryParams.put("q", query);
        mandatoryParams.put("filterValue", filterValue);
        mandatoryParams.put("filterType", filterType);
        mandatoryParams.put("filterKeys", filterKeys);
        // The Boolean is put as an object, so a null value is kept under the key rather than
        // becoming false.
        mandatoryParams.put("isCavenue", isCavenue);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "3";
    }

    /**
     * Setters return this for chaining. Each build() snapshots the builder's current state.
     */
    public static final class Builder
    {
        private Map extraParams = new HashMap();
        private String query;
        private String filterValue;
        private String filterType;
        private String filterKeys;
        private Boolean isCavenue;

        public SrpHistoryAutocompleteClick build()
        {
            return new SrpHistoryAutocompleteClick(this);
        }

        /**
         * A repeated key replaces the earlier value.
         */
        public Builder putExtra(final String key, final Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setFilterKeys(final String filterKeys)
        {
            this.filterKeys = filterKeys;
            return this;
        }

        public Builder setFilterType(final String filterType)
        {
            this.filterType = filterType;
            return this;
        }

        public Builder setFilterValue(final String filterValue)
        {
            this.filterValue = filterValue;
            return this;
        }

        public Builder setQuery(final String query)
        {
            this.query = query;
            return this;
        }

        static Map getExtraParams(final Builder builder)
        {
            return builder.extraParams;
        }

        static String getFilterKeys(final Builder builder)
        {
            return builder.filterKeys;
        }

        static String getFilterType(final Builder builder)
        {
            return builder.filterType;
        }

        static String getFilterValue(final Builder builder)
        {
            return builder.filterValue;
        }

        /**
         * The outer constructor reads builder state through these static accessors, this one
         * included.
         */
        static Boolean getIsCavenue(final Builder builder) { return builder.isCavenue; }

        static String getQuery(final Builder builder)
        {
            return builder.query;
        }
    }
}
