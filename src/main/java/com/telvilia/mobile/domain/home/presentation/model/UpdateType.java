/*
 * Parses a server update type: empty input, or any name valueOf rejects such as lowercase section,
 * maps to NONE.
 */
package com.telvilia.mobile.domain.home.presentation.model;

import com.telvilia.mobile.foundation.util.StringUtil;

public enum UpdateType {
  NONE,
  SECTION,
  ALL;

  public static UpdateType getUpdateType(String type){
    try {
      if (StringUtil.isEmpty(type)) {
        return NONE;
      }
      return valueOf(type);
    } catch (Exception e) {
      return NONE;
    }
  }
}
