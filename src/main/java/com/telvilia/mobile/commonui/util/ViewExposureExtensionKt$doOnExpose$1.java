/*
 * Window-attach listener that, when its view leaves the window, unregisters the paired pre-draw
 * listener so exposure checks stop for the detached view.
 */
package com.telvilia.mobile.commonui.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewExposureExtensionKt$doOnExpose$1 implements ViewTreeObserver.OnWindowAttachListener {
    View view;
    ViewExposureExtensionKt$doOnExpose$onPreDrawListener$1 preDrawListener;

    @Override
    public void onWindowDetached() {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Reattaching does nothing; the pre-draw listener is not added back here.
     */
    @Override
    public void onWindowAttached() {
    }
}
