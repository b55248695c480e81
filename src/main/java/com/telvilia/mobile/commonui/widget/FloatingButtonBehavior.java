/*
 * Keeps a view lifted above a Snackbar layout or any TransientBottomBar inside a
 * CoordinatorLayout. layoutDependsOn picks those views as dependencies, onDependentViewChanged
 * moves the child by the dependency's current slide offset minus its height, and
 * onDependentViewRemoved drops the child back to zero translation.
 */
package com.telvilia.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * 스낵바와 통합된 동작을 위해 스낵바 레이아웃 위로 붙어있도록 이동하고
 * 스낵바가 없어지면 다시 원래로
 */
public class FloatingButtonBehavior extends CoordinatorLayout.Behavior<View> {

    public FloatingButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true only when the offset really changed, telling CoordinatorLayout the child moved;
     * e.g. a 120px bar fully shown (translationY 0) puts the child at -120, and halfway in
     * (translationY 60) at -60.
     */
    private boolean translateForDependent(View child, View dependency) {
        if (!(dependency instanceof Snackbar.SnackbarLayout) && !(dependency instanceof TransientBottomBar)) {
            return false;
        }
        final float oldTranslationY = child.getTranslationY();
        final float newTranslationY = dependency.getTranslationY() - dependency.getHeight();
        child.setTranslationY(newTranslationY);
        return oldTranslationY != newTranslationY;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Must accept the same types that translateForDependent checks, or changes would be routed
        // there and ignored.
        return dependency instanceof Snackbar.SnackbarLayout || dependency instanceof TransientBottomBar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return translateForDependent(child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        // Resets to zero rather than to any earlier offset, so a translation set elsewhere on the
        // child is lost once the bar leaves.
        child.setTranslationY(0);
    }
}
