/*
 * TimeBar labelled "viewCreateTime", built with null for its second constructor argument.
 */
package com.telvilia.mobile.commonui.rds.renderengine.utils;

public final class ViewCreateTime extends TimeBar {
  public ViewCreateTime() {
    super("viewCreateTime", null);
  }

}
