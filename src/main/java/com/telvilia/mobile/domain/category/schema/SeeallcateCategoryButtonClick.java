/*
 * Describes a click log event for a category button on a see-all-category page. A category id, a
 * category type and a Long viewTime are its variable values. getMandatory adds constant domain,
 * log category, log type, page and event strings to them, and getId and getVersion return fixed
 * identifiers; the nested Builder declares no members.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SeeallcateCategoryButtonClick implements SchemaModel {
  private Map mandatory;
  private Map extra;

  private String categoryId;
  private String categoryType;
  private Long viewTime;

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "2979";
  }

  /**
   * Puts eight keys into the map held in mandatory, three of them taken from the instance fields.
   */
  public Map getMandatory() {
    mandatory.put("domain", "plp");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "see_all_category");
    mandatory.put("eventName", "click_seeallcate_category_button");
    mandatory.put("categoryId", categoryId);
    mandatory.put("categoryType", categoryType);
    mandatory.put("viewTime", viewTime);
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static final class Builder {
  }
}
