/*
 * Describes logging event foreground, schema 377 version 3, under the marketing domain with a
 * system category and a platform type. The Builder carries three optional values, an ad tracking
 * flag, an ad tracking id and a push token, which getMandatory() adds beside the fixed values.
 * Extras stay empty because the Builder offers no way to add them.
 */
package com.telvilia.mobile.domain.notification.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Schema Id:
 *   377
 *
 * Schema Version:
 *   3
 *
 * Schema Event Name:
 *   foreground
 */
public final class MarketingForeground implements SchemaModel {
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private final Map<String, Object> extraParams = new HashMap<>();

  /**
   * 기기별 Adid의 광고 추적 여부
   */
  @Nullable
  private Boolean adTrackEnabled;

  @Nullable
  private String adTrackId;

  /**
   * 기기별 푸시토큰
   */
  @Nullable
  private String pushToken;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getVersion() {
    // The version here is "3", whereas the other schema classes in this package return "1".
    return "3";
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public Map<String, Object> getMandatory() {
    mandatoryParams.put("domain", "marketing");
    mandatoryParams.put("logCategory", "system");
    mandatoryParams.put("logType", "platform");
    mandatoryParams.put("eventName", "foreground");
    // The flag is a boxed Boolean, so an unset flag is logged as null rather than false. All three
    // optional keys are always present in the map, even when their values are null.
    mandatoryParams.put("adTrackEnabled", this.adTrackEnabled);
    mandatoryParams.put("adTrackId", this.adTrackId);
    mandatoryParams.put("pushToken", this.pushToken);

    return mandatoryParams;
  }

  private MarketingForeground(final Builder builder) {
    this.adTrackEnabled = builder.adTrackEnabled;
    this.adTrackId = builder.adTrackId;
    this.pushToken = builder.pushToken;
    this.extraParams.putAll(builder.extraParams);
  }

  @Override
  public String getId() {
    return "377";
  }

  public static final class Builder {
    private Boolean adTrackEnabled;
    private String adTrackId;
    private String pushToken;
    private Map<String,Object> extraParams = new HashMap<>();

    public MarketingForeground build() {
      return new MarketingForeground(this);
    }

    public Builder setAdTrackEnabled(@Nullable final Boolean adTrackEnabled) {
      this.adTrackEnabled = adTrackEnabled;
      return this;
    }

    public Builder setAdTrackId(@Nullable final String adTrackId) {
      this.adTrackId = adTrackId;
      return this;
    }

    public Builder setPushToken(@Nullable final String pushToken) {
      this.pushToken = pushToken;
      return this;
    }
  }
}
