package com.telvilia.mobile.domain.sdp.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sibling RecyclerView 사이에서 Scroll 충돌을 완화하기 위한 간단한 정책을 둡니다.
 * - 현재 View가 스크롤할 수 없는 방향으로 드래그하면 리스너에 스크롤 양보를 제안합니다.
 */
public class YieldScrollRecyclerView  extends RecyclerView {


    private int touchSlop;

    // 스크롤 양보를 전달 받는 Listener
    private onDetectCrossScrollIntention crossScrollListener;

    /**
     * Both constructors read the touch slop, so the threshold is set before any touch event
     * arrives.
     */
    public YieldScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public YieldScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    /**
     * Touch slop is scaled to the display density, so the threshold is the same physical distance
     * on every screen.
     */
    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private int lastTouchX; // 터치 시작 포지션
    private int lastTouchY; // 터치 시작 포지션

    /**
     * Only ACTION_DOWN is recorded here. dx and dy in onTouchEvent are measured from this point,
     * not from the previous move.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Adding 0.5 before the cast rounds non-negative coordinates to the nearest pixel. For
            // example, 10.6 becomes 11.
            lastTouchX = (int) (ev.getX() + 0.5f);
            lastTouchY = (int) (ev.getY() + 0.5f);
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Horizontal Scrollable의 경우, 터치 드래그가 세로 방향일때 리스너에 스크롤 양보를 제안합니다.
     * Vertical Scrollable의 경우, 터치 드래그가 가로 방향일때 리스너에 스크롤 양보를 제안합니다.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no layout manager the scroll axes are unknown, so no yield is suggested.
        if (getLayoutManager() == null) return super.onTouchEvent(ev);
        boolean canScrollHorizontal = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertical = getLayoutManager().canScrollVertically();

        // The offset counts from the down point, so once the drag passes touchSlop the suggestion
        // repeats on every later ACTION_MOVE.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            final int newTouchX = (int) (ev.getX() + 0.5f);
            final int newTouchY = (int) (ev.getY() + 0.5f);
            int dx = newTouchX - lastTouchX;
            int dy = newTouchY - lastTouchY;

            // 게스처 감지를 위한 최소 Threshold 이동량이 넘어야함.
            // 가로 방향으로 스크롤 할 수 없고, 가로 드래그 중일 때
            if (!canScrollHorizontal && Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > touchSlop) {
                // Strict comparisons mean a perfectly diagonal drag (|dx| == |dy|) suggests
                // nothing. At most one of the two branches fires per move.
                if (crossScrollListener != null)
                    crossScrollListener.suggestYieldScroll(horizontalDirection);
            }

            // 세로 방향으로 스크롤 할 수 없고, 세로 드래그 중일 때
            if (!canScrollVertical && Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > touchSlop) {
                if (crossScrollListener != null)
                    crossScrollListener.suggestYieldScroll(verticalDirection);
            }
        }

        return super.onTouchEvent(ev);
    }

    /**
     * A list that can scroll both ways never calls this listener.
     */
    public interface onDetectCrossScrollIntention {
        /**
         * @param yieldDirection horizontalDirection / verticalDirection 중 하나를 전달합니다.
         */
        void suggestYieldScroll(int yieldDirection);
    }

    /** 가로 방향으로 스크롤을 양보할 때 전달되는 값 */
    public int horizontalDirection = 0;

    /**
     * Passed to the listener when vertical scrolling is yielded. It must stay different from
     * horizontalDirection.
     */
    public int verticalDirection = 1;

    /** Sibling RecyclerView 에게 스크롤을 양보할 필요가 있는지 여부를 감지하는 리스너를 설정합니다. */
    public void setOnDetectCrossScrollIntention(@Nullable onDetectCrossScrollIntention listener) {
        this.crossScrollListener = listener;
    }
}
