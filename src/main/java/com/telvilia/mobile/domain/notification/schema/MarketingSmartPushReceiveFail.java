/*
 * Describes logging event smart_push_receive_fail, schema 52 version 1. It carries only fixed
 * marketing, campaign and receive values. The Builder has no setters, so every instance logs
 * identical mandatory content with empty extras.
 */
package com.telvilia.mobile.domain.notification.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   52
 *
 * Schema Version:
 *   1
 *
 * Schema Event Name:
 *   smart_push_receive_fail
 */
public final class MarketingSmartPushReceiveFail implements SchemaModel {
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
    // The same map is refilled with the same four fixed entries on each call.
    mandatoryParams.put("domain", "marketing");
    mandatoryParams.put("logCategory", "campaign");
    mandatoryParams.put("logType", "receive");
    mandatoryParams.put("eventName", "smart_push_receive_fail");

    return mandatoryParams;
  }

  private MarketingSmartPushReceiveFail(final Builder builder) {
    this.extraParams.putAll(builder.extraParams);
  }

  @Override
  public String getId() {
    return "52";
  }

  public static final class Builder {
    private Map<String,Object> extraParams = new HashMap<>();

    public MarketingSmartPushReceiveFail build() {
      return new MarketingSmartPushReceiveFail(this);
    }
  }
}
