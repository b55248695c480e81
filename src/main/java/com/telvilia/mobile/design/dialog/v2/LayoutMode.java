/*
 * Two layout modes, match parent or wrap content, with an immutable entries list built once from
 * values() and returned by getEntries.
 */
package com.telvilia.mobile.design.dialog.v2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LayoutMode {
  MATCH_PARENT,
  WRAP_CONTENT;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<LayoutMode> getEntries() {
    return entries;
  }
}
