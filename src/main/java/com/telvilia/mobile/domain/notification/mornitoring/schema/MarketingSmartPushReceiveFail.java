/*
 * Describes the marketing smart push-receive failure event as a SchemaModel with id "52" and
 * version "1". getMandatory returns only constant fields, and getExtra returns the entries copied
 * from the builder's values map when build() ran.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingSmartPushReceiveFail implements SchemaModel {
    /**
     * The same map is returned by every getMandatory call, so edits made by a caller persist on
     * this object.
     */
    private final Map mandatory;
    private final Map extra;
    private MarketingSmartPushReceiveFail(MarketingSmartPushReceiveFail.Builder builder) {
        mandatory = new HashMap();
        extra = new HashMap();
        getExtra().putAll(MarketingSmartPushReceiveFail.Builder.getValues(builder));
    }

    public static MarketingSmartPushReceiveFail.Builder builder() {
        return new MarketingSmartPushReceiveFail.Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "52";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain","marketing");
        mandatory.put("logCategory","campaign");
        mandatory.put("logType","receive");
        mandatory.put("eventName","smart_push_receive_fail");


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
         * Each call constructs a separate instance with its own mandatory and extra maps.
         */
        public MarketingSmartPushReceiveFail build() {
            return new MarketingSmartPushReceiveFail(this);
        }

        static Map getValues(MarketingSmartPushReceiveFail.Builder builder) {
            return builder.values;
        }

    }

}
