package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux;

import com.telvilia.mobile.common.dto.widget.RluxTabVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

/**
 * RLUX 상품 리스트에서 외부 네비게이션 액션을 수행할 때 사용하는 네비게이터
 */
public interface RluxListNavigator extends ScopedModule.Navigator {
    /**
     * 성별 탭 클릭 시 호출.
     */
    void onClickGenderTab(@NotNull RluxTabVO item);

    /**
     * 필터 초기화 CTA 클릭 시 호출.
     */
    void onClickResetFilter();
}
