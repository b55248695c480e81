/*
 * Logs that the reload view was shown, as an app impression with a caller-supplied targetView
 * string. Both logCategory and logType carry the impression tag. Values set on the Builder are
 * copied by build() into the private constructor, and getMandatory combines them with the constant
 * tags.
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReloadViewImpression implements SchemaModel {
  private final String id = "2647";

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
    mandatoryFields.put("logCategory", "impression");
    mandatoryFields.put("logType", "impression");
    mandatoryFields.put("pageName", "reload_view");
    mandatoryFields.put("eventName", "impression_reload_view");
    // Written as null when the builder never received a target view, so the key always exists.
    mandatoryFields.put("targetView", this.targetView);
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  private ReloadViewImpression(Builder builder) {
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
     * Later calls with the same key replace the value, and nothing reaches the record until
     * build() copies the builder's map.
     */
    public Builder putExtra(java.lang.String key, Object value) {
      this.extraFields.put(key, value);
      return this;
    }

    public ReloadViewImpression build() {
      return new ReloadViewImpression(this);
    }
  }
}
