/*
 * Impression log record for a custom URL scheme on the list page, with schema id "107" and version
 * "2". Values set on the Builder are copied into the record by the private constructor when build
 * runs, and the logger reads them back through getMandatory and getExtra.
 */
package com.telvilia.mobile.common.landing.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListCustomUrlSchemeImpression implements SchemaModel {
  // Mandatory Fields
  private final Map<String, Object> mandatoryFields = new HashMap<>();
  private String schemeName;
  private String schemeFullUrl;

  // Extra Fields
  private final Map<String, Object> extraFields = new HashMap<>();

  private ListCustomUrlSchemeImpression(Builder builder) {
    schemeName = builder.getSchemeName(builder);
    schemeFullUrl = builder.getSchemeFullUrl(builder);
    // putAll copies the builder's current extra entries into this record's own map.
    extraFields.putAll(builder.getExtraFields(builder));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return "107";
  }

  @Override
  public String getVersion() {
    return "2";
  }

  /**
   * Returns the same map object on each call and rewrites the fixed keys and both scheme values
   * every time, so an unset schemeName is stored as a null value. The key "schemeFullURL" differs
   * in case from the field name.
   */
  @Override
  public Map<String, Object> getMandatory() {
    mandatoryFields.put("domain", "list");
    mandatoryFields.put("logCategory", "impression");
    mandatoryFields.put("logType", "impression");
    mandatoryFields.put("pageName", "list");
    mandatoryFields.put("eventName", "impression_custom_url_scheme");
    mandatoryFields.put("schemeName", schemeName);
    mandatoryFields.put("schemeFullURL", schemeFullUrl);
    return mandatoryFields;
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraFields;
  }

  public static final class Builder {
    private Map<String, Object> extraFields = new HashMap<>();
    private String schemeName;
    private String schemeFullUrl;

    static Map<String, Object> getExtraFields(Builder builder) {
      return builder.extraFields;
    }

    static String getSchemeFullUrl(Builder builder) {
      return builder.schemeFullUrl;
    }

    static String getSchemeName(Builder builder) {
      return builder.schemeName;
    }

    public ListCustomUrlSchemeImpression build() {
      return new ListCustomUrlSchemeImpression(this);
    }

    public Builder setSchemeName(String val) {
      schemeName = val;
      return this;
    }

  }
}
