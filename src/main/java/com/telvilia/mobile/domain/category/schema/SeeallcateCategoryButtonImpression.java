/*
 * Describes an impression log event for category buttons on a see-all-category page, with one
 * categoryIds string as its only variable value. The remaining keys are constant strings, getId
 * and getVersion are fixed, and the nested Builder is empty.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SeeallcateCategoryButtonImpression implements SchemaModel {
  private Map mandatory;
  private Map extra;

  private String categoryIds;

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "2978";
  }

  public Map getMandatory() {
    mandatory.put("domain", "plp");
    mandatory.put("logCategory", "impression");
    mandatory.put("logType", "impression");
    mandatory.put("pageName", "see_all_category");
    mandatory.put("eventName", "impression_seeallcate_category_button");
    // categoryIds is one String value, written as is under its own key.
    mandatory.put("categoryIds", categoryIds);
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static final class Builder {
  }
}
