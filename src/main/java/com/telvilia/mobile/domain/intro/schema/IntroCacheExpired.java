/*
 * Reports, as a system log entry of the intro domain, that a cached intro was found expired. It
 * carries two caller-supplied strings: why the cache expired and why the intro failed. The Builder
 * collects both, and build() passes them with any extras into the private constructor.
 * getMandatory places them next to the constant domain, category, type and event tags.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class IntroCacheExpired implements SchemaModel {
  private final String id = "4082";

  private final String version = "1";

  private String cacheExpiredReason;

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
    mandatoryFields.put("eventName", "intro_cache_expired");
    // Both reasons are written even when null, so a consumer always finds both keys present. The
    // builder neither checks nor defaults them.
    mandatoryFields.put("cacheExpiredReason", this.cacheExpiredReason);
    mandatoryFields.put("introFailReason", this.introFailReason);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  /**
   * The constructor reads the builder once; changing the builder after build() does not alter this
   * instance.
   */
  private IntroCacheExpired(Builder builder) {
    this.cacheExpiredReason = builder.getCacheExpiredReason();
    this.introFailReason = builder.getIntroFailReason();
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String cacheExpiredReason;

    private String introFailReason;

    private Map extraFields = new HashMap();

    private java.lang.String getCacheExpiredReason() {
      return this.cacheExpiredReason;
    }

    /**
     * Accepts any string including null, and a second call overwrites the first.
     */
    public Builder setCacheExpiredReason(java.lang.String cacheExpiredReason) {
      this.cacheExpiredReason = cacheExpiredReason;
      return this;
    }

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

    public IntroCacheExpired build() {
      return new IntroCacheExpired(this);
    }
  }
}
