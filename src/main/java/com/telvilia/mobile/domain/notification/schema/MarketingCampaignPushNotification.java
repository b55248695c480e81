/*
 * Describes logging event campaign_push_notify, schema 2381 version 1. Its mandatory map holds
 * only fixed values: the marketing domain, the campaign category and the receive type. The Builder
 * takes no fields and cannot add extras, so every built instance carries the same content.
 */
package com.telvilia.mobile.domain.notification.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   2381
 *
 * Schema Version:
 *   1
 *
 * Schema Event Name:
 *   campaign_push_notify
 */
public final class MarketingCampaignPushNotification implements SchemaModel {
  /**
   * getMandatory() refills and returns this same map on every call.
   */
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
    mandatoryParams.put("domain", "marketing");
    mandatoryParams.put("logCategory", "campaign");
    mandatoryParams.put("logType", "receive");
    mandatoryParams.put("eventName", "campaign_push_notify");

    return mandatoryParams;
  }

  private MarketingCampaignPushNotification(final Builder builder) {
    this.extraParams.putAll(builder.extraParams);
  }

  @Override
  public String getId() {
    return "2381";
  }

  public static final class Builder {
    private Map<String,Object> extraParams = new HashMap<>();

    public MarketingCampaignPushNotification build() {
      return new MarketingCampaignPushNotification(this);
    }
  }
}
