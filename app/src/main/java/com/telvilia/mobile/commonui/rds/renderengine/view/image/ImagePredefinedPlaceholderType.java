/*
 * Two placeholder kinds, DRAWABLE and COLOR. getEntries returns one EnumEntries list that is built
 * from values() when the class initializes and is reused on every call.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view.image;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImagePredefinedPlaceholderType {

  DRAWABLE,

  COLOR;

  @NotNull

  private static final EnumEntries<ImagePredefinedPlaceholderType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull

  public static EnumEntries<ImagePredefinedPlaceholderType> getEntries() {

    return $ENTRIES;

  }

}
