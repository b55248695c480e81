package com.telvilia.mobile.commonui.widget.gravitysnap;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GravityDelegate class.
 *
 * Snaps RecyclerView items to START, END, TOP or BOTTOM. The measurements are taken through
 * {@link OrientationHelper}, so the same logic serves both horizontal and vertical layouts.
 *
 * [  V I E W  ]
 *    |      |   -> A getDecoratedStart()
 *    -------   -> B getDecoratedEnd()
 *
 * -------------------------------------
 * |--------|  -> C getStartAfterPadding()
 * | [VIEW] |  -> D getEndAfterPadding()
 * |--------|
 * --------------------------------------
 *
 * getStartAfterPadding -> assume padding-left = 16px, startAfterPadding returns 16
 * getEndAfterPadding -> assume padding-right = 16px, endAfterPadding returns width-16
 *
 */
public class GravityDelegate {

    /**
     * Always one of START, END, TOP or BOTTOM, because the constructor throws on anything else.
     * Subclasses read it to choose between first and last positions.
     */
    protected int gravity;
    private boolean reverse;
    /**
     * Set only in attach, and only for START or END gravity. For TOP and BOTTOM it stays false, so
     * vertical distances are never swapped.
     */
    private boolean rtl;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    GravitySnapHelper.SnapListener listener;

