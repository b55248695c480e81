/*
 * Describes a page view log event for a see-all-category page that carries no per-event values.
 * getId and getVersion return fixed identifiers, and the nested Builder is empty.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SeeallcatePageView implements SchemaModel {
  private Map mandatory;
  private Map extra;

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "2989";
  }

  /**
   * Writes only four constant keys, with no event name or other per-event value.
   */
  public Map getMandatory() {
    mandatory.put("domain", "plp");
    mandatory.put("logCategory", "view");
    mandatory.put("logType", "page");
    mandatory.put("pageName", "see_all_category");
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static final class Builder {
  }
}
