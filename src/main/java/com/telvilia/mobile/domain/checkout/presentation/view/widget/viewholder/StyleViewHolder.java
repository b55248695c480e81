package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * Checkout ViewHolder 스타일링 공통 인터페이스
 */
public interface StyleViewHolder {
    
    /**
     * ViewHolder의 루트 View를 반환합니다.
     * 
     * @return ViewHolder의 루트 View (null일 수 있음)
     */
    @Nullable
    View getViewHolderRootView();
    
    /**
     * 배경을 초기화합니다.
     * 기본 구현은 아무것도 하지 않고 true를 반환합니다.
     * 
     * @return 배경 초기화 성공 여부
     */
    default boolean resetBackground() {
        // Default does nothing and still reports success, so callers cannot tell an untouched
        // background from a reset one.
        return true;
    }
}
