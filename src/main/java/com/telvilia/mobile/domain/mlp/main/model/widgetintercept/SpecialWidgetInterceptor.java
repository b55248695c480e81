/*
 * Contract for taking over special widgets: intercept returns true when it claims the given
 * widget, clear invalidates held state, and view state comes from ViewStateProvider.
 */
package com.telvilia.mobile.domain.mlp.main.model.widgetintercept;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.main.model.ViewStateProvider;

import org.jetbrains.annotations.NotNull;

public interface SpecialWidgetInterceptor extends ViewStateProvider {

    /**
     * 위젯 가로채기
     *
     * @return true - 가로채짐
     * false - 가로채지 않음
     */
    boolean intercept(@NotNull CommonListEntity widget);

    /**
     * 무효화
     */
    void clear();

    final class DefaultImpls {}
}
