/*
 * Per-item decoration hooks for a widget RecyclerView: draw paints on the canvas and
 * updateItemOffsets edits the item's offset rect, each given the item view, the list and that
 * item's CommonListEntity, returning a boolean.
 */
package com.telvilia.mobile.domain.mlp.main.view.decorate;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.NotNull;

public interface MlpWidgetDecoration {
    boolean draw(@NotNull Canvas canvas, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull CommonListEntity commonListEntity);

    boolean updateItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull CommonListEntity commonListEntity);
}
