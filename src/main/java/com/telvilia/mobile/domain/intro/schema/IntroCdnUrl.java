/*
 * Logs the pair of CDN addresses used for the intro, one low-quality and one high-quality, as a
 * platform system event of the intro domain. The Builder takes either or both strings, and build()
 * hands them with the builder's extras to the private constructor. getMandatory writes them beside
 * the constant tags each time it is called.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class IntroCdnUrl implements SchemaModel {
  private final String id = "4904";

  private final String version = "1";

  private String lowQualityCdnUrl;

  private String highQualityCdnUrl;

  private final Map mandatoryFields = new HashMap();

  private final Map extraFields = new HashMap();

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public String getVersion() {
    return this.version;
  }

  @Override
  public Map getMandatory() {
    mandatoryFields.put("domain", "intro");
    mandatoryFields.put("logCategory", "system");
    mandatoryFields.put("logType", "platform");
    mandatoryFields.put("eventName", "intro_cdn_url");
    // Both URLs are stored exactly as given, with no format check, and a missing one becomes a
    // null value under its key.
    mandatoryFields.put("lowQualityCdnUrl", this.lowQualityCdnUrl);
    mandatoryFields.put("highQualityCdnUrl", this.highQualityCdnUrl);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  /**
   * Reads the two URLs and copies the extra map from the builder, so from then on the model owns
   * its own maps.
   */
  private IntroCdnUrl(Builder builder) {
    this.lowQualityCdnUrl = builder.getLowQualityCdnUrl();
    this.highQualityCdnUrl = builder.getHighQualityCdnUrl();
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String lowQualityCdnUrl;

    private String highQualityCdnUrl;

    private Map extraFields = new HashMap();

    private java.lang.String getLowQualityCdnUrl() {
      return this.lowQualityCdnUrl;
    }

    public Builder setLowQualityCdnUrl(java.lang.String lowQualityCdnUrl) {
      this.lowQualityCdnUrl = lowQualityCdnUrl;
      return this;
    }

    private java.lang.String getHighQualityCdnUrl() {
      return this.highQualityCdnUrl;
    }

    /**
     * Overwrites any earlier value, and passing null clears it.
     */
    public Builder setHighQualityCdnUrl(java.lang.String highQualityCdnUrl) {
      this.highQualityCdnUrl = highQualityCdnUrl;
      return this;
    }

    private Map getExtraFields() {
      return this.extraFields;
    }

    public IntroCdnUrl build() {
      return new IntroCdnUrl(this);
    }
  }
}
