package com.telvilia.mobile.domain.cart.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports a drag along an axis its LayoutManager cannot scroll through a
 * callback. Every event still goes on to the default handling.
 */
public class YieldScrollRecyclerView extends RecyclerView {

    public interface onDetectCrossScrollIntention {
        void suggestYieldScroll(int direction);
    }

    /**
     * These values are passed to suggestYieldScroll. They are public and mutable; if both are set
     * equal, the listener cannot tell the axes apart.
     */
    public int horizontalDirection = 0;
    public int verticalDirection = 1;

    private int touchSlop;
    private int lastTouchX;
    private int lastTouchY;


    private onDetectCrossScrollIntention onDetectCrossScrollIntention;

    public YieldScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public YieldScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    /**
     * ViewConfiguration에서 터치 슬롭에 대한 값 가져옴
     */
    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * 터치 이벤트를 가로채서 상태를 기록하는 메서드
     * 이벤트의 시작점 위치를 기록
     *
     * @param ev RecyclerView가 받은 MotionEvent
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN 이벤트에서 터치 시작 위치를 기록
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The start point is recorded in the intercept path, which sees the down event even
            // when a child goes on to handle it. Adding 0.5 rounds non-negative coordinates, e.g.
            // 10.6 becomes 11.
            lastTouchX = (int) (ev.getX() + 0.5f); // 정수형 변환
            lastTouchY = (int) (ev.getY() + 0.5f);
        }

        return super.onInterceptTouchEvent(ev); // 기본 동작 수행
    }

    /**
     * 터치 이벤트를 처리하는 메서드
     * 사용자의 터치 모션(가로 또는 세로 스크롤)을 감지하고, 콜백을 호출
     *
     * @param event RecyclerView가 받은 MotionEvent
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // LayoutManager가 없으면 기본 동작 수행
        if (getLayoutManager() == null) {
            return super.onTouchEvent(event);
        }

        // LayoutManager의 스크롤 가능 방향 확인
        boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertically = getLayoutManager().canScrollVertically();

        // ACTION_MOVE 이벤트에서 터치 이동 방향을 확인
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int x = (int) (event.getX() + 0.5f);
            int y = (int) (event.getY() + 0.5f);

            // Distances are measured from the down point, not the previous move. Once a drag
            // passes touchSlop, every further move fires the callback again, possibly many times
            // per gesture. The comparisons are strict, so an exact diagonal or a move of exactly
            // touchSlop fires nothing.
            int dx = x - lastTouchX; // X축 이동 거리
            int dy = y - lastTouchY; // Y축 이동 거리

            // 현재 RV에서 가로 스크롤 방향을 지원하지 않는 경우
            if (!canScrollHorizontally) {
                // X축 이동이 Y축보다 크고, 터치 슬롭 값을 넘는 경우
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > touchSlop) {
                    // 콜백 호출: 가로 스크롤 의도 감지
                    if (onDetectCrossScrollIntention != null) {
                        onDetectCrossScrollIntention.suggestYieldScroll(horizontalDirection);
                    }
                }
            }

            // 현재 RV에서 세로 스크롤 방향을 지원하지 않는 경우
            if (!canScrollVertically) {
                // Y축 이동이 X축보다 크고, 터치 슬롭 값을 넘는 경우
                if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > touchSlop) {
                    // 콜백 호출: 세로 스크롤 의도 감지
                    if (onDetectCrossScrollIntention != null) {
                        onDetectCrossScrollIntention.suggestYieldScroll(verticalDirection);
                    }
                }
            }
        }

        // 기본 터치 이벤트 처리 수행
        return super.onTouchEvent(event);
    }

    /**
     * 콜백 리스너 설정
     *
     * @param cb 콜백 리스너
     */
    public void setOnDetectCrossScrollIntention(@Nullable YieldScrollRecyclerView.onDetectCrossScrollIntention cb) {
        onDetectCrossScrollIntention = cb;
    }
}
