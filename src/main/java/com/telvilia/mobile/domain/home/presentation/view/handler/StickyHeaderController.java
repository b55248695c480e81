package com.telvilia.mobile.domain.home.presentation.view.handler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * stickyHeader 동작을 위한 controller
 */
public interface StickyHeaderController {
    /**
     * 로그 출력
     */
    void log();

    /**
     * stickyHeader view 데이터 갱신
     *
     * @param entities            리스트 아이템
     * @param context             stickyHeader view 에 사용할 context
     * @param gnbAppBarController stickyHeader 노출 시 gnb 를 변경하기 위한 controller
     */
    void checkStickyHeader(final @NotNull List<? extends CommonListEntity> entities, @Nullable Context context, final @NotNull GnbAppBarController gnbAppBarController);

    /**
     * stickyHeader view 노출 or gone 처리
     */
    void calcStickyHeaderVisibility(@Nullable RecyclerView recyclerView, final @NotNull GnbAppBarController gnbAppBarController, int first, int last);

    /**
     * stickyHeader 상태를 초기화한다.
     */
    void clear();
}
