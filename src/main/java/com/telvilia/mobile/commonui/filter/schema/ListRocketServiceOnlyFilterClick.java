/*
 * Describes the click event log for the rocket service only filter on the list page, as a
 * SchemaModel with three caller-set values. Unlike the impression schemas here, the page name
 * comes from the builder rather than being fixed, and extras can be added through putExtra.
 * getMandatory writes the fixed domain, log category, log type and event name entries plus the
 * page name, filter key and action type.
 */
package com.telvilia.mobile.commonui.filter.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListRocketServiceOnlyFilterClick implements SchemaModel {
    public static ListRocketServiceOnlyFilterClick.Builder newBuilder() {
        return new ListRocketServiceOnlyFilterClick.Builder();
    }

    /**
     * Refilled on every getMandatory call with the same seven keys, so repeated calls give the
     * same contents.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();
    private String pageName;
    private String filterKey;
    private String actionType;

    private ListRocketServiceOnlyFilterClick(ListRocketServiceOnlyFilterClick.Builder builder) {
        pageName = builder.pageName;
        filterKey = builder.filterKey;
        actionType = builder.actionType;
        extraParams.putAll(builder.extraParams);
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1798";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        // The page name is taken from the builder, and an unset page name is sent as null.
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_rocket_service_only");
        mandatoryParams.put("filterKey", filterKey);
        mandatoryParams.put("actionType", actionType);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {
        private String pageName;
        private String filterKey;
        private String actionType;
        private Map extraParams = new HashMap();

        public ListRocketServiceOnlyFilterClick build() {
            return new ListRocketServiceOnlyFilterClick(this);
        }

        /**
         * A later put with the same key replaces the earlier value; extras are copied into the
         * model when build runs, so extras added afterwards reach only later builds.
         */
        public ListRocketServiceOnlyFilterClick.Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }

        public ListRocketServiceOnlyFilterClick.Builder setActionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public ListRocketServiceOnlyFilterClick.Builder setFilterKey(String filterKey) {
            this.filterKey = filterKey;
            return this;
        }

        public ListRocketServiceOnlyFilterClick.Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }
    }
}
