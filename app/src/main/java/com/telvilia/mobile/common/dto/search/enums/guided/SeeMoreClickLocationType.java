/*
 * Each see-more button constant carries its own string, returned by getName; for example
 * ARROW_BUTTON.getName() yields "more_arrow", unlike name().
 */
package com.telvilia.mobile.common.dto.search.enums.guided;

import androidx.annotation.Keep;

@Keep
public enum SeeMoreClickLocationType {
    VERTICAL_BUTTON("more_vert"),
    ARROW_BUTTON("more_arrow"),
    TEXT_BUTTON("more_text");

  private String name;

  SeeMoreClickLocationType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
