package com.telvilia.mobile.domain.search.presentation.view.widget.recentkeyword

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.RecentKeywordExpandStyleVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.domain.impl.autocomplete.AutoCompleteHelper

/**
 * 최근 검색어 스타일 관련 로직만 모은 유틸리티.
 */
object RecentKeywordStyle {

    // region 스타일 타입 판정
    /**
     * 스타일 타입이 VERTICAL_10 텍스트를 포함하는지 확인.
     */
    fun hasVertical10Style(type: String?): Boolean = isTypeVertical10(type, false)

    /**
     * 스타일 타입이 VERTICAL_10 텍스트를 포함하는지 확인.
     */
    fun isVertical10Enabled(type: String?): Boolean = isTypeVertical10(type, false)

    /**
     * 엔티티의 스타일 타입이 VERTICAL_10 텍스트를 포함하는지 확인.
     */
    private fun isVertical10ForPosition(entity: CommonListEntity?): Boolean {
        // Any entity that is not a LinkGroupEntity, or has no style, counts as not VERTICAL_10.
        return isTypeVertical10(((entity as? LinkGroupEntity)?.style?.type), false)
    }

    /**
     * type 기반 VERTICAL_10 판정.
     */
    private fun isTypeVertical10(type: String?, exactMatch: Boolean): Boolean {
        // Every caller here passes false, so any type containing "VERTICAL_10" matches, not only
        // the exact value.
        return if (exactMatch) {
            type == "VERTICAL_10"
        } else {
            type?.contains("VERTICAL_10") == true
        }
    }

    /**
     * VO/기존 값을 기반으로 실제 사용할 스타일 타입을 선택한다.
     */
    fun resolveStyleType(vo: StyleVO?, fallbackType: String?): String? {
        val voType = vo?.type
        // The VO type is used only when it is VERTICAL_10; any other VO type, even non-null, falls
        // back.
        return voType.takeIf { isVertical10(it) } ?: fallbackType
    }

    /**
     * 타입이 VERTICAL_10 텍스트를 포함하는지 판단한다.
     */
    fun isVertical10(type: String?): Boolean = isTypeVertical10(type, false)

    /**
     * 스타일 타입에 따라 사용할 RecyclerView를 선택한다.
     */
    fun selectRecyclerView(
        type: String?,
        recyclerView: RecyclerView,
        verticalRecyclerView: RecyclerView?,
    ): RecyclerView {
        // Without a vertical view the default view is returned, whatever the type.
        if (verticalRecyclerView == null) return recyclerView
        return if (isVertical10(type)) verticalRecyclerView else recyclerView
    }

    /**
     * 스타일 타입에 따른 리스트 타입을 반환한다.
     */
    fun toListType(type: String?): RecentlyKeywordListType =
        if (isVertical10(type)) {
            RecentlyKeywordListType.VERTICAL_10
        } else {
            RecentlyKeywordListType.DEFAULT
        }

    /**
     * expand handle 노출 여부를 판단한다.
     */
    fun shouldHideExpandHandle(type: String?, style: RecentKeywordExpandStyleVO?): Boolean {
        // The handle is hidden only when the type is not VERTICAL_10 and there is no expand style.
        return !isVertical10(type) && style == null
    }

    /**
     * end icon의 시작 마진을 제거한다.
     */
    fun resetEndIconMargin(type: String?, endSectionIconImageView: View) {
        if (!isVertical10(type)) return
        val layoutParams = endSectionIconImageView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Reassigning the params makes the view apply the new margin.
        layoutParams.setMarginStart(0)
        endSectionIconImageView.layoutParams = layoutParams
    }
    // endregion

    // region 헤더 인덱스 계산
    /**
     * VERTICAL_10 스타일에서 펼치기 핸들/노출 항목 기준으로 위치를 다시 계산한다.
     * 값이 1이면 화면에 실제로 보이는 항목까지만 센다.
     */
    fun getLeadingPosition(
        entity: CommonListEntity,
        topLevelRecyclerView: RecyclerView,
        listType: Int,
    ): Int {
        if (isVertical10ForPosition(entity)) {
            // Only a list type of 1 limits the count to items actually visible on screen.
            return computeVisibleIndex(topLevelRecyclerView, listType, listType == 1)
        }
        return listType
    }

    /**
     * VERTICAL_10 스타일에서 펼치기 핸들을 제외한 항목 기준으로 위치를 다시 계산한다.
     */
    fun getTrailingPosition(
        entity: CommonListEntity,
        topLevelRecyclerView: RecyclerView,
        listType: Int,
    ): Int {
        if (isVertical10ForPosition(entity)) {
            return computeVisibleIndex(topLevelRecyclerView, listType, false)
        }
        return listType
    }

    /**
     * 최근 검색어 RecyclerView의 마지막 항목(보이는 항목) 인덱스 + 1을 계산한다.
     */
    private fun computeVisibleIndex(
        containerRecyclerView: RecyclerView,
        listType: Int,
        useHitTest: Boolean,
    ): Int {
        val containerLayoutManager = containerRecyclerView.getLayoutManager() as? LinearLayoutManager
        // Only the container's first attached child is searched; if no nested list is found there,
        // listType is returned unchanged.
        var childAt: View? = containerLayoutManager?.getChildAt(0)
        var recentKeywordRecyclerView: RecyclerView? =
            childAt?.findViewById<View>(R.id.recent_keyword_recycler) as? RecyclerView
        val nestedLayoutManager = recentKeywordRecyclerView?.getLayoutManager() as? LinearLayoutManager ?: return listType
        val maxIndex = nestedLayoutManager.getItemCount() - 1
        // getChildAt indexes attached child views, so this is null when fewer children are
        // attached than items; then no collapse handle is assumed.
        val headerView = nestedLayoutManager.getChildAt(maxIndex)
        val headerHasExpand = headerView?.findViewById<View>(R.id.tb_recent_keyword_collapse_handle) != null
        // With 5 items and the handle last, candidate is 3, giving a result of 4.
        val candidate = if (headerHasExpand) maxIndex - 1 else maxIndex
        var targetIndex = candidate
        if (useHitTest) {
            val hit = Rect()
            containerRecyclerView.getHitRect(hit)
            var currentIndex = candidate
            // Walks back to the last visible child; if none is visible, currentIndex ends at -1
            // and the result is 0.
            while (currentIndex >= 0) {
                val child = nestedLayoutManager.getChildAt(currentIndex)
                val visible = child?.getLocalVisibleRect(hit) == true
                if (visible) {
                    break
                }
                currentIndex--
            }
            targetIndex = currentIndex
        }
        // Keeps the result at least 0, e.g. an empty list gives maxIndex -1 and a result of 0.
        return maxOf(0, targetIndex + 1)
    }
    // endregion

    // region 자동완성 추천
    /**
     * VERTICAL_10 스타일에서만 자동완성 추천 아이템을 반환한다.
     */
    fun getAutoCompleteKeywords(style: String?, keyword: String?): List<*>? {
        return if (isVertical10(style)) {
            AutoCompleteHelper.getKeywordList(keyword, false)
        } else {
            // Other styles get null rather than an empty list.
            null
        }
    }
    // endregion

    /**
     * VERTICAL_10 스타일에서 최대 노출 개수를 제한한다.
     */
    fun clampVertical10Count(styleType: String?, initCount: Int): Int {
        return if (isVertical10(styleType)) {
            // For example, 15 becomes 10, while 7 stays 7.
            minOf(10, initCount)
        } else {
            initCount
        }
    }
}
