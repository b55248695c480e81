/*
 * Remembers where a RecyclerView was scrolled and restores it later. Each time scrolling stops,
 * the idle listener saves the first visible adapter position and how far that item has moved past
 * the padding edge. restorePosition jumps to the saved position, then after 50 ms scrolls by the
 * saved offset and notifies the listener. Nothing is restored until at least one idle state with a
 * LinearLayoutManager has been seen, and reset() returns to that empty state.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollPositionKeeper {
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private int savedPosition = 0;
    private int offsetX = 0;
    private int offsetY = 0;

    public interface OnRestorePositionListener {
        void onRestorePositionFinish();
    }

    public ScrollPositionKeeper(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            // A layout manager that is not a LinearLayoutManager throws
                            // ClassCastException here and is treated as missing. A null
                            // layoutManager turns restorePosition into a no-op.
                            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        } catch (Exception e) {
                            layoutManager = null;
                        }
                        if (layoutManager == null) {
                            return;
                        }

                        savedPosition = layoutManager.findFirstVisibleItemPosition();
                        // Child 0 is taken as the first visible item. The offset is the padding
                        // minus its edge: padding 16 with a top of -40 gives 56 px scrolled past.
                        View firstVisibleView = recyclerView.getChildAt(0);
                        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                            offsetX = (firstVisibleView == null) ? 0
                                    : recyclerView.getPaddingLeft() - firstVisibleView.getLeft();
                            offsetY = 0;
                        } else {
                            offsetX = 0;
                            offsetY = (firstVisibleView == null) ? 0
                                    : recyclerView.getPaddingTop() - firstVisibleView.getTop();
                        }
                        break;
                }
            }
        });
    }

    private void scrollByOffset(OnRestorePositionListener onRestorePositionListener) {
        // The listener runs right after scrollBy is requested, inside the same posted task.
        recyclerView.scrollBy(offsetX, offsetY);
        if (onRestorePositionListener != null) {
            onRestorePositionListener.onRestorePositionFinish();
        }
    }

    public void reset() {
        savedPosition = 0;
        offsetX = 0;
        offsetY = 0;
        layoutManager = null;
    }

    public void restorePosition(OnRestorePositionListener onRestorePositionListener) {
        // Returns without calling the listener when no idle state has been saved since
        // construction or reset().
        if (layoutManager == null) {
            return;
        }

        // 해당 포지션의 아이템이 RecyclerView의 스크롤 영역내에 들어오도록 스크롤 한다.
        recyclerView.scrollToPosition(savedPosition);

        // 잠시 후 저장된 offset만큼 추가로 스크롤한다.
        recyclerView.postDelayed(() -> scrollByOffset(onRestorePositionListener), 50);
    }
}
