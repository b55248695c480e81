/*
 * TimeBar labelled "dynamicViewTemplateLoadTime", built with null for its second constructor
 * argument.
 */
package com.telvilia.mobile.commonui.rds.renderengine.utils;

public final class DynamicViewTemplateLoadTime extends TimeBar {
  public DynamicViewTemplateLoadTime() {
    super("dynamicViewTemplateLoadTime", null);
  }

}
