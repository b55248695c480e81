/*
 * Organic redirect log record with schema id "47" and version "2". It shares logType "redirect"
 * with the campaign redirect record, but uses eventName "organic_redirect" and carries pageName
 * and launchRef instead of appScheme. Values go into the Builder through chained setters, the
 * private constructor copies them when build runs, and the logger reads them back through
 * getMandatory and getExtra.
 */
package com.telvilia.mobile.common.landing.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingOrganicRedirect implements SchemaModel {
  // Mandatory Fields
  private final Map<String, Object> mandatoryFields = new HashMap<>();
  private String pageName;
  /**
   * Boxed Boolean, so an unset flag is logged as null rather than false.
   */
  private Boolean adTrackEnabled;
  private String adTrackId;
  private String wRef;
  private String wPcid;
  private String wTime;
  private String launchRef;

  // Extra Fields
  private final Map<String, Object> extraFields = new HashMap<>();

  private MarketingOrganicRedirect(Builder builder) {
    pageName = builder.getPageName(builder);
    adTrackEnabled = builder.getAdTrackEnabled(builder);
    adTrackId = builder.getAdTrackId(builder);
    wRef = builder.getWRef(builder);
    wPcid = builder.getWPcid(builder);
    wTime = builder.getWTime(builder);
    launchRef = builder.getLaunchRef(builder);
    // Copies the extras at build time, so one builder can make several records, each holding the
    // extras present when it was built.
    extraFields.putAll(builder.getExtraFields(builder));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return "47";
  }

  @Override
  public String getVersion() {
    return "2";
  }

  /**
   * Returns the same map object on every call and rewrites all eleven keys. A record built from an
   * empty builder yields four fixed strings and seven null values, and a caller's change to any of
   * these keys is undone on the next call.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryFields.put("domain", "marketing");
    mandatoryFields.put("logCategory", "campaign");
    mandatoryFields.put("logType", "redirect");
    mandatoryFields.put("pageName", pageName);
    mandatoryFields.put("eventName", "organic_redirect");
    mandatoryFields.put("adTrackEnabled", adTrackEnabled);
    mandatoryFields.put("adTrackId", adTrackId);
    mandatoryFields.put("wRef", wRef);
    mandatoryFields.put("wPcid", wPcid);
    mandatoryFields.put("wTime", wTime);
    mandatoryFields.put("launchRef", launchRef);
    return mandatoryFields;
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraFields;
  }

  /**
   * Setters return this builder so calls can be chained, and the static getters let the record's
   * constructor read the builder's values.
   */
  public static final class Builder {
    private Map<String, Object> extraFields = new HashMap<>();
    private String pageName;
    private Boolean adTrackEnabled;
    private String adTrackId;
    private String wRef;
    private String wPcid;
    private String wTime;
    private String launchRef;

    static Map<String, Object> getExtraFields(Builder builder) {
      return builder.extraFields;
    }

    static Boolean getAdTrackEnabled(Builder builder) {
      return builder.adTrackEnabled;
    }

    static String getAdTrackId(Builder builder) {
      return builder.adTrackId;
    }

    static String getLaunchRef(Builder builder) {
      return builder.launchRef;
    }

    static String getPageName(Builder builder) {
      return builder.pageName;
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

    public MarketingOrganicRedirect build() {
      return new MarketingOrganicRedirect(this);
    }

    /**
     * Repeating a key replaces its earlier value.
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

    public Builder setLaunchRef(String val) {
      launchRef = val;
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
