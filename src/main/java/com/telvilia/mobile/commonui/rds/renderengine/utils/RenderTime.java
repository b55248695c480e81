/*
 * TimeBar labelled "totalRenderTime", built with null for its second constructor argument.
 */
package com.telvilia.mobile.commonui.rds.renderengine.utils;

public final class RenderTime extends TimeBar {
  public RenderTime() {
    super("totalRenderTime", null);
  }

}
