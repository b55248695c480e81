package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.dto.DeviceMediaVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

/**
 *   **현재 선택된 순서**([Request.selectedMediaItems]) 를
 *   [Request.originalMediaItems] 의 각 아이템에 반영한다.
 *
 * 정책
 *  - 결과 리스트 크기/순서는 항상 [Request.originalMediaItems] 과 동일하다.
 *  - 선택되지 않은 아이템의 selectedIndex 는 -1 이다.
 *
 * 예시
 * ```
 * invoke(
 *   Request(originalMediaItems = listA, selectedMediaItems = listB)
 * ).subscribe { response -> ... }
 * ```
 */
interface UpdateMediaSelectionIndexUseCase :
  SingleUseCase<UpdateMediaSelectionIndexUseCase.Request, UpdateMediaSelectionIndexUseCase.Response> {

  /* ------------------------------------------------------------------ */
  /*  Request / Response DTO                                             */
  /* ------------------------------------------------------------------ */

  /**
   * @property originalMediaItems 원본 Device Media 리스트
   * @property selectedMediaItems 사용자가 선택한 순서를 유지하는 리스트
   */
  data class Request(
    val originalMediaItems: List<DeviceMediaVO> = emptyList(),
    val selectedMediaItems: List<DeviceMediaVO> = emptyList()
  ) : UseCaseContract.Request

  /**
   * @property updatedMediaItems selectedIndex 가 반영된 새로운 원본 리스트
   */
  data class Response(
    val updatedMediaItems: List<DeviceMediaVO>
  ) : UseCaseContract.Response
}
