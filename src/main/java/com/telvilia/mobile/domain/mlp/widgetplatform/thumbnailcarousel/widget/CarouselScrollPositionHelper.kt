package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.PositionInfo

/**
 * 캐러셀 스크롤 위치 저장/복원 헬퍼
 *
 * 위젯 refresh 시 캐러셀의 스크롤 위치를 저장하고
 * 새로 바인딩된 뷰에 복원합니다.
 */
object CarouselScrollPositionHelper {

    /**
     * RecyclerView에서 현재 스크롤 위치 추출
     *
     * @param recyclerView 스크롤 위치를 추출할 RecyclerView
     * @return 스크롤 위치 정보 (firstVisiblePosition, firstVisibleOffset), LinearLayoutManager가 아니면 null
     */
    fun getPositionInfo(recyclerView: RecyclerView): PositionInfo? {
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleView = recyclerView.getChildAt(0)
            // The offset is measured from the start padding. It is negative when the first child
            // is partly scrolled past it. For example, left 10 with paddingLeft 16 gives -6. With
            // no children attached, it is 0.
            val offset = firstVisibleView?.let {
                it.left - recyclerView.paddingLeft
            } ?: 0
            // x 오프셋 저장용
            return PositionInfo(firstVisiblePosition, offset, 0)
        }
        // Other layout managers give null, and restorePosition treats null as nothing to restore.
        return null
    }

    /**
     * RecyclerView에 저장된 스크롤 위치 복원
     *
     * @param positionInfo 복원할 위치 정보
     * @param recyclerView 위치를 복원할 RecyclerView
     */
    fun restorePosition(positionInfo: PositionInfo?, recyclerView: RecyclerView) {
        positionInfo ?: return
        // An empty list saves NO_POSITION (-1) as the index, so any negative index is skipped.
        if (positionInfo.itemIndex < 0) return
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(
                positionInfo.itemIndex,
                positionInfo.dx
            )
        }
    }
}
