package com.telvilia.mobile.domain.search.presentation.view.search;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Scanner for detecting viewable items that may contain animated drawables.
 * 애니메이션 가능한 아이템을 탐색하는 Scanner 인터페이스
 */
public interface AnimatableItemScanner {
    
    /**
     * 화면에 보이는 애니메이션 가능한 아이템들을 반환
     * @return 화면에 보이는 AnimatableItem 리스트
     */
    @NotNull
    List<AnimatableItem> getVisibleItems();
}
