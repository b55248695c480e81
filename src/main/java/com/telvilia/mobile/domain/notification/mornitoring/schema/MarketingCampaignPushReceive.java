/*
 * Describes the marketing campaign push-receive event as a SchemaModel. Callers add arbitrary
 * key/value pairs with Builder.putValue, and build() snapshots them into the instance's extra map.
 * getMandatory returns four constant fields in a map kept on the instance.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingCampaignPushReceive implements SchemaModel {
    private final Map mandatory;
    private final Map extra;
    private MarketingCampaignPushReceive(MarketingCampaignPushReceive.Builder builder) {
        mandatory = new HashMap();
        extra = new HashMap();
        // putAll copies the current entries, so putValue calls made after build() only affect
        // objects built later.
        getExtra().putAll(MarketingCampaignPushReceive.Builder.getValues(builder));
    }

    public static MarketingCampaignPushReceive.Builder builder() {
        return new MarketingCampaignPushReceive.Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "49";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain","marketing");
        mandatory.put("logCategory","campaign");
        mandatory.put("logType","receive");
        mandatory.put("eventName","campaign_push_receive");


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

        public MarketingCampaignPushReceive build() {
            return new MarketingCampaignPushReceive(this);
        }

        /**
         * HashMap rules apply: a repeated key replaces the earlier value, so
         * putValue("a",1).putValue("a",2) leaves a -> 2, and null keys or values are accepted.
         */
        public MarketingCampaignPushReceive.Builder putValue(String key, Object value) {
            values.put(key, value);
            return this;
        }

        static Map getValues(MarketingCampaignPushReceive.Builder builder) {
            return builder.values;
        }

    }

}
