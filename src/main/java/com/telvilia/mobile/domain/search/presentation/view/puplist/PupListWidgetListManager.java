package com.telvilia.mobile.domain.search.presentation.view.puplist;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * PUP 리스트 위젯 스크롤 관리 인터페이스
 */
public interface PupListWidgetListManager {
    /**
     * 스크롤 시 화면에 보이는 위젯 리스트를 전달
     * 
     * @param visibleEntityList 현재 화면에 보이는 위젯 데이터 리스트
     * @param firstEntity 첫 번째 가시 위젯
     * @param lastEntity 마지막 가시 위젯
     */
    void onWidgetVisible(@NotNull List<? extends CommonListEntity> visibleEntityList, 
                        @Nullable CommonListEntity firstEntity, 
                        @Nullable CommonListEntity lastEntity);
}
