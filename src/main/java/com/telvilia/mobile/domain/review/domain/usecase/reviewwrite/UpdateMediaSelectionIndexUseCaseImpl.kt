/*
 * Builds a new copy of every original media item, setting selectedIndex to the item's 1-based
 * position in the selected list, or -1 when its id is absent. invoke wraps this pure computation
 * in Single.fromCallable, so the work runs when the Single is subscribed rather than when invoke
 * is called.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite

import com.telvilia.mobile.domain.review.dto.DeviceMediaVO
import io.reactivex.rxjava3.core.Single

/**
 *   Request.selectedMediaItems 내 id → index 매핑을 활용해
 *   Request.originalMediaItems 각 아이템의 selectedIndex 를 업데이트한다.
 */
class UpdateMediaSelectionIndexUseCaseImpl : UpdateMediaSelectionIndexUseCase {

  override fun invoke(
    params: UpdateMediaSelectionIndexUseCase.Request
  ): Single<UpdateMediaSelectionIndexUseCase.Response> =
    Single.fromCallable { computeUpdatedMediaItems(params) }

  /* ------------------------------------------------------------------ */
  /*  Internal pure function                                             */
  /* ------------------------------------------------------------------ */
  companion object {
    /**
     * Example: with selected [B, A] and original [A, B, C], the result is A=2, B=1, C=-1. Items
     * are matched by id alone, and if an id repeats in the selected list, toMap keeps its last
     * position.
     */
    private fun computeUpdatedMediaItems(
      request: UpdateMediaSelectionIndexUseCase.Request
    ): UpdateMediaSelectionIndexUseCase.Response {

      // 1) 선택된 id → (index + 1) 매핑
      val indexById = request.selectedMediaItems
        .mapIndexed { index, vo -> vo.id to index + 1 }
        .toMap()

      // 2) 원본 리스트를 복사하며 selectedIndex 설정
      val updatedMediaItems: List<DeviceMediaVO> =
        request.originalMediaItems.map { vo ->
          DeviceMediaVO(
            vo.mediaType,
            vo.id,
            vo.imageUri
          ).apply {
            // Properties neither passed to the constructor nor assigned here take the
            // constructor's defaults; isSelected is copied unchanged rather than derived from the
            // selection.
            bucketName    = vo.bucketName
            videoDuration = vo.videoDuration
            bucketId      = vo.bucketId
            isSelected    = vo.isSelected
            // 선택되지 않은 경우 -1
            selectedIndex = indexById[vo.id] ?: -1
          }
        }

      // 3) 결과 반환
      return UpdateMediaSelectionIndexUseCase.Response(
        updatedMediaItems = updatedMediaItems
      )
    }
  }
}
