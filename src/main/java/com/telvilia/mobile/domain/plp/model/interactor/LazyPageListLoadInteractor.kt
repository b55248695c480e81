package com.telvilia.mobile.domain.plp.model.interactor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ViewPagerDummyEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity

/**
 * 1. asyncUrlKey 가 있는 dummy entity 들에 대해 현재 유저가 보고 있는 아이템으로부터 +-1(인접한)아이템에 대한 컨텐츠가 유효한지 판단한다.
 * 2. 유효하지 않으면, 해당 아이템의 링크에 있는 requestUri 로 리퀘스트를 날린다.
 */
interface LazyPageListLoadInteractor {

    /**
     * Gets the dummy entity and the tab index of each page request started by loadPages.
     */
    interface Callback {
        fun onPageLoaded(lazyLoadableEntity: ViewPagerDummyEntity, pageIndex: Int)
        fun onPageLoadFailed(lazyLoadableEntity: ViewPagerDummyEntity, pageIndex: Int)
    }

    /**
     * 대상 카테고리 위치의 양 옆 탭 위치를 포함하여, 아직 페이지 로드를 시도하지 않은 탭에 대해 데이터 로드를 제공한다.
     *
     * @param itemList 전체 아이템 리스트(lazy load 가 필요한 아이템 필터링을 위한 파라미터)
     * @param linkGroupEntity 로드가 필요한 페이지 뷰 아이템
     * @param targetCategoryIndex 현재 탭 인덱스
     * @param callback 콜백 인터페이스 구현체
     */
    fun loadPages(itemList: List<CommonListEntity>, linkGroupEntity: LinkGroupEntity, targetCategoryIndex: Int, callback: Callback)

    /**
     * Cancels every page request still tracked from earlier loadPages calls.
     */
    fun cancelAll()
}
