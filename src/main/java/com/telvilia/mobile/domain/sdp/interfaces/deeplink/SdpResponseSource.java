/*
 * Enumerates response sources, each with an integer response code. The single constant uses code
 * 1, and getEntries exposes the constants as a Kotlin EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.sdp.interfaces.deeplink;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SdpResponseSource {
  CART_INTERSTITIAL_ADD_TO_CART(1);

  private int responseCode;

  SdpResponseSource(int responseCode){
    this.responseCode = responseCode;
  }

  public final int getResponseCode() {
    return responseCode;
  }

  /**
   * Enum constants are shared for the whole process, so a code set here is what every caller of
   * getResponseCode then reads.
   */
  public final void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  @NotNull
  public static EnumEntries<SdpResponseSource> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
