/*
 * Picks a search bar background: the black two-stroke rounded border when the A/B flag is on,
 * otherwise the drawable the caller passes in.
 */
package com.telvilia.mobile.commonui.widget.header;

import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.commonui.R;

public final class RdsSearchBarBorderConfigKt {

  public static final int selectBorderDrawable(int alternativeDrawable) {
    return CommonABTestMap.Companion.isRdsSearchBarBorderEnabled()
        ? R.drawable.common_bg_rect_white_2stroke_black_round_corner_44dp
        : alternativeDrawable;
  }
}
