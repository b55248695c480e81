/*
 * Represents a page view of the error landing screen as a log record whose mandatory fields are
 * all constants. The only caller input is the free-form extra map, filled through Builder.putExtra
 * and copied in by build().
 */
package com.telvilia.mobile.domain.intro.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * {@code domain}: {@code intro}
 */
public final class ErrorLandingPageView implements SchemaModel {
  private final String id = "2838";

  private final String version = "1";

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
    // No value here depends on the instance, so every record yields the same four mandatory
    // entries.
    mandatoryFields.put("domain", "intro");
    mandatoryFields.put("logCategory", "view");
    mandatoryFields.put("logType", "page");
    mandatoryFields.put("pageName", "error_landing");
    return mandatoryFields;
  }

  @Override
  public Map getExtra() {
    return extraFields;
  }

  private ErrorLandingPageView(Builder builder) {
    // putAll copies the entries at construction, so extras added to the same builder afterwards do
    // not reach this instance but do reach any later build().
    this.extraFields.putAll(builder.getExtraFields());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Map extraFields = new HashMap();

    private Map getExtraFields() {
      return this.extraFields;
    }

    /**
     * A repeated key replaces the earlier value, and null keys and values are both stored because
     * the backing map is a HashMap.
     */
    public Builder putExtra(java.lang.String key, Object value) {
      this.extraFields.put(key, value);
      return this;
    }

    public ErrorLandingPageView build() {
      return new ErrorLandingPageView(this);
    }
  }
}
