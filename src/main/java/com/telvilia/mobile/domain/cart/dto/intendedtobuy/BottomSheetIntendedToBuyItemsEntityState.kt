package com.telvilia.mobile.domain.cart.dto.intendedtobuy

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO

/**
 * IntendedToBuy 데이터를 바텀시트에서 표시하기 위한 전용 상태 클래스입니다.
 * - 최대 표시 개수를 [Int.MAX_VALUE]로 설정하여 모든 아이템을 보여줍니다.
 * - 바텀시트의 전체보기 특성상 별도의 숨김 임계값을 사용하지 않습니다 (-1).
 *
 * @property initialList 표시할 아이템 리스트
 * @property totalCount 전체 상품 개수
 * @property pluralText 복수형 텍스트
 * @property singularText 단수형 텍스트
 */
class BottomSheetIntendedToBuyItemsEntityState(
    private val initialList: List<IntendedToBuyItemVO>,
    private val totalCount: Int,
    private val pluralText: RdsTextViewVO?,
    private val singularText: RdsTextViewVO?
) : IntendedToBuyItemsEntityState {
    // 내부 구현을 위임패턴으로 처리하되,
    // [maxDisplayCount]와 [hideThreshold]는 고정값을 사용합니다.
    private val entityStateImpl = IntendedToBuyItemsEntityStateImpl(
        items = initialList,
        maxDisplayCount = Int.MAX_VALUE, // 모든 아이템 표시
        totalCount = totalCount,
        pluralText = pluralText,
        singularText = singularText,
        hideThreshold = -1 // 항상 텍스트 표시
    )

    /**
     * With Int.MAX_VALUE as the cap, min(cap, size) is always the list size, so every remaining
     * item is returned.
     */
    override val currentDisplayItems: List<IntendedToBuyItemVO>
        get() = entityStateImpl.currentDisplayItems

    override val currentTotalCount: Int
        get() = entityStateImpl.currentTotalCount

    override val formattedTotalCount: RdsTextViewVO?
        get() = entityStateImpl.formattedTotalCount

    /**
     * Removal goes through the delegate, so the list and the total shrink together. With
     * hideThreshold -1 the count text still shows at zero.
     */
    override fun removeItem(itemToRemove: IntendedToBuyItemVO) {
        entityStateImpl.removeItem(itemToRemove)
    }
}
