/*
 * Maps a non-null string to a non-null byte array.
 */
package com.telvilia.mobile.common.util;

import org.jetbrains.annotations.NotNull;

public interface Hasher {
   @NotNull
   byte[] hash(@NotNull String input);
}
