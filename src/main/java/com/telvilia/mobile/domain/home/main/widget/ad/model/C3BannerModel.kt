/*
 * Holds a category's banner settings and its items keyed by string, plus a shared last-shown time.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.model

import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.domain.home.HomeSharedPref
import com.telvilia.mobile.domain.home.main.widget.ad.vo.C3CategoryAdVO

class C3BannerModel(
    var categoryId: String = "",
    var subViewType: SubViewType = SubViewType.SWIPE_FRAME_IMAGE_GROUP,
    val items: MutableMap<String, C3CategoryAdVO> = mutableMapOf()
) {

    /**
     * HomeSharedPref 에 배너 시간 값 저장 및 반환
     * */
    var lastShown: Long = 0L
        get() = HomeSharedPref.getC3BannerTime()
        set(value) {
            // The getter always reads preferences and never the backing field, so every instance
            // shares one stored time.
            HomeSharedPref.setC3BannerTime(value)
            field = value
        }

}
