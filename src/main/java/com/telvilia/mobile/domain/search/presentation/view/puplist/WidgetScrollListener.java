/*
 * Listener contract for reporting which list widgets are on screen after a scroll. It declares the
 * same onWidgetVisible signature as PupListWidgetListManager.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 위젯 스크롤 이벤트 처리 리스너
 */
public interface WidgetScrollListener {
    
    /**
     * The list is never null, while either boundary entity may be null.
     */
    void onWidgetVisible(@NotNull List<? extends CommonListEntity> visibleEntityList, 
                        @Nullable CommonListEntity firstEntity, 
                        @Nullable CommonListEntity lastEntity);
}
