/*
 * Enumerates web TTI event kinds, each tied to a fixed string from getValue. Some names and
 * strings differ: for example, BINDING_START holds "bindStart", so compare incoming strings with
 * getValue, not name().
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.monitor.tti.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WebTtiEventType {

  DOM_READY("domReady"),
  IMAGE_LOAD_START("imageLoadStart"),
  IMAGE_LOAD_END("imageLoadEnd"),
  BINDING_START("bindStart"),
  BINDING_END("bindEnd"),
  TTI_END("ttiEnd");

  private static final EnumEntries<WebTtiEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String value;

  WebTtiEventType(String value) {
    this.value = value;
  }

  @NotNull
  public final String getValue() {
    return value;
  }

  @NotNull
  public static EnumEntries<WebTtiEventType> getEntries() {
    return $ENTRIES;
  }
}
