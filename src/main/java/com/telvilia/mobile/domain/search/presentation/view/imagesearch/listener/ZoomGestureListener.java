package com.telvilia.mobile.domain.search.presentation.view.imagesearch.listener;

import org.jetbrains.annotations.NotNull;

/**
 * 제스처 전용 리스너
 */
public interface ZoomGestureListener {
    /**
     * 핀치 줌 변화 시 호출
     * 
     * @param zoomLevel 현재 줌 레벨
     * @param gestureType 제스처 타입
     */
    void onZoomGesture(float zoomLevel, @NotNull String gestureType);
}
