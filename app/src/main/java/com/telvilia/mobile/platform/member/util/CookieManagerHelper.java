/*
 * Contract that returns cookies for a nullable URL as a non-null string map, and clears either
 * every cookie or only session cookies.
 */
package com.telvilia.mobile.platform.member.util;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CookieManagerHelper {
  @NotNull
  Map<String, String> getCookie(@Nullable String url);

  void clearAllCookies();

  void clearSessionCookies();
}
