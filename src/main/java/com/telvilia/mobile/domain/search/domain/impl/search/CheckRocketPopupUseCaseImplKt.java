/*
 * Declares one public static string constant, KEY_ROCKET_POPUP, for use by code in this package.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import org.jetbrains.annotations.NotNull;

public final class CheckRocketPopupUseCaseImplKt {
  @NotNull
  public static final String KEY_ROCKET_POPUP = "showRocketPopUp";
}
