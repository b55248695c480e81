/*
 * Logs a failed intro cache attempt as a system event of the intro domain, pairing the reason the
 * intro failed with the reason the cache failed. Values flow from the Builder setters through
 * build() and the private constructor into fields. getMandatory later copies them into the
 * mandatory map alongside the fixed event tags.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class IntroCacheFailed implements SchemaModel {
  private final String id = "4083";

  private final String version = "1";

  private String introFailReason;

  private String cacheFailReason;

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
    mandatoryFields.put("eventName", "intro_cache_failed");
    // HashMap keeps no insertion order, so consumers must look entries up by key. A reason that
    // was never set appears as a null value.
    mandatoryFields.put("introFailReason", this.introFailReason);
    mandatoryFields.put("cacheFailReason", this.cacheFailReason);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  /**
   * Snapshots the builder's values, and copies the extras with putAll so the builder can be reused
   * without the records sharing a map.
   */
  private IntroCacheFailed(Builder builder) {
    this.introFailReason = builder.getIntroFailReason();
    this.cacheFailReason = builder.getCacheFailReason();
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String introFailReason;

    private String cacheFailReason;

    private Map extraFields = new HashMap();

    private java.lang.String getIntroFailReason() {
      return this.introFailReason;
    }

    public Builder setIntroFailReason(java.lang.String introFailReason) {
      this.introFailReason = introFailReason;
      return this;
    }

    private java.lang.String getCacheFailReason() {
      return this.cacheFailReason;
    }

    public Builder setCacheFailReason(java.lang.String cacheFailReason) {
      this.cacheFailReason = cacheFailReason;
      return this;
    }

    private Map getExtraFields() {
      return this.extraFields;
    }

    public IntroCacheFailed build() {
      return new IntroCacheFailed(this);
    }
  }
}
