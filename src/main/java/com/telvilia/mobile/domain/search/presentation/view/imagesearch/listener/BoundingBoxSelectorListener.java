package com.telvilia.mobile.domain.search.presentation.view.imagesearch.listener;

import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.BoundingBoxSelection;

import org.jetbrains.annotations.NotNull;

/**
 * Bounding Box 전용 리스너
 */
public interface BoundingBoxSelectorListener {
    /**
     * 박스 이동 시 호출
     */
    void onBoxDragged();
    
    /**
     * Bounding Box 드래그 시 호출
     * 
     * @param selection 선택 정보
     */
    void onBoundingBoxDragged(@NotNull BoundingBoxSelection selection);
}
