package com.telvilia.mobile.rds.extension.service;

import android.content.Context;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RDS 서비스 구현 - Action 처리
 */
public interface ActionHandleService extends Service {
    /**
     * RDS 확장 액션을 처리하는 함수
     *
     * @param context 액션시 처리될 컨텍스트 (null 값일 수 있음)
     * @param action  액션정보
     */
    void handleAction(@Nullable Context context, @NotNull ActionVO<?> action);
}
