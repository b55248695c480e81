/*
 * Callback told which widget became visible and which was visible before; either may be null.
 */
package com.telvilia.mobile.domain.mlp.main.view.common;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

public interface WidgetScrollListener {

    void onWidgetVisible(@Nullable CommonListEntity previousWidget, @Nullable CommonListEntity visibleWidget);
}
