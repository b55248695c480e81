/*
 * Describes the campaign push notify analytics event as a SchemaModel with the fixed id "2381" and
 * version "1". build() copies the builder's values map into extra, and getMandatory fills a reused
 * map with four constant fields.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingCampaignPushNotification implements SchemaModel {
    private final Map mandatory;
    private final Map extra;
    private MarketingCampaignPushNotification(MarketingCampaignPushNotification.Builder builder) {
        mandatory = new HashMap();
        extra = new HashMap();
        getExtra().putAll(MarketingCampaignPushNotification.Builder.getValues(builder));
    }

    public static MarketingCampaignPushNotification.Builder builder() {
        return new MarketingCampaignPushNotification.Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2381";
    }

    @Override
    public Map getMandatory() {
        // Only constants are written, so repeated calls return the same map with identical
        // contents unless a caller has added other keys to it.
        mandatory.put("domain","marketing");
        mandatory.put("logCategory","campaign");
        mandatory.put("logType","receive");
        mandatory.put("eventName","campaign_push_notify");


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

        /**
         * Each build() makes its own extra copy, so two objects built from one builder do not
         * share a map.
         */
        public MarketingCampaignPushNotification build() {
            return new MarketingCampaignPushNotification(this);
        }

        static Map getValues(MarketingCampaignPushNotification.Builder builder) {
            return builder.values;
        }

    }

}
