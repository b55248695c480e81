package com.telvilia.mobile.domain.cart.dto.intendedtobuy

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.commonui.widget.util.copyRichTextItem
import com.telvilia.mobile.commonui.widget.util.copyTextView
import com.telvilia.mobile.commonui.widget.util.copyWithDefaults
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import kotlin.math.max
import kotlin.math.min

/**
 * [IntendedToBuyItemsEntityState] 인터페이스의 구현 클래스입니다.
 *
 * 상품 목록 데이터를 관리하고 UI에 표시될 형식으로 가공하는 로직을 담당합니다.
 *
 * @property items 전체 상품 아이템 리스트.
 * @property maxDisplayCount UI에 표시할 최대 상품 개수 제한.
 * @property totalCount 전체 상품 개수.
 * @property hideThreshold 전체 아이템 수가 이 값 이하일 경우 텍스트 노출을 숨길 기준값.
 */
class IntendedToBuyItemsEntityStateImpl(
    items: List<IntendedToBuyItemVO>?,
    private val maxDisplayCount: Int,
    private var totalCount: Int,
    private val pluralText: RdsTextViewVO?,
    private val singularText: RdsTextViewVO?,
    private val hideThreshold: Int,
) : IntendedToBuyItemsEntityState {

    /**
     * Copies the given list so removeItem never changes the caller's list; null becomes an empty
     * list.
     */
    private val items: MutableList<IntendedToBuyItemVO> = items?.let { ArrayList(it) } ?: ArrayList()

    /**
     * 현재 화면에 표시되어야 하는 상품 리스트.
     *
     * [maxDisplayCount] 설정에 따라 전체 리스트에서 잘라낸(subList) 결과를 반환합니다.
     */
    override val currentDisplayItems: List<IntendedToBuyItemVO>
        get() {
            if (maxDisplayCount > 0 && items.isNotEmpty()) {
                // Returns a view backed by items, not a copy. For example, a cap of 3 with 5 items
                // gives items 0 to 2.
                return items.subList(0, min(maxDisplayCount, items.size))
            }
            return emptyList()
        }

    override val currentTotalCount: Int
        get() = totalCount

    /**
     * "상품 N개" 등과 같이 UI에 표시될 포맷팅된 텍스트 뷰를 생성합니다.
     *
     * @return 포맷팅된 [RdsTextViewVO] 또는 조건에 따라 null
     */
    override val formattedTotalCount: RdsTextViewVO?
        get() {
            val currentTotal = currentTotalCount

            // 1. 유효성 검사
            if (currentTotal < 0) return null

            // 임계값 이하일 때 노출하지 않음
            if (currentTotal <= hideThreshold) return null

            // 2. 텍스트 소스 선택
            var sourceText = singularText // 단수형 기본 후보
            // Singular text is used only for a count of 0 or 1 when it is present. For example, 1
            // uses singularText and 2 uses pluralText.
            if (currentTotal > 1 || sourceText == null) {
                // 복수 개수이거나 singularText가 없으면 pluralText 사용
                sourceText = pluralText
            }
            if (sourceText == null) return null

            // 3. 리치 텍스트 및 변수 치환 처리
            val newList = sourceText.textExpression?.map { richItem ->
                if (richItem is RdsTextRichTextItemVO && richItem.data?.text?.contains("{count}") == true) {
                    // Replaces every {count} occurrence, so "{count} items" with a total of 3
                    // becomes "3 items". Items without the placeholder pass through unchanged.
                    val pattern = "{count}"
                    val originalText = richItem.data?.text?.replace(pattern, currentTotal.toString()) ?: ""
                    val newText = originalText

                    richItem.copyRichTextItem(
                        data = richItem.data?.copyWithDefaults(text = newText)
                    )
                } else {
                    richItem
                }
            }

            return sourceText.copyTextView(textExpression = newList)
        }

    override fun removeItem(itemToRemove: IntendedToBuyItemVO) {
        if (items.remove(itemToRemove)) {
            // The count drops only when an item was actually removed. It is clamped at 0 because
            // totalCount is passed in separately and may differ from the list size.
            totalCount = max(0, totalCount - 1)
        }
    }

    companion object
}
