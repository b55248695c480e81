/*
 * Describes one logging event as a SchemaModel, with fixed mandatory fields for a marketing
 * campaign inbox landing, an extra map copied from the builder, and a fixed schema id and version
 * string.
 */
package com.telvilia.mobile.commonui.web.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingInboxLanding implements SchemaModel {
    /**
     * getMandatory fills this map on every call and returns the same instance each time, so every
     * caller shares one map.
     */
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();

    private MarketingInboxLanding(Builder builder) {
        extra.putAll(builder.extra);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "marketing");
        mandatory.put("logCategory", "campaign");
        mandatory.put("logType", "landing");
        mandatory.put("eventName", "campaign_inbox");
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "360";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();

        public MarketingInboxLanding build() {
            return new MarketingInboxLanding(this);
        }
    }
}
