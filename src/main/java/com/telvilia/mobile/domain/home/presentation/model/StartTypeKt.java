/*
 * Reports whether a StartType is SCHEME by identity comparison, so null yields false.
 */
package com.telvilia.mobile.domain.home.presentation.model;

public final class StartTypeKt {
  public static final boolean isScheme(StartType $this$isScheme) {
    return $this$isScheme == StartType.SCHEME;
  }
}
