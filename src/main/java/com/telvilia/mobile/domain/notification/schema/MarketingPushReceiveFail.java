/*
 * Describes logging event push_receive_fail, schema 50 version 1, in the marketing domain. It
 * holds fixed campaign and receive values plus an optional error text set through the Builder.
 */
package com.telvilia.mobile.domain.notification.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   50
 *
 * Schema Version:
 *   1
 *
 * Schema Event Name:
 *   push_receive_fail
 */
public final class MarketingPushReceiveFail implements SchemaModel {
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  /**
   * Always empty, because the Builder has no method that adds extras.
   */
  private final Map<String, Object> extraParams = new HashMap<>();

  /**
   * 에러
   */
  @Nullable
  private String error;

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
    // NotificationCenterPushReceiveFail sends the same event name; its domain,
    // notification_center, and its id, 2760, tell the two apart.
    mandatoryParams.put("eventName", "push_receive_fail");
    // The error is put even when it is null, so the error key is always present in the returned
    // map.
    mandatoryParams.put("error", this.error);

    return mandatoryParams;
  }

  private MarketingPushReceiveFail(final Builder builder) {
    this.error = builder.error;
    this.extraParams.putAll(builder.extraParams);
  }

  @Override
  public String getId() {
    return "50";
  }

  public static final class Builder {
    private String error;
    private Map<String,Object> extraParams = new HashMap<>();

    public MarketingPushReceiveFail build() {
      return new MarketingPushReceiveFail(this);
    }

    public Builder setError(@Nullable final String error) {
      this.error = error;
      return this;
    }
  }
}
