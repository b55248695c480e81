/*
 * Lists the three kinds of tooltip widget and exposes them through a read-only entries list that
 * is built once.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipcontroller;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ToolTipWidgetType {
  TOOLTIP,
  NUDGE,
  FLOATING_MESSAGE_BOX;

  private static final EnumEntries $ENTRIES;

  static {
    // values() returns a fresh array on each call, so it is read once here and wrapped, and
    // getEntries hands out that same wrapper every time.
    ToolTipWidgetType[] types = values();
    $ENTRIES = EnumEntriesKt.enumEntries(types);
  }

  @NotNull
  public static EnumEntries<ToolTipWidgetType> getEntries() {
    return $ENTRIES;
  }
}
