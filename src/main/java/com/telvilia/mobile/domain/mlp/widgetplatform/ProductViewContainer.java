package com.telvilia.mobile.domain.mlp.widgetplatform;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * widget 의 View 와 그 안의 ProductView 를 갖고 있다.
 */
public interface ProductViewContainer {

    /**
     * getView is the widget's whole view; getProductView is the product view nested inside it.
     * Both are never null.
     */
    @NotNull
    View getView();

    @NotNull
    View getProductView();

    void applyStyle(@Nullable CommonListEntity entity, @Nullable StyleVO layout);
}
