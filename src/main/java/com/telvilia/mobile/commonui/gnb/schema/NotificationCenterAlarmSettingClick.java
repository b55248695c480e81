/*
 * Models a logging event for a click on the alarm setting entry in the notification center, with
 * fixed mandatory fields and no parent view.
 */
package com.telvilia.mobile.commonui.gnb.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class NotificationCenterAlarmSettingClick implements SchemaModel {
    /**
     * Receives its five constant entries only when getMandatory is called, and each call rewrites
     * them.
     */
    private final Map<String, Object> mandatoryFields = new HashMap();
    private final Map<String, Object> extraFields = new HashMap();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "5364";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        this.mandatoryFields.put("domain", "notification_center");
        this.mandatoryFields.put("logCategory", "event");
        this.mandatoryFields.put("logType", "click");
        this.mandatoryFields.put("pageName", "notification_center");
        this.mandatoryFields.put("eventName", "notification_center_alarm_setting_click");
        return this.mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraFields;
    }

    private NotificationCenterAlarmSettingClick(Builder builder) {
        // The Builder offers no way to add extras, so a built instance starts with an empty extra
        // map. Only changes made through the map that getExtra returns can fill it.
        this.extraFields.putAll(builder.extraFields);
    }

    public static final class Builder {
        /**
         * Nothing in the Builder writes to this map, so build() always copies an empty map.
         */
        private Map<String, Object> extraFields = new HashMap();

        public NotificationCenterAlarmSettingClick build() {
            return new NotificationCenterAlarmSettingClick(this);
        }
    }
}
