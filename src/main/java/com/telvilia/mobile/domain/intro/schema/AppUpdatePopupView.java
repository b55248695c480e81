/*
 * Models the display of the update popup over the intro page as a modal view log entry. A Builder
 * carries the optional type. build() copies it and the builder's extras into the model, and
 * getMandatory adds it beside the fixed domain, category, log type, page and host page tags.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class AppUpdatePopupView implements SchemaModel {
  private final String id = "379";

  private final String version = "1";

  private String type;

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
    // Writes into the instance's own map each time and returns that live map. Edits a caller makes
    // to it persist until the fixed keys and type are written again on the next call.
    mandatoryFields.put("domain", "app");
    mandatoryFields.put("logCategory", "view");
    mandatoryFields.put("logType", "modal");
    mandatoryFields.put("pageName", "show_update_popup");
    mandatoryFields.put("hostPageName", "intro");
    mandatoryFields.put("type", this.type);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  /**
   * Takes type and a copy of the extras at construction, so the builder can be reused without
   * affecting this record.
   */
  private AppUpdatePopupView(Builder builder) {
    this.type = builder.getType();
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String type;

    private Map extraFields = new HashMap();

    private java.lang.String getType() {
      return this.type;
    }

    public Builder setType(java.lang.String type) {
      this.type = type;
      return this;
    }

    private Map getExtraFields() {
      return this.extraFields;
    }

    public AppUpdatePopupView build() {
      return new AppUpdatePopupView(this);
    }
  }
}
