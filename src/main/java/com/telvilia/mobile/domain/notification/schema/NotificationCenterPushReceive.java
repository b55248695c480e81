/*
 * Describes logging event push_receive, schema 2759 version 1, under the notification_center
 * domain with fixed campaign and receive values. The Builder has no setters, so extras are always
 * empty and every instance is the same.
 */
package com.telvilia.mobile.domain.notification.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   2759
 *
 * Schema Version:
 *   1
 *
 * Schema Event Name:
 *   push_receive
 */
public final class NotificationCenterPushReceive implements SchemaModel {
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
    // The event name alone is generic; the domain written above is what separates it from the
    // marketing receive events.
    mandatoryParams.put("eventName", "push_receive");

    return mandatoryParams;
  }

  private NotificationCenterPushReceive(final Builder builder) {
    this.extraParams.putAll(builder.extraParams);
  }

  @Override
  public String getId() {
    return "2759";
  }

  public static final class Builder {
    private Map<String,Object> extraParams = new HashMap<>();

    public NotificationCenterPushReceive build() {
      return new NotificationCenterPushReceive(this);
    }
  }
}
