/*
 * Describes a view holding a carousel that binds an entity, exposes its outer container and
 * recycler view, and may have no header container, hence that nullable return.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CarouselViewContainer<T extends CommonListEntity> {

    void bindData(@Nullable T t);

    @NotNull
    ViewGroup getContainerView();

    @Nullable
    ViewGroup getHeaderContainer();

    @NotNull
    RecyclerView getRecyclerView();
}
