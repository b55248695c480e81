/*
 * Campaign redirect log record with schema id "48" and version "2". It has the same shape as the
 * install record, plus an appScheme value and logType "redirect". Values set on the Builder are
 * copied into the record by the private constructor when build runs. The logger then reads the
 * fixed and set values through getMandatory and the free-form ones through getExtra. One Builder
 * can produce several records, each a snapshot of the builder at its build call.
 */
package com.telvilia.mobile.common.landing.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingCampaignRedirect implements SchemaModel {
  // Mandatory Fields
  private final Map<String, Object> mandatoryFields = new HashMap<>();
  private Boolean adTrackEnabled;
  private String adTrackId;
  private String wRef;
  private String wPcid;
  private String wTime;
  /**
   * Set only through Builder.setAppScheme. It stays null when never set and is then logged as a
   * null value.
   */
  private String appScheme;

  // Extra Fields
  private final Map<String, Object> extraFields = new HashMap<>();

  private MarketingCampaignRedirect(Builder builder) {
    adTrackEnabled = builder.getAdTrackEnabled(builder);
    adTrackId = builder.getAdTrackId(builder);
    wRef = builder.getWRef(builder);
    wPcid = builder.getWPcid(builder);
    wTime = builder.getWTime(builder);
    appScheme = builder.getAppScheme(builder);
    // Copies the extra entries into this record's own map, so later addExtra calls on the builder
    // do not change this record.
    extraFields.putAll(builder.getExtraFields(builder));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return "48";
  }

  @Override
  public String getVersion() {
    return "2";
  }

  /**
   * Returns the same map object on each call and rewrites all ten keys. A caller's change to one
   * of them lasts only until the next call, while other keys a caller adds stay in the map.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryFields.put("domain", "marketing");
    mandatoryFields.put("logCategory", "campaign");
    mandatoryFields.put("logType", "redirect");
    mandatoryFields.put("eventName", "campaign_redirect");
    mandatoryFields.put("adTrackEnabled", adTrackEnabled);
    mandatoryFields.put("adTrackId", adTrackId);
    mandatoryFields.put("wRef", wRef);
    mandatoryFields.put("wPcid", wPcid);
    mandatoryFields.put("wTime", wTime);
    mandatoryFields.put("appScheme", appScheme);
    return mandatoryFields;
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraFields;
  }

  public static final class Builder {
    private Map<String, Object> extraFields = new HashMap<>();
    private Boolean adTrackEnabled;
    private String adTrackId;
    private String wRef;
    private String wPcid;
    private String wTime;
    private String appScheme;

    static Map<String, Object> getExtraFields(Builder builder) {
      return builder.extraFields;
    }

    static Boolean getAdTrackEnabled(Builder builder) {
      return builder.adTrackEnabled;
    }

    static String getAdTrackId(Builder builder) {
      return builder.adTrackId;
    }

    static String getAppScheme(Builder builder) {
      return builder.appScheme;
    }

    static String getWPcid(Builder builder) {
      return builder.wPcid;
    }

    static String getWRef(Builder builder) {
      return builder.wRef;
    }

    static String getWTime(Builder builder) {
      return builder.wTime;
    }

    public MarketingCampaignRedirect build() {
      return new MarketingCampaignRedirect(this);
    }

    /**
     * A later call with the same key replaces the earlier value, and a null value is kept as a
     * HashMap entry.
     */
    public Builder addExtra(String key, Object val) {
      extraFields.put(key, val);
      return this;
    }

    public Builder setAdTrackEnabled(Boolean val) {
      adTrackEnabled = val;
      return this;
    }

    public Builder setAdTrackId(String val) {
      adTrackId = val;
      return this;
    }

    public Builder setAppScheme(String val) {
      appScheme = val;
      return this;
    }

    public Builder setWPcid(String val) {
      wPcid = val;
      return this;
    }

    public Builder setWRef(String val) {
      wRef = val;
      return this;
    }

    public Builder setWTime(String val) {
      wTime = val;
      return this;
    }

  }
}
