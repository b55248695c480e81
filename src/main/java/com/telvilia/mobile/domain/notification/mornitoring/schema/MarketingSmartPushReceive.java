/*
 * Describes the marketing smart push-receive event (id "51", version "1") as a SchemaModel.
 * Builder.putValue collects free-form pairs, build() snapshots them into extra, and getMandatory
 * supplies four fixed fields.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingSmartPushReceive implements SchemaModel {
    private final Map mandatory;
    private final Map extra;
    private MarketingSmartPushReceive(MarketingSmartPushReceive.Builder builder) {
        mandatory = new HashMap();
        extra = new HashMap();
        // Shallow copy: the map entries are copied, but mutable values put into the builder are
        // shared with this instance.
        getExtra().putAll(MarketingSmartPushReceive.Builder.getValues(builder));
    }

    public static MarketingSmartPushReceive.Builder builder() {
        return new MarketingSmartPushReceive.Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "51";
    }

    @Override
    public Map getMandatory() {
        // Rewrites the same constant keys into the instance's map on each call, so the result
        // stays stable, and the returned map is the one this object keeps.
        mandatory.put("domain","marketing");
        mandatory.put("logCategory","campaign");
        mandatory.put("logType","receive");
        mandatory.put("eventName","smart_push_receive");


        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map values;

        public Builder() {
            values = new HashMap();
        }

        public MarketingSmartPushReceive build() {
            return new MarketingSmartPushReceive(this);
        }

        /**
         * Returns the builder for chaining; a repeated key overwrites the earlier value.
         */
        public MarketingSmartPushReceive.Builder putValue(String key, Object value) {
            values.put(key, value);
            return this;
        }

        static Map getValues(MarketingSmartPushReceive.Builder builder) {
            return builder.values;
        }

    }

}
