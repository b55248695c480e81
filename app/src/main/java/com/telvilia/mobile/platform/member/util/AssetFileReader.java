/*
 * Contract that opens a named file as a character reader and throws IOException when reading
 * fails.
 */
package com.telvilia.mobile.platform.member.util;

import java.io.IOException;
import java.io.InputStreamReader;

import org.jetbrains.annotations.NotNull;

public interface AssetFileReader {


  @NotNull
  InputStreamReader read(@NotNull String fileName) throws IOException;

}
