/*
 * Kinds of handlebar event: EXECUTE, NET_WORK and LIFE_CYCLE. HandleBarResponse.obtain takes one
 * kind together with the event and its status.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HandleBarEventType {
  EXECUTE,
  NET_WORK,
  LIFE_CYCLE;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<HandleBarEventType> getEntries() {
    return $ENTRIES;
  }
}
