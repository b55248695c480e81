/*
 * Describes logging event push_receive_fail, schema 2760 version 1, under the notification_center
 * domain with fixed campaign and receive values. Unlike MarketingPushReceiveFail, which shares the
 * event name, it has no error field, and its Builder has no setters.
 */
package com.telvilia.mobile.domain.notification.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   2760
 *
 * Schema Version:
 *   1
 *
 * Schema Event Name:
 *   push_receive_fail
 */
public final class NotificationCenterPushReceiveFail implements SchemaModel {
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getVersion() {
    return "1";
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "notification_center");
    mandatoryParams.put("logCategory", "campaign");
    mandatoryParams.put("logType", "receive");
    // The event name matches MarketingPushReceiveFail; only the domain and the id 2760 distinguish
    // the two.
    mandatoryParams.put("eventName", "push_receive_fail");

    return mandatoryParams;
  }

  private NotificationCenterPushReceiveFail(final Builder builder) {
    this.extraParams.putAll(builder.extraParams);
  }

  @Override
  public String getId() {
    return "2760";
  }

  public static final class Builder {
    private Map<String,Object> extraParams = new HashMap<>();

    public NotificationCenterPushReceiveFail build() {
      return new NotificationCenterPushReceiveFail(this);
    }
  }
}
