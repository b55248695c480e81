/*
 * Three outcomes of a permission check: allowed, not allowed, or an error. getEntries exposes them
 * as a read-only list built once from values().
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PermissionStatus {
  ALLOW,
  NOT_ALLOW,
  ERROR;

  private static final EnumEntries<PermissionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<PermissionStatus> getEntries() {
    return $ENTRIES;
  }
}
