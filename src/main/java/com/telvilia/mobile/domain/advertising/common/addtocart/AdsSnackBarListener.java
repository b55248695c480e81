package com.telvilia.mobile.domain.advertising.common.addtocart;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* 장바구니 추가 시 광고 스낵바를 표시하기 위한 리스너 */
public interface AdsSnackBarListener {
  /**
   * Only eventType must be non-null. The text, logging and vendor item id may each be null.
   */
  void showAdsSnackBar(@NotNull String eventType, @Nullable String invokeText, @Nullable LoggingVO logging, @Nullable String vendorItemId);
}
