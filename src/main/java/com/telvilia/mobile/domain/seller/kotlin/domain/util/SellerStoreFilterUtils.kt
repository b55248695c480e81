/*
 * Applies a loaded deal list to a SellerStorePageModel and finds positions in the model's entity
 * list. applyDealList sets sortList and currentSortKey, then sets listType from the first view
 * toggle. getListOffset reads that listType, so its result depends on whether applyDealList has
 * already run. updateHeaderIndex stores the result of findHeaderIndex in indexExposeFilter.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.util

import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageModel
import com.telvilia.mobile.foundation.util.CollectionUtil

object SellerStoreFilterUtils {
    /**
     * 스토어 뷰 타입 리스트
     */
    private fun getViewToggleList(model: SellerStorePageModel): List<ViewToggleVO> {
        return model.listTypeList
    }

    /**
     * 첫 번째 뷰 토글 타입으로 리스트 타입 설정
     */
    private fun applyViewToggle(model: SellerStorePageModel, viewToggle: List<ViewToggleVO>) {
        // Only the first toggle entry is read; a missing or blank type leaves model.listType
        // unchanged.
        val type = viewToggle.getOrNull(0)?.type
        if (type.isNullOrBlank()) {
            return
        }
        model.listType = CommonViewType.findCommonViewType(viewToggle[0].type)
    }

    /**
     * 딜 리스트 셋팅
     */
    fun applyDealList(model: SellerStorePageModel, dealListVO: DealListVO, loadNext: Boolean) {
        // 정렬 필터 설정
        dealListVO.extraFilters?.takeIf { it.isNotEmpty() }?.forEach {
            // Each matching filter overwrites sortList, so the last SORT_KEY entry wins; null or
            // empty extraFilters keep the previous sortList.
            if ("SORT_KEY" == it.valueType) {
                model.sortList = it.filters
            }
        }
        // The first option becomes the current key, e.g. options [a, b] select a; an empty list
        // keeps the old key.
        if (model.sortList.isNotEmpty()) {
            model.currentSortKey = model.sortList[0].value
        }
        applyViewToggle(model, getViewToggleList(model))
        // The flag is reset every time a deal list is applied.
        model.checkedPlaceClicked = false
    }

    /**
     * 서브 카테고리 필터 그룹 설정
     */
    fun applySubCategoryFilter(model: SellerStorePageModel, dealListVO: DealListVO) {
        model.setCategoryGroupIfAbsent(dealListVO.subCategoryFilterGroup)
        // The selected sub-category is only looked up when the response has a group; otherwise the
        // model's selection stays as it was.
        if (dealListVO.subCategoryFilterGroup != null) {
            model.setSelectedSubCategoryFilter(FilterUtil.findSelectedFilter(dealListVO.subCategoryFilterGroup.filters))
        }
    }


    /**
     * 첫 번째 header 위치 검색
     */
    fun findHeaderIndex(productList: List<CommonListEntity>): Int {
        val size = CollectionUtil.getSize(productList)
        if (size > 0) {
            // && binds tighter than ||, so a DummyEntity counts only when its view type is
            // SEARCH_FILTER_SHORTCUT.
            productList.forEachIndexed { index, item ->
                if (item is SellerListHeaderFilterEntity
                    || item is SellerListHeaderEntity
                    || item is DummyEntity && item.commonViewType == CommonViewType.SEARCH_FILTER_SHORTCUT
                ) {
                    return index
                }
            }
        }
        // With no match this returns the size, and an empty list gives 0.
        return size
    }

    /**
     * 리스트 시작 오프셋 계산
     */
    fun getListOffset(model: SellerStorePageModel): Int {
        // DOUBLE_GRID subtracts 5 and other types subtract 10, e.g. 20 entries give 15 or 10.
        return if (model.entityList.isEmpty()) {
            0
        } else model.entityList.size - if (model.listType == CommonViewType.DOUBLE_GRID) 5 else 10
    }

    fun getViewTypeOrDefault(selectedViewType: CommonViewType?): CommonViewType {
        // Null selects LIST_DEFAULT.
        return selectedViewType ?: CommonViewType.LIST_DEFAULT
    }

    fun updateHeaderIndex(model: SellerStorePageModel, title: String) {
        model.indexExposeFilter = findHeaderIndex(model.entityList)
    }
}
