/*
 * Each click location carries a fixed lowercase string; getName returns it, while the built-in
 * name() still returns the constant name.
 */
package com.telvilia.mobile.common.dto.search.enums.guided;

import androidx.annotation.Keep;

@Keep
public enum GuidedClickLocationType {
    CAROUSEL("carousel"),
    MORE("more");

  private String name;

  GuidedClickLocationType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
