/*
 * Holds fixed integer layout values for an icon and for a recently viewed entry image: margins,
 * paddings, height, width and a weight. Every field is a compile-time constant, so the compiler
 * copies the values into calling classes, and changing one means recompiling the classes that use
 * it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar.constants;

import org.jetbrains.annotations.NotNull;

public final class RecentlyViewedGnpLayoutAdjustConstants {
  public static final int ICON_BOTTOM_MARGIN = 0;

  public static final int ICON_BOTTOM_PADDING = 12;

  public static final int ICON_HEIGHT = 48;

  public static final int ICON_LEFT_MARGIN = 0;

  public static final int ICON_LEFT_PADDING = 8;

  public static final int ICON_RECENTLY_VIEWED_ENTRY_BOTTOM_PADDING = 9;

  public static final int ICON_RECENTLY_VIEWED_ENTRY_IMAGE_HEIGHT = 30;

  public static final int ICON_RECENTLY_VIEWED_ENTRY_IMAGE_WIDTH = 30;

  public static final int ICON_RECENTLY_VIEWED_ENTRY_LEFT_PADDING = 5;

  public static final int ICON_RECENTLY_VIEWED_ENTRY_RIGHT_PADDING = 5;

  public static final int ICON_RECENTLY_VIEWED_ENTRY_TOP_PADDING = 9;

  public static final int ICON_RIGHT_MARGIN = 8;

  public static final int ICON_RIGHT_PADDING = 8;

  public static final int ICON_TOP_MARGIN = 0;

  public static final int ICON_TOP_PADDING = 12;

  public static final int ICON_WEIGHT = 40;

  /**
   * Single shared instance; the private constructor below keeps other classes from calling new, so
   * code reaches the class through this object or its static fields.
   */
  @NotNull
  public static final RecentlyViewedGnpLayoutAdjustConstants INSTANCE = new RecentlyViewedGnpLayoutAdjustConstants();

  private RecentlyViewedGnpLayoutAdjustConstants() {}
}
