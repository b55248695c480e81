/*
 * Contract for drawing decoration onto a canvas for a target view; the canvas and view are
 * non-null, the decoration data may be null.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.decoration;

import android.graphics.Canvas;
import android.view.View;

import com.telvilia.mobile.domain.mlp.dto.MlpCustomizedDecoration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpWidgetDecorator {
    void onDraw(@NotNull Canvas canvas, @NotNull View targetView, @Nullable MlpCustomizedDecoration decoration);
}
