/*
 * Indices 0 to 2 for the positive, negative and neutral buttons; BUTTON_COUNT is three.
 */
package com.telvilia.mobile.design.dialog.v2;

public final class ButtonKt {

  public static final int INDEX_POSITIVE = 0;
  public static final int INDEX_NEGATIVE = 1;
  public static final int INDEX_NEUTRAL = 2;
  public static final int BUTTON_COUNT = 3;
}
