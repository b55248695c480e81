/*
 * Describes a click log event for a close button on a see-all-category page, with a Long viewTime
 * as its only variable value. The other keys are constant, and the nested Builder declares no
 * members.
 */
package com.telvilia.mobile.domain.category.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

public final class SeeallcateCloseButtonClick implements SchemaModel {
  private Map mandatory;
  private Map extra;

  private Long viewTime;

  public Map getExtra() {
    return extra;
  }

  public String getId() {
    return "2980";
  }

  public Map getMandatory() {
    mandatory.put("domain", "plp");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", "see_all_category");
    mandatory.put("eventName", "click_seeallcate_close_button");
    // viewTime is boxed, so an unset value is written as null rather than zero.
    mandatory.put("viewTime", viewTime);
    return mandatory;
  }

  public String getVersion() {
    return "1";
  }

  public static final class Builder {
  }
}
