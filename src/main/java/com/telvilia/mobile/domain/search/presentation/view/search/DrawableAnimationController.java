package com.telvilia.mobile.domain.search.presentation.view.search;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

/**
 * Controller for starting and stopping animations on ImageView.
 * ImageView의 애니메이션을 시작하고 중지하는 컨트롤러 인터페이스
 */
public interface DrawableAnimationController {
    
    /**
     * ImageView의 애니메이션을 시작합니다.
     * @param imageView 애니메이션을 시작할 ImageView
     */
    void startAnimation(@NotNull ImageView imageView);
    
    /**
     * ImageView의 애니메이션을 중지합니다.
     * @param imageView 애니메이션을 중지할 ImageView
     */
    void stopAnimation(@NotNull ImageView imageView);
}
