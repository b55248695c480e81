/*
 * Logs a click on the close button of the reload view as an app event, with a caller-supplied
 * targetView string. Callers set targetView and any extras on the Builder, and build() copies them
 * through the private constructor. getMandatory combines targetView with the constant domain,
 * category, type, page and event tags.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReloadDialogCloseButtonClick implements SchemaModel {
  private final String id = "2683";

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
    mandatoryFields.put("eventName", "click_close_button");
    // targetView is written even when unset, as a null value under its key.
    mandatoryFields.put("targetView", this.targetView);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  private ReloadDialogCloseButtonClick(Builder builder) {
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
     * Entries land in the builder's map and reach the event only when build() copies them; a
     * repeated key keeps the last value.
     */
    public Builder putExtra(java.lang.String key, Object value) {
      this.extraFields.put(key, value);
      return this;
    }

    public ReloadDialogCloseButtonClick build() {
      return new ReloadDialogCloseButtonClick(this);
    }
  }
}
