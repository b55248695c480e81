/*
 * Models the start of a marketing session, flagged as a cold start or not, for the SchemaModel
 * logger. Callers set coldStart and any extras on the Builder and call build(). getMandatory then
 * returns the fixed marketing identifiers with the flag under the key "isColdStart".
 */
package com.telvilia.mobile.domain.home.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class MarketingSessionStart implements SchemaModel {

    private final Map mandatoryFields;
    private final Map extraFields;

    /**
     * This is a Boolean object rather than a boolean, so it has three states. If setColdStart is
     * never called, the map receives null, not false.
     */
    private Boolean coldStart;

    private MarketingSessionStart(final Builder builder) {
        super();
        mandatoryFields = new HashMap();
        extraFields = new HashMap();
        coldStart = builder.coldStart;
        extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "2161";
    }

    /**
     * The domain here is "marketing", not "home", even though the class sits in the home package.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "marketing");
        mandatoryFields.put("logCategory", "campaign");
        mandatoryFields.put("logType", "start");
        mandatoryFields.put("eventName", "marketing_session_start");
        // The field coldStart is stored under "isColdStart". Any reader of the map must use that
        // key.
        mandatoryFields.put("isColdStart", coldStart);
        return mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Boolean coldStart;
        private Map extraFields;

        public Builder() {
            super();
            extraFields = new HashMap();
        }

        public MarketingSessionStart build() {
            return new MarketingSessionStart(Builder.this);
        }

        /**
         * Extras stay in the builder until build(), where they are copied into the new instance. A
         * key added twice keeps only its last value.
         */
        public Builder putExtra(final String key, final Object val) {
            extraFields.put(key, val);
            return Builder.this;
        }

        public Builder setColdStart(final Boolean val) {
            coldStart = val;
            return Builder.this;
        }
    }
}
