/*
 * Describes a push-receive event in the notification_center domain (id "2759", version "1") as a
 * SchemaModel. Its mandatory map holds four constants, and its extra map is a copy of the
 * builder's values map taken at build().
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class NotificationCenterPushReceive implements SchemaModel {
    private final Map mandatory;
    private final Map extra;
    private NotificationCenterPushReceive(NotificationCenterPushReceive.Builder builder) {
        mandatory = new HashMap();
        extra = new HashMap();
        // Copying here keeps later changes to the builder's map out of built instances.
        getExtra().putAll(NotificationCenterPushReceive.Builder.getValues(builder));
    }

    public static NotificationCenterPushReceive.Builder builder() {
        return new NotificationCenterPushReceive.Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2759";
    }

    @Override
    public Map getMandatory() {
        // The domain value differs from the marketing schemas, and the eventName push_receive
        // separates this event from its failure counterpart, which uses push_receive_fail.
        mandatory.put("domain","notification_center");
        mandatory.put("logCategory","campaign");
        mandatory.put("logType","receive");
        mandatory.put("eventName","push_receive");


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

        public NotificationCenterPushReceive build() {
            return new NotificationCenterPushReceive(this);
        }

        static Map getValues(NotificationCenterPushReceive.Builder builder) {
            return builder.values;
        }

    }

}
