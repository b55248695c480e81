/*
 * Contract for a floating panel on a page, extending MlpPageContainerView for its root view and
 * tooltips. Visibility is driven through show, hide and close, stored content through clear and
 * reset. Input arrives via setData, setChronometer, setStaticBottomWidgets and onEvent. initState
 * binds to a lifecycle owner and may return a LiveData of the widget list view state.
 * getWidgetListUpdater may be null, and the default helper always returns null.
 */
package com.telvilia.mobile.domain.mlp.main.view.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.domain.mlp.entity.local.FloatingPluginEntity;
import com.telvilia.mobile.domain.mlp.main.model.WidgetListUpdater;
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;
import com.telvilia.mobile.domain.mlp.model.event.MlpEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 플로팅
 */
public interface FloatingContainer extends MlpPageContainerView {

    void show();

    void hide();

    void close();

    void clear();

    void reset();

    void setData(@Nullable FloatingPluginEntity data);

    void setChronometer(@Nullable Chronometer chronometer);

    boolean isActive();

    void onEvent(@NotNull MlpEvent event);

    void setStaticBottomWidgets(@Nullable List<? extends CommonListEntity> dynamicWidgets);

    @Nullable
    LiveData<WidgetListContract.ViewState> initState(@Nullable LifecycleOwner viewLifeycleOwner);

    @Nullable
    WidgetListUpdater getWidgetListUpdater();

    final class DefaultImpls {
        @Nullable
        public static WidgetListUpdater getWidgetListUpdater2(FloatingContainer $this) {

            return null;
        }
    }
}
