/*
 * Callback given a non-null carousel item and a non-null view, used to load more carousel content.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.thumbnailcarousel.widget;

import android.view.View;

import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericCarousel;

import org.jetbrains.annotations.NotNull;

public interface LoadMoreListener {
    void onLoadMore(@NotNull MlpGenericCarousel item, @NotNull View view);
}
