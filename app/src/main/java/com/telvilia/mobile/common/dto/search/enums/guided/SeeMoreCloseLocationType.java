/*
 * Each close constant carries a fixed string returned by getName, which differs from the value of
 * the constant's name().
 */
package com.telvilia.mobile.common.dto.search.enums.guided;

import androidx.annotation.Keep;

@Keep
public enum SeeMoreCloseLocationType {
    CLOSE_BUTTON("x"),
    CANCEL("black");

  private String name;

  SeeMoreCloseLocationType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
