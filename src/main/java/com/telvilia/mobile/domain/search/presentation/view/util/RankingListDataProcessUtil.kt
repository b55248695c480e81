package com.telvilia.mobile.domain.search.presentation.view.util

import kotlin.math.ceil

object RankingListDataProcessUtil {

    /**
     * 리스트의 앞쪽 절반을 짝수 인덱스에, 나머지 절반을 홀수 인덱스에 배치하여
     * [왼쪽 카테고리, 왼쪽 브랜드, 오른쪽 카테고리, 오른쪽 브랜드] 순서를
     * [왼쪽 카테고리, 오른쪽 카테고리, 왼쪽 브랜드, 오른쪽 브랜드] 순서로 리매핑시켜주는 util 이다.
     * @param linkGroup: items 로 받아지는 리스트 자체가 [왼쪽 카테고리, 왼쪽 브랜드, 오른쪽 카테고리, 오른쪽 브랜드] 형태로 되어 있다.
     * @return [왼쪽 카테고리, 오른쪽 카테고리, 왼쪽 브랜드, 오른쪽 브랜드] 형태로 순서를 재정렬해준다.
     */
    fun interleaveHalves(linkGroup: List<Any?>): List<Any?> {
        val result = mutableListOf<Any?>()
        // The pre-filled copy keeps the output the same size as the input, so the indexed writes
        // below stay in bounds.
        result.addAll(linkGroup)

        // For odd sizes the first half takes the extra element. Example: 5 items give [0,3,1,4,2]
        // and 4 items give [0,2,1,3]; an empty list stays empty.
        val midPoint = ceil(linkGroup.size.toDouble() / 2).toInt()
        for (i in 0 until midPoint) {
            result[i * 2] = linkGroup[i]
        }

        // 다시 채우기 (1, 3, 5, ... 인덱스에 linkGroup의 나머지 절반을 순서대로 넣음)
        for (i in 1 until midPoint) {
            result[i * 2 - 1] = linkGroup[midPoint + i - 1]
        }

        return result.toList()
    }
}
