/*
 * Models a click on the search auto-save button of the search results page as a log payload. A
 * Builder takes an action type, a search-home version string and extras. build() copies them into
 * a new instance. getMandatory adds the two values to five fixed click entries.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpHistoryAutoSaveClick implements SchemaModel
{
    /**
     * Reused on each getMandatory call. The same seven keys are overwritten and the same map is
     * returned.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String actionType;
    private String searchHomeVersion;

    private SrpHistoryAutoSaveClick(final Builder builder)
    {
        actionType = Builder.getActionType(builder);
        searchHomeVersion = Builder.getSearchHomeVersion(builder);

        // Extras are copied at build time, so builder changes made afterwards do not reach this
        // instance.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Returns the internal map, not a copy.
     */
    @Override
    public Map getExtra()
    {
        return extraParams;
    }

    /**
     * Constant id for this event. getVersion reports "2".
     */
    @Override
    public String getId()
    {
        return "112";
    }

    @Override
    public Map getMandatory()
    {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_auto_save_btn");
        // Both values are Strings taken unchanged from the builder. An unset one is stored as null
        // under its key.
        mandatoryParams.put("actionType", actionType);
        mandatoryParams.put("searchHomeVersion", searchHomeVersion);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "2";
    }

    /**
     * Setters return this. Each build() produces a new instance from the builder's current values.
     */
    public static final class Builder
    {
        private Map extraParams = new HashMap();
        private String actionType;
        private String searchHomeVersion;

        public SrpHistoryAutoSaveClick build()
        {
            return new SrpHistoryAutoSaveClick(this);
        }

        /**
         * A repeated key keeps only the last value put.
         */
        public Builder putExtra(final String key, final Object value)
        {
            extraParams.put(key, value);
            return this;
        }

        public Builder setActionType(final String actionType)
        {
            this.actionType = actionType;
            return this;
        }

        public Builder setSearchHomeVersion(final String searchHomeVersion)
        {
            this.searchHomeVersion = searchHomeVersion;
            return this;
        }

        static Map getExtraParams(final Builder builder)
        {
            return builder.extraParams;
        }

        static String getActionType(final Builder builder)
        {
            return builder.actionType;
        }

        static String getSearchHomeVersion(final Builder builder)
        {
            return builder.searchHomeVersion;
        }
    }
}
