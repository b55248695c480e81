/*
 * Declares the screen updates an option picker view supports; OptionPickerFragment implements each
 * of them.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionListItemDTO

interface OptionPickerView : ProductDetailBaseView {
    fun clearOptionSelection() // 선택된 옵션값을 초기화
    fun setContentHidden(visible: Boolean)
    /**
     * Called with no argument, the empty view is shown.
     */
    fun showEmptyView(visible: Boolean = true)
    fun showNavigation(navigationItemDTO: NavigationItemDTO?) // 액션바
    fun showOptionList(optionListInfo: OptionListItemDTO?) // 옵션 리스트 영역

    /**
     * CTA영역,하단영역
     */
    fun onBottomButtonShow(bottomButtonInfo: BottomButtonItemDTO?)
}
