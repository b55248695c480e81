/*
 * Contract notified when widgets load and when visibility changes; onWidgetVisible receives the
 * invisible and visible lists and returns a boolean, and clear is also provided.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WidgetObserver extends ViewStateProvider {

    void onWidgetLoaded(@NotNull final List<CommonListEntity> widgetList);

    boolean onWidgetVisible(@NotNull final List<CommonListEntity> invisibleList, @NotNull final List<? extends CommonListEntity> visibleList);

    void clear();

}