    /**
     * This listener is registered only when a SnapListener exists at attach time. While settling
     * it reports the edge item, even if only partly visible, as onSnap. On every scroll step it
     * reports the fully visible edge item as both onSnap and onSelected, so the same position can
     * arrive many times.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (listener != null) {
                listener.onScrollStateChanged(newState);
            }
            // 스크롤이 조작되지 않고 자동으로 스크롤 중일 때.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING && listener != null) {
                // gravity에 따라 표시된 인덱스를 받아옴.
                int position = findVisiblePosition(recyclerView);
                // -1 is RecyclerView.NO_POSITION, which comes back when nothing is laid out or the
                // layout manager is not linear.
                if (position != -1) {
                    listener.onSnap(position);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 스크롤 되었을 때.
            if (listener != null) {
                // gravity에 따라 완전히 표시된 인덱스를 받아옴.
                int position = findCompletelyVisiblePosition(recyclerView);
                if (position != -1) {
                    listener.onSnap(position);
                    listener.onSelected(position);
                }
            }
        }
    };

    /**
     * @param gravity   {@link Gravity#START} | {@link Gravity#END} | {@link Gravity#TOP} | {@link Gravity#BOTTOM}
     * @param reverse   Set true to snap to the edge item even when the end of the list is reached.
     * @param listener  Listen to an item snap action/event.
     */
    public GravityDelegate(int gravity, boolean reverse, GravitySnapHelper.SnapListener listener) {
        // The check uses plain equality, so combined flags such as START | TOP are rejected too.
        if (gravity == Gravity.START || gravity == Gravity.END ||
                gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
            this.reverse = reverse;
            this.gravity = gravity;
            this.listener = listener;
        } else {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
    }

    public void attach(RecyclerView recyclerView) {
        if (recyclerView != null) {
            if (gravity == Gravity.START || gravity == Gravity.END) {
                // The layout direction is read once here. A later direction change is only seen if
                // attach runs again.
                rtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            }

            if (listener != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * 패딩을 뺀 시작에서 뷰의 시작(왼)까지의 거리를 가져옴.
     */
    private int distanceToStart(View view, OrientationHelper helper, boolean recycleOnMeasure) {
        // In RTL the start edge is on the right, so the end distance is used instead. Passing true
        // stops the swap from bouncing back and recursing forever.
        if (rtl && !recycleOnMeasure) {
            return distanceToEnd(view, helper, true);
        }
        // With padding 16 and a decorated start of 40, this returns 24, a forward scroll. It is
        // negative when the view sits before the padded start.
        return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }

    /**
     * 패딩을 뺀 끝에서 뷰의 끝(오)까지의 거리를 가져옴.
     */
    private int distanceToEnd(View view, OrientationHelper helper, boolean recycleOnMeasure) {
        if (rtl && !recycleOnMeasure) {
            return distanceToStart(view, helper, true);
        }
        // With width 360 and padding 16, endAfterPadding is 344. A view ending at 300 gives -44,
        // which scrolls backwards.
        return helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
    }

    // 타겟 뷰를 gravity 위치에 맞추기 위한 x, y 거리를 계산한다.
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // out[0] is the x distance and out[1] is the y distance. An axis the layout manager cannot
        // scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (gravity == Gravity.START) {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager), false);
            } else {
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager), false);
            }
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager), false);
            } else {
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager), false);
            }
        } else {
            out[1] = 0;
        }
        return out;
    }

    // gravity에 따라 스냅할 뷰를 찾는다.
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View result = null;
        // Layout managers that are not linear get null, which means no snap.
        if (layoutManager instanceof LinearLayoutManager) {
            switch (gravity) {
                case Gravity.START:
                // Unreachable after the constructor check, but it keeps START behaviour as the
                // fallback.
                default: {
                    // getHorizontalHelper와 getVerticalHelper는 최초 1번만 초기화되고 계속 캐시된다.
                    result = findStartSnapView(layoutManager, getHorizontalHelper(layoutManager));
                    break;
                }

                case Gravity.END: {
                    result = findEndSnapView(layoutManager, getHorizontalHelper(layoutManager));
                    break;
                }

                case Gravity.TOP: {
                    result = findStartSnapView(layoutManager, getVerticalHelper(layoutManager));
                    break;
                }

                case Gravity.BOTTOM: {
                    result = findEndSnapView(layoutManager, getVerticalHelper(layoutManager));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Helper method to provide a helper to measure in a horizontal orientation (left & right).
     *
     * @param layoutManager RecyclerView LayoutManager instance.
     * @return An OrientationHelper that measures in the horizontal orientation.
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Cached from the first layout manager seen. A different manager passed later still gets
        // this helper.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * Helper method to provide a helper to measure in a vertical orientation (top & bottom).
     *
     * @param layoutManager RecyclerView LayoutManager instance.
     * @return An OrientationHelper that measures in the vertical orientation.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * Find an item closest to START.
     *
     * @param layoutManager layout manager being used
     * @param helper        orientationhelper
     * @return snapview
     */
    private View findStartSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int pos = llm.findFirstVisibleItemPosition();

            if (pos == RecyclerView.NO_POSITION) {
                return null;
            }

            View startView = layoutManager.findViewByPosition(pos);
            // The fraction of the first view still shown past the start edge. For a 200px item
            // ending at 120, this is 0.6, so it snaps to that item. Ending at 80 gives 0.4, so it
            // snaps to the next item.
            float scaleView = (float) (rtl ? helper.getTotalSpace() - helper.getDecoratedStart(startView) : helper.getDecoratedEnd(startView)) / helper.getDecoratedMeasurement(startView);
            // True when the last item is fully visible, meaning the list is scrolled to its end.
            final boolean endOfList = llm.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1; // last item.
            // Keep the first view if more than half of it shows and the list is not at its end, or
            // if reverse is set and the list is at its end.
            if ((scaleView > 0.5f && !endOfList) || (reverse && endOfList)) {
                return startView;
            } else if (endOfList) {
                // The last item is just about the dismiss. Do not return a snapview.
                return null;
            } else {
                // Can be null if position pos + 1 is not laid out. Null means no snap.
                View nextView = layoutManager.findViewByPosition(pos + 1);
                return nextView;
            }
        }
        return null;
    }

    /**
     * Find an item closest to END.
     *
     * @param layoutManager layout manager being used
     * @param helper        orientationhelper
     * @return snapview
     */
    private View findEndSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int pos = llm.findLastVisibleItemPosition();

            if (pos == RecyclerView.NO_POSITION) {
                return null;
            }

            View startView = layoutManager.findViewByPosition(pos);
            // Mirror of the start case. This is the fraction of the last view shown before the end
            // edge.
            float scaleView = (float) (rtl ? helper.getDecoratedEnd(startView) : helper.getTotalSpace() - helper.getDecoratedStart(startView)) / helper.getDecoratedMeasurement(startView);
            // True when item 0 is fully visible, meaning the list is scrolled back to its start.
            final boolean endOfList = llm.findFirstCompletelyVisibleItemPosition() == 0; // first item.
            if ((scaleView > 0.5f && !endOfList) || (reverse && endOfList)) {
                return startView;
            } else if (endOfList) {
                // The first item is just about the dismiss. Do not return a snapview.
                return null;
            } else {
                // Can be null if position pos - 1 is not laid out.
                View nextView = layoutManager.findViewByPosition(pos - 1);
                return nextView;
            }
        }
        return null;
    }

    /**
     * Used on every scroll step. Returns NO_POSITION when no item is fully visible, for example
     * when an item is larger than the list.
     */
    int findCompletelyVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.START || gravity == Gravity.TOP) {
                return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            }
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * Protected so subclasses can change which position is reported while settling.
     */
    protected int findVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.START || gravity == Gravity.TOP) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        }

        return RecyclerView.NO_POSITION;
    }
}
