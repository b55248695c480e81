/*
 * Describes the marketing push-receive failure event as a SchemaModel whose mandatory map carries
 * an error string alongside four constants. The Builder captures the error through setError.
 * build() copies it into a private field and copies the builder's values map into extra.
 * getMandatory writes the constants and the error into a map that is reused across calls.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingPushReceiveFail implements SchemaModel {
    private final Map mandatory;
    private final Map extra;
    private MarketingPushReceiveFail(MarketingPushReceiveFail.Builder builder) {
        mandatory = new HashMap();
        extra = new HashMap();
                // Read once at build time, so a later setError on the same builder does not change
                // this instance.
                error = MarketingPushReceiveFail.Builder.getError(builder);

        getExtra().putAll(MarketingPushReceiveFail.Builder.getValues(builder));
    }

    private String error;

    public static MarketingPushReceiveFail.Builder builder() {
        return new MarketingPushReceiveFail.Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "50";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain","marketing");
        mandatory.put("logCategory","campaign");
        mandatory.put("logType","receive");
        mandatory.put("eventName","push_receive_fail");
        // Stored even when null, since HashMap allows null values, so the error key is present in
        // every returned map.
        mandatory.put("error",error);

        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map values;


        private String error;
        public Builder() {
            values = new HashMap();
        }

        public MarketingPushReceiveFail build() {
            return new MarketingPushReceiveFail(this);
        }

        static Map getValues(MarketingPushReceiveFail.Builder builder) {
            return builder.values;
        }

        static String getError(MarketingPushReceiveFail.Builder builder) {
                return builder.error;
        }

        public MarketingPushReceiveFail.Builder setError(final String error) {
                this.error = error;
                return this;
        }


    }

}
