package com.telvilia.mobile.common.dto;

import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.common.dto.product.DealType;
import com.telvilia.mobile.foundation.dto.DTO;

public interface ActionEntity extends DTO {

    /**
     * INTENT is the only declared mode.
     */
    enum ActionMode {
        INTENT,
    }

    /**
     * 인텐트 실행을 위한 액션캐스트를 구동
     * @param context 문맥
     * @param model 해당 액션을 가진 모델객체
     * @param intent 컨트롤러에서 생성한 액션인텐트
     */
    interface IAction<MODEL> {
        void runIntent(Context context, MODEL model, Intent intent);
    }

    @Deprecated
    ActionMode getActionMode();

    @Deprecated
    DealType getDealType();

    /**
     * Unlike getDealType and getActionMode, this accessor is not deprecated.
     */
    DealType getEntityType();
}
