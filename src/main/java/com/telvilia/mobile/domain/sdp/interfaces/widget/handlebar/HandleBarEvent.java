/*
 * Enumerates the events a handlebar reports: close, landing, update, cart actions, review,
 * checkout, one-click purchase, login and lifecycle, plus NO_DEFINE and CUSTOM entries.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HandleBarEvent {
  NO_DEFINE,
  EVENT_CLOSE,
  EVENT_LANDING,
  EVENT_UPDATE,
  EVENT_CART_ADD,
  EVENT_CART_OPEN_INTERSTITIAL_PAGE,
  EVENT_CART_RESTOCK,
  EVENT_CART_CHANGE_OPTION_IN_CART,
  EVENT_CART_SHOW_SEE_ALL_OPTION_PAGE,
  EVENT_REVIEW,
  EVENT_CHECKOUT,
  EVENT_CHECKOUT_ONE_CLICK_PURCHASE,
  EVENT_LOGIN,
  EVENT_LIFE_CYCLE,
  CUSTOM;

  /**
   * Built once from values(), so getEntries returns the same list, in declaration order, on every
   * call.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<HandleBarEvent> getEntries() {
    return $ENTRIES;
  }
}
