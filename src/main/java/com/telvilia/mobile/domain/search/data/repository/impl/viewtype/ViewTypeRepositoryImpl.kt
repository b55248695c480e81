/*
 * Holds the view toggles and the selected view type in memory. Reads fall back to DEFAULT_V2 when
 * there are no toggles, and to the first toggle's type while nothing is selected.
 * setViewToggleList replaces the toggles and then checks the selected type against them.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.viewtype

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository

class ViewTypeRepositoryImpl : ViewTypeRepository {

    private var viewToggleList = emptyList<ViewToggleVO>()

    private var currentViewType: CommonViewType = CommonViewType.NONE

    override fun getCurrentViewType(): CommonViewType {
        return if (viewToggleList.isEmpty()) {
            CommonViewType.DEFAULT_V2
        } else {
            if (currentViewType == CommonViewType.NONE) {
                // This is reached only when the list is non-empty and no type is selected; the !!
                // throws if the first toggle's type maps to no CommonViewType.
                CommonViewType.findCommonViewType(viewToggleList[0].type)!!
            } else {
                currentViewType
            }
        }
    }

    override fun getViewToggleList(): List<ViewToggleVO> = viewToggleList

    override fun setCurrentViewType(viewType: CommonViewType) {
        currentViewType = viewType
    }

    override fun setViewToggleList(viewToggleList: List<ViewToggleVO>) {
        this.viewToggleList = viewToggleList
        // A selected type that the new list does not offer becomes the first toggle's type, except
        // GRID_3, which is kept even when it is absent.
        updateCurrentViewType(viewToggleList)
        // This runs after that check, so an empty list resets the selection to DEFAULT_V2 and a
        // non-empty list keeps whatever updateCurrentViewType left.
        currentViewType = resolveDefaultViewType()
    }

    // currentViewType 값이 viewToggleList에 포함되어 있지 않을 경우 업데이트
    fun updateCurrentViewType(viewToggleList: List<ViewToggleVO>) {
        if (viewToggleList.isNotEmpty() && !hasMatchingToggle(viewToggleList)) {
            // GRID_3 은 현재 설정된 타입으로 고정
            if (currentViewType != CommonViewType.GRID_3) {
                currentViewType = CommonViewType.findCommonViewType(viewToggleList[0].type)
            }
        }
    }

    // 목록이 비어 있으면 DEFAULT_V2, 아니면 현재 타입
    private fun resolveDefaultViewType(): CommonViewType {
        return if (viewToggleList.isEmpty()) CommonViewType.DEFAULT_V2 else currentViewType
    }

    /**
     * Each toggle's raw type string is compared with value() of the current type.
     */
    private fun hasMatchingToggle(list: List<ViewToggleVO>): Boolean = list.any { it.type.equals(currentViewType.value()) }

}
