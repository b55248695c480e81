@file:JvmName("FindSimilarProductUtil")

package com.telvilia.mobile.domain.plp.util

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.FindSimilarProductsVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType

// 유사상품찾기 위한 삽입 위치를 구하는 유틸

/**
 * 유사상품찾기 위한 삽입 위치 정보
 *
 * @param entity find similar product
 * @param itemList 삽입 대상 조건
 * @param right 가장 right 인지 여부, 가장 right인 경우 row 계산때 +1 처리됨
 *
 * @return 유사 상품 찾기 삽입 위치
 * */
fun getFindSimilarProductIndex(
    entity: MixedProductGroupEntity?,
    itemList: List<CommonListEntity>,
    right: Boolean,
): Int = entity
    ?.getState<FindSimilarProductsVO>(StateKey.FIND_SIMILAR_PRODUCT)
    ?.let {
        // Non-local return: an anchor entity absent from the list yields -1 at once.
        itemList.indexOf(it.entityForFindSimilarProducts).takeIf { index ->
            index != -1
        } ?: return -1
    }?.let {
        // Inserts right after the anchor. Example: anchor at 3, right side, later cells 1+2=3
        // (odd), giving 3+1+1=5.
        it + 1 + if (right) countRightOffset(itemList, it) else 0
    } ?: -1

// 이후 항목의 칸 수(GRID 1칸, 그 외 2칸)가 홀수이면 1을 반환
private fun countRightOffset(itemList: List<CommonListEntity>, index: Int): Int {
    // Counts only the items after the anchor.
    val cellCount = itemList.drop(index + 1).sumOf { item ->
        if (CommonViewType.isGridType(item.commonViewType)) 1 else 2
    }
    return if (cellCount % 2 == 1) 1 else 0
}
