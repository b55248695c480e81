/*
 * TimeBar labelled "dynamicViewDataBindTime", built with null for its second constructor argument.
 */
package com.telvilia.mobile.commonui.rds.renderengine.utils;

public final class DynamicViewDataBindTime extends TimeBar {
  public DynamicViewDataBindTime() {
    super("dynamicViewDataBindTime", null);
  }

}
