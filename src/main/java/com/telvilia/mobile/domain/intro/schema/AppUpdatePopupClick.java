/*
 * Describes a click on the update popup of the intro page as a log record. The record has a fixed
 * schema id and version, plus a mandatory map that mixes constant tags with the caller's type and
 * key. Callers obtain a Builder, set type and key, and call build(). The private constructor
 * copies those values and the builder's extras, and getMandatory assembles the fields when asked.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class AppUpdatePopupClick implements SchemaModel {
  private final String id = "378";

  private final String version = "1";

  private String type;

  private String key;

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
    // Fills the same map on every call, so repeated calls return one instance with the constant
    // keys rewritten. If the builder never set type or key, they go in as null values, which
    // HashMap accepts.
    mandatoryFields.put("domain", "app");
    mandatoryFields.put("logCategory", "event");
    mandatoryFields.put("logType", "click");
    mandatoryFields.put("pageName", "intro");
    mandatoryFields.put("eventName", "click_update_popup");
    mandatoryFields.put("type", this.type);
    mandatoryFields.put("key", this.key);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  /**
   * Reads the builder once; changing the builder after build() does not alter this record.
   */
  private AppUpdatePopupClick(Builder builder) {
    this.type = builder.getType();
    this.key = builder.getKey();
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String type;

    private String key;

    private Map extraFields = new HashMap();

    private java.lang.String getType() {
      return this.type;
    }

    public Builder setType(java.lang.String type) {
      this.type = type;
      return this;
    }

    private java.lang.String getKey() {
      return this.key;
    }

    public Builder setKey(java.lang.String key) {
      this.key = key;
      return this;
    }

    private Map getExtraFields() {
      return this.extraFields;
    }

    public AppUpdatePopupClick build() {
      return new AppUpdatePopupClick(this);
    }
  }
}
