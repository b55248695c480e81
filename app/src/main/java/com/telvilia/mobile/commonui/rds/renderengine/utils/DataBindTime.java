/*
 * TimeBar labelled "dataBindTime", built with null for its second constructor argument.
 */
package com.telvilia.mobile.commonui.rds.renderengine.utils;

public final class DataBindTime extends TimeBar {
  public DataBindTime() {
    super("dataBindTime", null);
  }

}
