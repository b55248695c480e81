/*
 * Describes one click log event as a schema model. A Builder collects the domain, page name and
 * navigation type, and build() passes that Builder to the private constructor, which copies those
 * three values and the Builder's extra entries into the new event. getMandatory writes the copied
 * values, together with fixed category, type and event-name strings, into one reused map. getId
 * and getVersion return constant identifiers for the schema.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class BottomCategoryAisleClose implements SchemaModel {
  /**
   * Created once per event and refilled on every getMandatory call, so every caller receives this
   * same map instance.
   */
  private final Map mandatory = new HashMap();

  private final Map extra = new HashMap();

  private String domain;
  private String pageName;
  private String navigationType;

  public static Builder newBuilder() {
    return new Builder();
  }

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "3143";
  }

  /**
   * Each call overwrites all six keys with the current field values, so repeated calls give the
   * same content. A field the Builder never set is stored as a null value, which HashMap accepts.
   */
  public Map getMandatory() {
    mandatory.put("domain", domain);
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", pageName);
    mandatory.put("eventName", "close_sdp_category_aisle");
    mandatory.put("navigationType", navigationType);
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static final class Builder {
    private Map extra = new HashMap();

    private String domain;
    private String pageName;
    private String navigationType;

    static Map getExtra(final Builder builder) {
      return builder.extra;
    }

    static String getDomain(final Builder builder) {
      return builder.domain;
    }

    static String getNavigationType(final Builder builder) {
      return builder.navigationType;
    }

    static String getPageName(final Builder builder) {
      return builder.pageName;
    }

    public BottomCategoryAisleClose build() {
      return new BottomCategoryAisleClose(Builder.this);
    }

    public Builder setDomain(final String domain) {
      this.domain = domain;
      return this;
    }

    public Builder setNavigationType(final String navigationType) {
      this.navigationType = navigationType;
      return this;
    }

    public Builder setPageName(final String pageName) {
      this.pageName = pageName;
      return this;
    }
  }

  /**
   * Reads the Builder only through its static accessors. putAll copies the extra entries into the
   * event's own map, so the event does not share the Builder's map object.
   */
  private BottomCategoryAisleClose(final Builder builder) {
    domain = Builder.getDomain(builder);
    pageName = Builder.getPageName(builder);
    navigationType = Builder.getNavigationType(builder);
    extra.putAll(Builder.getExtra(builder));
  }
}
