/*
 * Contract that produces a non-null string and may throw IOException while doing so.
 */
package com.telvilia.mobile.platform.member.util;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface StringGenerator {

  @NotNull
  String generate() throws IOException;
}
