/*
 * Pre-draw listener that checks before each draw whether its view is visible enough and, once it
 * is, calls the exposure callback with the view and unregisters itself.
 */
package com.telvilia.mobile.commonui.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

public final class ViewExposureExtensionKt$doOnExpose$onPreDrawListener$1 implements ViewTreeObserver.OnPreDrawListener {
    View view;
    Float visibleRatio;
    Function1 onExpose;

    @Override
    public boolean onPreDraw() {
        View view = this.view;
        if (view != null) {
            Float visibleRatio = this.visibleRatio;
            Function1 onExpose = this.onExpose;
            Rect rect = new Rect();
            boolean globalVisibleRect = view.getGlobalVisibleRect(rect);
            // Zero when the view is fully clipped, which the check below rejects.
            int visibleArea = rect.width() * rect.height();
            // Required visible height as a fraction of the measured height: 200 px at ratio 0.5
            // needs 100 px visible; a null ratio requires 0.
            int minVisibleHeight = (int) (view.getMeasuredHeight() * (visibleRatio != null ? visibleRatio.floatValue() : 0.0F));
            // Fire once when the visible part of the view is tall enough, then stop listening.
            if (view.isShown() && view.getVisibility() == 0 && globalVisibleRect && visibleArea > 0 && rect.height() >= minVisibleHeight) {
                onExpose.invoke(view);
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnPreDrawListener(this);
                }
            }
        }
        // Always true so drawing continues whether or not exposure fired.
        return true;
    }
}
