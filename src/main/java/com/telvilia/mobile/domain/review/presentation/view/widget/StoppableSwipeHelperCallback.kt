package com.telvilia.mobile.domain.review.presentation.view.widget

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Specification
 *  1. swipeOption.clamp 만큼 스와이프 여부가 결정된다
 *  2. 스와이프 된 상황에서 다른 항목을 선택하면 스와이프된 항목은 원래 위치로 돌아가게 한다
 *
 */
class StoppableSwipeHelperCallback(
    private val swipeOption: SwipeOption,
    private val swipeListener: SwipeListener
): ItemTouchHelper.Callback() {

    private var swipeOffset: Float = 0f
    private var selectedPosition: Int? = null
    private var swipedPosition: Int? = null

    // 스와이프 움직임 허용 :
    // ItemTouchHelper.LEFT, ItemTouchHelper.RIGHT - 좌,우측으로 스와이프
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    // 상,하 드래깅 허용하지 않음
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    // 스와이프 처리를 위한 임계값 설정
    // 설정값이 높을수록 스와이프가 진행되는 거리가 길어져야 스와이프 처리가 된다
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // 오프셋이 -clamp 이하로 진행되었으면 스와이프 고정 상태로 표시
        setSwiped(viewHolder, !isSwiped(viewHolder) &&
                swipeOffset <= -swipeOption.clamp)

        // ItemTouchHelper reads this as a fraction of the item width. The call above also records
        // the clamped state in the item's tag.
        return swipeOption.escapeClamp
    }

    // 스와이프의 속도 결정 : 스와이프된 상태를 유지할 수 있는 범위를 결정할 수 있다.
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // With ten times the default fling speed required, a fling rarely completes a swipe, so
        // release mostly depends on distance.
        return defaultValue * 10
    }

    // 스와이프 처리를 위한 드로잉 : recyclerview 의 모든 자식에 대해서 호출된다
    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Holders that are not Swipeable are never moved or drawn here.
        val swipedView = findSwipeableView(viewHolder) ?: return

        if ( actionState == ItemTouchHelper.ACTION_STATE_SWIPE ) {

            val isClamped = isSwiped(viewHolder)
            // With clamp 200: a clamped item dragged by +50 is drawn at -150, and drawn at -200
            // once released. An unclamped dX of -300 becomes -200, and +40 becomes 0.
            val offset = clampOffset(dX, isClamped, isCurrentlyActive)
            // Kept so getSwipeThreshold can test for -clamp.
            this.swipeOffset = offset

            // 사용자정의된 스와이프 컨트롤
            getDefaultUIUtil().onDraw(
                canvas, recyclerView, swipedView, offset, dY, actionState, isCurrentlyActive)

            if (isCurrentlyActive) {
                swipeListener.onSwiping(viewHolder)
            }
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder ?: return

        selectedPosition = viewHolder.adapterPosition
        getDefaultUIUtil().onSelected(findSwipeableView(viewHolder))
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {

        this.swipeOffset = 0f
        // Records the released item even if it is not clamped; resetSwipedItem compares against
        // it.
        this.swipedPosition = viewHolder.adapterPosition

        findSwipeableView(viewHolder)?.let {
            getDefaultUIUtil().clearView(it)
        }

        if (!isSwiped(viewHolder)) {
            swipeListener.onSwipeEnd(viewHolder)
        }
    }

    fun resetSwipedItem(recyclerView: RecyclerView) {
        // Touching the item that is already swiped leaves it open.
        if (selectedPosition == swipedPosition) {
            return
        }

        // Stops if nothing was recorded or that position has no view holder right now.
        val itemViewHolder = this.swipedPosition?.let {
            recyclerView.findViewHolderForAdapterPosition(it)
        } ?: return

        val swipedView = findSwipeableView(itemViewHolder)

        swipedView?.translationX = 0.0f

        this.setSwiped(itemViewHolder, false)
        this.swipedPosition = null
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT) {
            // 좌측 스와이프 해제 버튼 이벤트 통보
            swipeListener.onDeleted(viewHolder)
        }
    }

    // 스와이프 클램핑:
    // 진행 범위를 -clamp ~ 0 으로 제한한다
    // 이미 스와이프된 상태에서 터치 중이면 clamp 만큼 이동시키고, 아니면 -clamp 에 고정한다
    private fun clampOffset(dX: Float, fixed: Boolean, isActive: Boolean): Float {
        var clampOffset = dX

        if (fixed) {
            clampOffset = if (isActive) clampOffset - swipeOption.clamp else -swipeOption.clamp
        }

        return maxOf(-swipeOption.clamp, clampOffset).coerceAtMost(0f)
    }

    // Swipeable 인 ViewHolder 의 스와이프 대상 뷰를 리턴한다
    private fun findSwipeableView(holder: RecyclerView.ViewHolder): View? {

        (holder as? Swipeable)?.getSwipeableView()?.let {
            return it
        }

        return null
    }

    private fun isSwiped(holder: RecyclerView.ViewHolder): Boolean {
        // The flag lives on the itemView, so a recycled view keeps it. Any other tag counts as not
        // swiped.
        return holder.itemView.tag as? Boolean == true
    }

    private fun setSwiped(holder: RecyclerView.ViewHolder, swiped: Boolean) {
        holder.itemView.tag = swiped
    }
}
