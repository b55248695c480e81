/*
 * A list entry with no data that reports CommonViewType.NONE as its view type and has no logging
 * object.
 */
package com.telvilia.mobile.domain.livestream.detail;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoticeDetailLegalEntity implements CommonListEntity {
  @NotNull
  @Override
  public CommonViewType getCommonViewType() {
    return CommonViewType.NONE;
  }

  /**
   * Declared as Void, so null is the only value it can return.
   */
  @Nullable
  @Override
  public Void getLoggingVO() {
    return null;
  }
}
