package com.telvilia.mobile.domain.checkout.presentation.view.util;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Tracks at two levels: the holder itself through onAppear and onDisappear, and each view from
 * getTrackingTargetViewList through the onTargetView callbacks. The list must be non-null, so
 * return an empty list when there is nothing to track.
 */
public interface VisibilityTrackableViewHolder {

    /**
     * 뷰가 화면에 보이기 시작할 때 실행할 내용 추가
     */
    void onAppear();

    /**
     * 뷰가 화면에서 사라질 때 실행할 내용 추가
     */
    void onDisappear();

    /**
     * 모니터링을 원하는 View 관련 리스트 반환.<br>
     *
     * @return 모니터링을 원하는 내부 뷰 객체 리스트
     */
    @NotNull
    List<View> getTrackingTargetViewList();

    /**
     * 모니터링 중인 View 가 Invisible(안보이는 상태) -> Visible(보이는 상태)로 변경되었을 때 실행<br>
     *
     * @param targetView 모니터링 중인 View
     *
     */
    void onTargetViewAppear(@NotNull View targetView);

    /**
     * 모니터링 중인 View 가 Visible(보이는 상태) -> Invisible(안보이는 상태)로 변경되었을 때 실행<br>
     *
     * @param targetView 모니터링 중인 View
     */
    void onTargetViewDisappear(@NotNull View targetView);

    /**
     * 보여짐을 한 번만 셀지 여부
     */
    boolean countAppearOnlyOne();

}
