/*
 * Logs a click on the go-to-web button of the reload view as an app event, with a caller-supplied
 * targetView string. The Builder gathers targetView and extras, and build() copies them into the
 * record. getMandatory adds targetView to the constant domain, category, type, page and event tags
 * on every call.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReloadViewGoWebButtonClick implements SchemaModel {
  private final String id = "2649";

  private final String version = "1";

  private String targetView;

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
    mandatoryFields.put("domain", "app");
    mandatoryFields.put("logCategory", "event");
    mandatoryFields.put("logType", "click");
    mandatoryFields.put("pageName", "reload_view");
    mandatoryFields.put("eventName", "click_go_to_web_button");
    // Null when setTargetView was not called; the key is present either way.
    mandatoryFields.put("targetView", this.targetView);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  private ReloadViewGoWebButtonClick(Builder builder) {
    this.targetView = builder.getTargetView();
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String targetView;

    private Map extraFields = new HashMap();

    private java.lang.String getTargetView() {
      return this.targetView;
    }

    public Builder setTargetView(java.lang.String targetView) {
      this.targetView = targetView;
      return this;
    }

    private Map getExtraFields() {
      return this.extraFields;
    }

    /**
     * Stores the pair in the builder only; a repeated key overwrites the earlier value, and the
     * map is copied into the record at build().
     */
    public Builder putExtra(java.lang.String key, Object value) {
      this.extraFields.put(key, value);
      return this;
    }

    public ReloadViewGoWebButtonClick build() {
      return new ReloadViewGoWebButtonClick(this);
    }
  }
}
