/*
 * Describes an organic install as a campaign log in the marketing domain, at schema version 3. It
 * carries six caller-supplied values: page name, whether ad tracking is enabled, the ad tracking
 * id, the referrer, the first install time and the system language. Callers set any of them on the
 * Builder and call build(). The private constructor copies each value plus the builder's extras,
 * and getMandatory places them among the constant domain, category, type and event tags.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class MarketingOrganicInstall implements SchemaModel {
  private final String id = "44";

  private final String version = "3";

  private String pageName;

  /**
   * A boxed Boolean allows three states: true, false, or null when the builder never set it. Null
   * is then what appears under adTrackEnabled.
   */
  private Boolean adTrackEnabled;

  private String adTrackId;

  private String referrer;

  /**
   * Kept as a String, and nothing here parses or formats it, so the caller decides its
   * representation.
   */
  private String firstInstallTime;

  private String systemLanguage;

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
    mandatoryFields.put("domain", "marketing");
    mandatoryFields.put("logCategory", "campaign");
    mandatoryFields.put("logType", "install");
    // pageName comes from the builder rather than being fixed, so it is null in the record unless
    // setPageName was called.
    mandatoryFields.put("pageName", this.pageName);
    mandatoryFields.put("eventName", "organic_install");
    mandatoryFields.put("adTrackEnabled", this.adTrackEnabled);
    mandatoryFields.put("adTrackId", this.adTrackId);
    mandatoryFields.put("referrer", this.referrer);
    mandatoryFields.put("firstInstallTime", this.firstInstallTime);
    mandatoryFields.put("systemLanguage", this.systemLanguage);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  /**
   * Copies the six values and the extras once; the builder can then be changed and built again to
   * produce an independent record.
   */
  private MarketingOrganicInstall(Builder builder) {
    this.pageName = builder.getPageName();
    this.adTrackEnabled = builder.getAdTrackEnabled();
    this.adTrackId = builder.getAdTrackId();
    this.referrer = builder.getReferrer();
    this.firstInstallTime = builder.getFirstInstallTime();
    this.systemLanguage = builder.getSystemLanguage();
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String pageName;

    private Boolean adTrackEnabled;

    private String adTrackId;

    private String referrer;

    private String firstInstallTime;

    private String systemLanguage;

    private Map extraFields = new HashMap();

    private java.lang.String getPageName() {
      return this.pageName;
    }

    public Builder setPageName(java.lang.String pageName) {
      this.pageName = pageName;
      return this;
    }

    private Boolean getAdTrackEnabled() {
      return this.adTrackEnabled;
    }

    /**
     * Accepts null, which clears a previously set value.
     */
    public Builder setAdTrackEnabled(Boolean adTrackEnabled) {
      this.adTrackEnabled = adTrackEnabled;
      return this;
    }

    private java.lang.String getAdTrackId() {
      return this.adTrackId;
    }

    public Builder setAdTrackId(java.lang.String adTrackId) {
      this.adTrackId = adTrackId;
      return this;
    }

    private java.lang.String getReferrer() {
      return this.referrer;
    }

    public Builder setReferrer(java.lang.String referrer) {
      this.referrer = referrer;
      return this;
    }

    private java.lang.String getFirstInstallTime() {
      return this.firstInstallTime;
    }

    public Builder setFirstInstallTime(java.lang.String firstInstallTime) {
      this.firstInstallTime = firstInstallTime;
      return this;
    }

    private java.lang.String getSystemLanguage() {
      return this.systemLanguage;
    }

    public Builder setSystemLanguage(java.lang.String systemLanguage) {
      this.systemLanguage = systemLanguage;
      return this;
    }

    private Map getExtraFields() {
      return this.extraFields;
    }

    public MarketingOrganicInstall build() {
      return new MarketingOrganicInstall(this);
    }
  }
}
