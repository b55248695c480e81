package com.telvilia.mobile.domain.search.presentation.view.search;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

/**
 * 애니메이션 가능한 아이템 정보
 */
public interface AnimatableItem {
    
    /**
     * 애니메이션 대상 ImageView
     */
    @NotNull
    ImageView getImageView();
    
    /**
     * 애니메이션을 시작합니다.
     */
    void startAnimation();
    
    /**
     * 애니메이션을 중지합니다.
     */
    void stopAnimation();
}
