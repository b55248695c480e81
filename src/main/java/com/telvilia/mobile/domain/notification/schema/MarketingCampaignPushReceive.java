/*
 * Describes logging event campaign_push_receive, schema 49 version 1. The mandatory map holds only
 * fixed marketing, campaign and receive values. Any extra parameters the caller adds through
 * Builder.putParam before build() are carried in the extras map.
 */
package com.telvilia.mobile.domain.notification.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   49
 *
 * Schema Version:
 *   1
 *
 * Schema Event Name:
 *   campaign_push_receive
 */
public final class MarketingCampaignPushReceive implements SchemaModel {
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
    mandatoryParams.put("eventName", "campaign_push_receive");

    return mandatoryParams;
  }

  private MarketingCampaignPushReceive(final Builder builder) {
    // Copies the builder's entries into this instance's own map at build time.
    this.extraParams.putAll(builder.extraParams);
  }

  @Override
  public String getId() {
    return "49";
  }

  public static final class Builder {
    private Map<String,Object> extraParams = new HashMap<>();

    public MarketingCampaignPushReceive build() {
      return new MarketingCampaignPushReceive(this);
    }

    /**
     * 로그 파라미터 키, 값을 그대로 넣어서 사용하세요. ex. putParam("p_src", "p");
     */
    public Builder putParam(final String key, final Object value) {
      // A repeated key overwrites the earlier value. Because build() copies the map, putParam
      // calls made afterwards on the same builder do not reach instances that were already built.
      this.extraParams.put(key, value);
      return this;
    }
  }
}
