/*
 * Chooses a bottom sheet peek height, in dp per the constant names, from how many items it shows.
 */
package com.telvilia.mobile.commonui.fragment;

public final class OptionTableBottomSheetViewModelKt {
  public static final int PEEK_HEIGHT_DP_3_ITEM = 352;

  public static final int PEEK_HEIGHT_DP_4_ITEM = 427;

  public static final int PEEK_HEIGHT_DP_5_ITEM = 502;

  public static final int PEEK_HEIGHT_DP_6_ITEM = 577;

  public static final int PEEK_HEIGHT_DP_UNDER_2_ITEM = 277;

  public static final int PEEK_HEIGHT_DP_OVER_7_ITEM = 597;

  /**
   * Two or fewer items, zero and negatives included, give 277; 3 to 6 rise by 75 each, so 3 gives
   * 352 and 6 gives 577; 7 or more give 597.
   */
  public static final int peekHeightForItemCount(int itemCount) {
    return (itemCount <= 2) ? PEEK_HEIGHT_DP_UNDER_2_ITEM : ((itemCount == 3) ? PEEK_HEIGHT_DP_3_ITEM : ((itemCount == 4) ? PEEK_HEIGHT_DP_4_ITEM : ((itemCount == 5) ? PEEK_HEIGHT_DP_5_ITEM : ((itemCount == 6) ? PEEK_HEIGHT_DP_6_ITEM : PEEK_HEIGHT_DP_OVER_7_ITEM))));
  }
}
