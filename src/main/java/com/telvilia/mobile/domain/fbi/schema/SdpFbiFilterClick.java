/*
 * Carries a filter-click log record through the same build-then-read flow: Builder setters collect
 * nine typed fields plus free-form extras, build() copies them into a new instance, and the
 * SchemaModel methods expose them. getMandatory adds three constant routing entries to the nine
 * fields, and getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.fbi.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

// Schema ID : 429
public final class SdpFbiFilterClick implements SchemaModel {
    private String pageName;
    private String eventName;
    private Long dateRange;
    private Boolean rocket;
    private Boolean hasStock;
    private Boolean global;
    private Boolean rocketWow;
    private String filterAction;
    private String filterType;
    /**
     * Filled only when getMandatory runs, and the same instance is returned each time.
     */
    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();


    @Override
    public Map getMandatory() {
        // Every key is rewritten on each call, so repeated calls leave one entry per key. Unset
        // fields stay as null-valued keys: a record built with no setters yields 12 entries, 9 of
        // them null.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", this.pageName);
        mandatoryFields.put("eventName", this.eventName);
        mandatoryFields.put("dateRange", this.dateRange);
        mandatoryFields.put("rocket", this.rocket);
        mandatoryFields.put("hasStock", this.hasStock);
        mandatoryFields.put("global", this.global);
        mandatoryFields.put("rocketWow", this.rocketWow);
        mandatoryFields.put("filterAction", this.filterAction);
        mandatoryFields.put("filterType", this.filterType);
        return mandatoryFields;
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "429";
    }

    @Override
    public String getVersion() {
        return "4";
    }

    /**
     * Each call returns a new builder with all fields null and an empty extras map.
     */
    public static Builder builder(){
        return new Builder();
    }

    /**
     * putAll copies the builder's extras, so later putExtra calls on the same builder do not
     * affect this instance.
     */
    private SdpFbiFilterClick(Builder builder) {
        this.pageName = Builder.getPageName(builder);
        this.eventName = Builder.getEventName(builder);
        this.dateRange = Builder.getDateRange(builder);
        this.rocket = Builder.getRocket(builder);
        this.hasStock = Builder.getHasStock(builder);
        this.global = Builder.getGlobal(builder);
        this.rocketWow = Builder.getRocketWow(builder);
        this.filterAction = Builder.getFilterAction(builder);
        this.filterType = Builder.getFilterType(builder);
        this.extraFields.putAll(Builder.getExtra67(builder));
    }

    /**
     * Setters return this for chaining and accept null. Each build() creates an independent
     * instance from the builder's state at that moment.
     */
    public static final class Builder {
        private String pageName;
        private String eventName;
        private Long dateRange;
        private Boolean rocket;
        private Boolean hasStock;
        private Boolean global;
        private Boolean rocketWow;
        private String filterAction;
        private String filterType;
        private Map extraFields = new HashMap();

        static String getPageName(Builder builder) {
            return builder.pageName;
        }

        static String getEventName(Builder builder) {
            return builder.eventName;
        }

        static Long getDateRange(Builder builder) {
            return builder.dateRange;
        }

        static Boolean getRocket(Builder builder) {
            return builder.rocket;
        }

        static Boolean getHasStock(Builder builder) {
            return builder.hasStock;
        }

        static Boolean getGlobal(Builder builder) {
            return builder.global;
        }

        static Boolean getRocketWow(Builder builder) {
            return builder.rocketWow;
        }

        static String getFilterAction(Builder builder) {
            return builder.filterAction;
        }

        static String getFilterType(Builder builder) {
            return builder.filterType;
        }

        public Builder setPageName(String value) {
            this.pageName = value;
            return this;
        }

        public Builder setEventName(String value) {
            this.eventName = value;
            return this;
        }

        public Builder setDateRange(Long value) {
            this.dateRange = value;
            return this;
        }

        public Builder setRocket(Boolean value) {
            this.rocket = value;
            return this;
        }

        public Builder setHasStock(Boolean value) {
            this.hasStock = value;
            return this;
        }

        public Builder setGlobal(Boolean value) {
            this.global = value;
            return this;
        }

        public Builder setRocketWow(Boolean value) {
            this.rocketWow = value;
            return this;
        }

        public Builder setFilterAction(String value) {
            this.filterAction = value;
            return this;
        }

        public Builder setFilterType(String value) {
            this.filterType = value;
            return this;
        }

        /**
         * Returns the builder's own map, uncopied; the outer constructor takes the copy.
         */
        static Map getExtra67(Builder builder) {
            return builder.extraFields;
        }

        /**
         * A duplicate key overwrites the earlier value; these entries never merge into the
         * mandatory map.
         */
        public Builder putExtra(String key, Object value) {
            extraFields.put(key, value);
            return this;
        }

        public SdpFbiFilterClick build() {
            return new SdpFbiFilterClick(this);
        }
    }
}
