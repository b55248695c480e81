/*
 * Defines feature flags, each pairing a string key with a numeric id. Both are fixed at
 * construction and read through getters, and getEntries returns the constants as a Kotlin
 * EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.sdp.interfaces.featureflag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SdpFF {
  SdpBlackOutTopBanner("sdp_black_out_top_banner", 5428),
  SdpNegativeTti("FF-TTI-Negative-Experiment-SDP", 7139);

  private final int ffId;
  @NotNull
  private final String ffKey;

  SdpFF(String ffKey, int ffId) {
    this.ffKey = ffKey;
    this.ffId = ffId;
  }

  public final int getFfId() {
    return this.ffId;
  }

  @NotNull
  public final String getFfKey() {
    return this.ffKey;
  }

  @NotNull
  public static EnumEntries<SdpFF> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
