package com.telvilia.mobile.ads.dco.ui.postaction

/**
 * Both filterData arguments are nullable, so implementations must handle null indexes and a null
 * flag.
 */
interface FilterDataListener {
    /**
     * 필터된 리스트 인덱스 반환 리스너
     *
     * @param indexes 필터링된 인덱스 리스트
     * @param isByUserAction 유저 액션에 의한 필터링인지 여부
     */
    fun filterData(indexes: ArrayList<Int>?, isByUserAction: Boolean?)

    /**
     * 페이지네이션된 리스트 정보 반환 리스너
     *
     * @param startIndex 페이지네이션된 리스트의 첫번째 아이템 인덱스
     * @param itemCount 페이지네이션된 리스트의 아이템 수
     */
    fun paginationData(startIndex: Int, itemCount: Int)
}
