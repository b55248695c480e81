/*
 * Logs the device's display settings, font scale, density and density scale, as a platform system
 * event in the rds domain. Each value is a boxed Double set on the Builder and copied by build()
 * through the private constructor. getMandatory places them next to the constant domain, category,
 * type and event tags.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * {@code domain}: {@code rds}
 */
public final class RdsSystemDisplaySettings implements SchemaModel {
  private final String id = "4631";

  private final String version = "1";

  /**
   * Boxed Doubles let an unset measurement appear as null rather than 0.0, so a consumer can tell
   * a missing value from a real zero.
   */
  private Double fontScale;

  private Double density;

  private Double densityScale;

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
    mandatoryFields.put("domain", "rds");
    mandatoryFields.put("logCategory", "system");
    mandatoryFields.put("logType", "platform");
    mandatoryFields.put("eventName", "system_display_settings");
    // Values pass through unchanged, and nothing here computes densityScale from density or rounds
    // any number. For example, a font scale of 1.15 is logged as 1.15.
    mandatoryFields.put("fontScale", this.fontScale);
    mandatoryFields.put("density", this.density);
    mandatoryFields.put("densityScale", this.densityScale);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  /**
   * Reads the builder once, so later setter calls leave this record unchanged.
   */
  private RdsSystemDisplaySettings(Builder builder) {
    this.fontScale = builder.getFontScale();
    this.density = builder.getDensity();
    this.densityScale = builder.getDensityScale();
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Double fontScale;

    private Double density;

    private Double densityScale;

    private Map extraFields = new HashMap();

    private java.lang.Double getFontScale() {
      return this.fontScale;
    }

    public Builder setFontScale(java.lang.Double fontScale) {
      this.fontScale = fontScale;
      return this;
    }

    private java.lang.Double getDensity() {
      return this.density;
    }

    public Builder setDensity(java.lang.Double density) {
      this.density = density;
      return this;
    }

    private java.lang.Double getDensityScale() {
      return this.densityScale;
    }

    public Builder setDensityScale(java.lang.Double densityScale) {
      this.densityScale = densityScale;
      return this;
    }

    private Map getExtraFields() {
      return this.extraFields;
    }

    public RdsSystemDisplaySettings build() {
      return new RdsSystemDisplaySettings(this);
    }
  }
}
