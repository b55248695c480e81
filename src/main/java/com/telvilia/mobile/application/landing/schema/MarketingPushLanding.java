/*
 * Describes one logging schema event. It has a fixed id and version string, a map of extra fields
 * copied from a Builder when the event is constructed, and a mandatory map that gets its four
 * classification entries written each time getMandatory is called. Instances are made only through
 * builder().build().
 */
package com.telvilia.mobile.application.landing.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingPushLanding implements SchemaModel {
    private static final String ID = "358";
    private static final String VERSION = "1";

    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    private MarketingPushLanding(final Builder builder) {
        extra.putAll(builder.extra);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Fills the same private map on every call. put overwrites existing keys, so repeated calls
     * still leave exactly these four entries and nothing accumulates.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "marketing");
        mandatory.put("logCategory", "campaign");
        mandatory.put("logType", "landing");
        mandatory.put("eventName", "campaign_push");

        return mandatory;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Map<String, Object> extra = new HashMap<>();

        public MarketingPushLanding build() {
            return new MarketingPushLanding(this);
        }
    }

}
