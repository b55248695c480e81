package com.telvilia.mobile.domain.home.monitoring.validator;

import com.telvilia.mobile.common.dto.product.DealListVO;

import org.jetbrains.annotations.NotNull;

/**
 * Checks the home screen components against the server data before the UI is drawn, and logs the
 * result.
 */
public interface HomeUIAvailabilityValidator {

  /**
   * 홈화면에서 서버로부터 받은 데이터로 UI 그리기 전 컴포넌트들의 가용성 검증 후 로깅
   * @param dealListVO 홈화면 서버 데이터
   * @param isOffer 오퍼 데이터 포함 여부
   */
  void validateHomeUIComponents(@NotNull DealListVO dealListVO, boolean isOffer);

}
