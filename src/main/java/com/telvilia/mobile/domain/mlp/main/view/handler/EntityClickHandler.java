package com.telvilia.mobile.domain.mlp.main.view.handler;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * MLP 엔티티 클릭 이벤트 처리 위임 인터페이스입니다.
 *
 * <p>엔티티 클릭 이벤트를 처리하고, 그 결과를 {@link WidgetListContract.ViewState}로 발행합니다.</p>
 *
 * <h3>책임</h3>
 * <ul>
 *   <li>엔티티 클릭 이벤트 처리</li>
 *   <li>처리 결과 ViewState 발행</li>
 * </ul>
 */
public interface EntityClickHandler {

    /**
     * 엔티티 클릭 이벤트를 처리합니다.
     *
     * @param entity 클릭된 엔티티
     * @param getView View를 가져오기 위한 람다
     */
    void onEntityClick(@NotNull CommonListEntity entity, @NotNull Function0<? extends View> getView);

    /**
     * 엔티티 이벤트를 관찰하기 위한 LiveData를 제공합니다.
     *
     * @return 이벤트를 담은 LiveData
     */
    @NotNull
    LiveData<WidgetListContract.ViewState> getEntityEvent();

    /**
     * 처리된 이벤트를 소비한 후 상태를 초기화합니다.
     */
    void reset();

    /**
     * 리소스 정리 작업을 수행합니다.
     */
    void cleanup();
}
