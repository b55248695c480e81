/*
 * Describes a push-receive failure in the notification_center domain (id "2760", version "1") as a
 * SchemaModel. build() copies the builder's values into extra, and getMandatory writes four
 * constants into a map that the instance keeps and returns on every call.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class NotificationCenterPushReceiveFail implements SchemaModel {
    private final Map mandatory;
    private final Map extra;
    private NotificationCenterPushReceiveFail(NotificationCenterPushReceiveFail.Builder builder) {
        mandatory = new HashMap();
        extra = new HashMap();
        getExtra().putAll(NotificationCenterPushReceiveFail.Builder.getValues(builder));
    }

    public static NotificationCenterPushReceiveFail.Builder builder() {
        return new NotificationCenterPushReceiveFail.Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2760";
    }

    @Override
    public Map getMandatory() {
        // Unlike MarketingPushReceiveFail, no error field is written; only the fixed domain,
        // category, type and event name appear.
        mandatory.put("domain","notification_center");
        mandatory.put("logCategory","campaign");
        mandatory.put("logType","receive");
        mandatory.put("eventName","push_receive_fail");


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
         * Every call creates a new instance with fresh maps, so built objects never share
         * mandatory or extra.
         */
        public NotificationCenterPushReceiveFail build() {
            return new NotificationCenterPushReceiveFail(this);
        }

        static Map getValues(NotificationCenterPushReceiveFail.Builder builder) {
            return builder.values;
        }

    }

}
