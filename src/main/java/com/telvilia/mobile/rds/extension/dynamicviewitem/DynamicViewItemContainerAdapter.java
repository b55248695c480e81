/*
 * Abstracts a view container. clearView resets it, setView takes a non-null view, and getView
 * returns the view matching a DynamicViewItemVO, or null.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem;

import android.view.View;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DynamicViewItemContainerAdapter {

    /* reset container */
    void clearView();

    void setView(@NotNull View view);

    @Nullable
    View getView(@NotNull DynamicViewItemVO<?> viewItemVO);
}
