/*
 * Contract for viewable-impression logging. It has lifecycle hooks for start, stop, pause and
 * destroy, and it registers RecyclerView and DCO container sources. Emit methods submit a single
 * view, a prepared item list or a RecyclerView pass for checking. Results reach listeners added
 * through addOnVisibleItemViewedListener.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewableImpressionLogManager {

    void onStart();

    void onStop();

    void onPause();

    void onDestroy();

    void emitVisibleItem(@NotNull View parent, @NotNull View targetView, @Nullable List<? extends View> coverViewList, @Nullable String eventSource);

    void emitVisibleItemList(@NotNull List<? extends VisibleItemInfo> list);

    void addOnVisibleItemViewedListener(@Nullable OnVisibleItemViewedListener itemViewedSource);

    void emitRecyclerView(boolean forceCheck, boolean emitTypeScroll);

    void updateStartViewedTime();

    void startWatching(@Nullable RecyclerView scrollableTargetContainer);

    void registerViewableItemSource(@NotNull RecyclerView scrollableTargetContainer);

    void registerViewableItemSource(@NotNull DcoHorizontalScrollContainerView dcoContainer);

    /**
     * Combined overload that registers a DCO container together with its scrollable RecyclerView
     * and an optional list of views that may cover the items.
     */
    void registerViewableItemSource(@NotNull DcoHorizontalScrollContainerView dcoContainer, @NotNull RecyclerView scrollableTargetContainer, @Nullable List<? extends View> coverViewList);

    /**
     * Counterpart to the DCO registration overloads; it takes only the container.
     */
    void unregisterViewableItemSource(@NotNull DcoHorizontalScrollContainerView dcoContainer);

    void initLifecycleOwner(@NotNull LifecycleOwner lifecycleOwner);

    public static final class DefaultImpls {
    }
}
