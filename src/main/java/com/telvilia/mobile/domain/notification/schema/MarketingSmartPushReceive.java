/*
 * Describes logging event smart_push_receive, schema 51 version 1. The mandatory map holds only
 * fixed marketing, campaign and receive values. Extra parameters added through Builder.putParam
 * travel in the extras map.
 */
package com.telvilia.mobile.domain.notification.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   51
 *
 * Schema Version:
 *   1
 *
 * Schema Event Name:
 *   smart_push_receive
 */
public final class MarketingSmartPushReceive implements SchemaModel {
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
    mandatoryParams.put("eventName", "smart_push_receive");

    return mandatoryParams;
  }

  private MarketingSmartPushReceive(final Builder builder) {
    // Copies the entries once, so the instance's extras are decoupled from later builder changes.
    this.extraParams.putAll(builder.extraParams);
  }

  @Override
  public String getId() {
    return "51";
  }

  public static final class Builder {
    private Map<String,Object> extraParams = new HashMap<>();

    public MarketingSmartPushReceive build() {
      return new MarketingSmartPushReceive(this);
    }

    /**
     * 로그 파라미터 키, 값을 그대로 넣어서 사용하세요. ex. putParam("p_src", "p");
     */
    public Builder putParam(final String key, final Object value) {
      // Last write wins for a repeated key, and the value may be any Object, including null.
      this.extraParams.put(key, value);
      return this;
    }
  }
}
