package com.telvilia.mobile.commonui.widget.handwriting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * A drawing surface that keeps its strokes as a list of lines, so it can undo and redraw them.
 */
public interface HandwritingPad {
    interface HandwritingListener {
        /**
         * Called when the drawing pointer lifts and the stroke has been committed.
         */
        void onHandwritingAvailable();
    }

    boolean hasHandwriting();

    /**
     * 패드를 초기화 한다. 선 목록과 비트맵을 초기화한다.
     */
    void clear();

    /**
     * 현재 필기를 비트맵으로 반환.
     * @return Bitmap
     */
    Bitmap createBitmap();

    /**
     * 저장된 선들을 캔버스에 그림.
     * @param canvas 캔버스.
     */
    void drawHandwriting(Canvas canvas);
    /**
     * Draws all lines onto the given bitmap, which must be mutable.
     */
    void drawHandwriting(Bitmap bitmap);

    /**
     * 현재 저장된 선 목록 반환.
     */
    Collection<Line> getLines();

    /**
     * 마지막 선 제거.
     */
    void undo();

    void setListener(@Nullable HandwritingListener listener);
    void setStrokeWidth(float width);
    void setStrokeColor(@ColorInt int color);
}
