/*
 * Status values for a handlebar event, from DEFAULT through START and END to SUCCESS, FAILED and
 * CANCEL. HandleBarResponse.obtain pairs one status with an event and a type.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HandleBarEventStatus {
  DEFAULT,
  START,
  END,
  SUCCESS,
  FAILED,
  CANCEL;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<HandleBarEventStatus> getEntries() {
    return $ENTRIES;
  }
}
