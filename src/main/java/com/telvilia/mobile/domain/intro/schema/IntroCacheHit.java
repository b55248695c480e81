/*
 * Logs a hit on the intro cache as a system event of the intro domain. It has one caller-supplied
 * value, the reason the intro failed, which is set on the Builder and copied in by build().
 * getMandatory merges it with the constant domain, category, type and event tags.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class IntroCacheHit implements SchemaModel {
  private final String id = "4081";

  private final String version = "1";

  private String introFailReason;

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
    mandatoryFields.put("logCategory", "etc");
    mandatoryFields.put("logType", "system");
    mandatoryFields.put("eventName", "intro_cache_hit");
    // Stored as null when setIntroFailReason was never called; calling the setter twice keeps only
    // the last value.
    mandatoryFields.put("introFailReason", this.introFailReason);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  /**
   * Copies the builder's values once, so later setter calls on that builder have no effect on this
   * instance.
   */
  private IntroCacheHit(Builder builder) {
    this.introFailReason = builder.getIntroFailReason();
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String introFailReason;

    private Map extraFields = new HashMap();

    private java.lang.String getIntroFailReason() {
      return this.introFailReason;
    }

    public Builder setIntroFailReason(java.lang.String introFailReason) {
      this.introFailReason = introFailReason;
      return this;
    }

    private Map getExtraFields() {
      return this.extraFields;
    }

    public IntroCacheHit build() {
      return new IntroCacheHit(this);
    }
  }
}
