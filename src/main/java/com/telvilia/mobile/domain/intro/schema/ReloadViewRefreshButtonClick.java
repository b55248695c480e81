/*
 * Logs a click on the refresh button of the reload view as an app event, with a caller-supplied
 * targetView string. Callers set targetView and extras on the Builder, and build() copies both
 * into the record. getMandatory writes targetView with the constant domain, category, type, page
 * and event tags.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReloadViewRefreshButtonClick implements SchemaModel {
  private final String id = "2648";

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
    mandatoryFields.put("eventName", "click_refresh_button");
    // Unset targetView yields a null value under this key rather than an absent key.
    mandatoryFields.put("targetView", this.targetView);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  private ReloadViewRefreshButtonClick(Builder builder) {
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
     * Entries stay in the builder until build() copies them; duplicate keys keep the last value
     * written.
     */
    public Builder putExtra(java.lang.String key, Object value) {
      this.extraFields.put(key, value);
      return this;
    }

    public ReloadViewRefreshButtonClick build() {
      return new ReloadViewRefreshButtonClick(this);
    }
  }
}
