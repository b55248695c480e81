/*
 * TimeBar labelled "dynamicViewCreateTime", built with null for its second constructor argument.
 */
package com.telvilia.mobile.commonui.rds.renderengine.utils;

public final class DynamicViewCreateTime extends TimeBar {
  public DynamicViewCreateTime() {
    super("dynamicViewCreateTime", null);
  }

}
