package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view that can be bound. bindData must accept null, as the annotation allows.
 */
public interface RluxWidget<T> {
    /**
     * data를 바인딩시킨다.
     *
     * @param data 데이터
     */
    void bindData(@Nullable T data);

    /**
     * 루트 뷰이다.
     *
     * @return 뷰
     */
    @NotNull
    View getView();
}
