/*
 * Keeps a view clear of a Snackbar in the same CoordinatorLayout. Whenever the SnackbarLayout
 * moves, the child is translated up by the snackbar's height, less however far the snackbar has
 * still to slide in. When the snackbar is removed, the child's translation goes back to zero.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class FloatingActionButtonDodgeBehavior extends CoordinatorLayout.Behavior<View> {

    public FloatingActionButtonDodgeBehavior(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull final CoordinatorLayout parent, @NonNull final View child, @NonNull final View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull final CoordinatorLayout parent, @NonNull final View child, @NonNull final View dependency) {
        return shiftForSnackbar(child, dependency);
    }

    @Override
    public void onDependentViewRemoved(@NonNull final CoordinatorLayout parent, @NonNull final View child, @NonNull final View dependency) {
        child.setTranslationY(0f);
    }

    private boolean shiftForSnackbar(@NonNull final View child, @NonNull final View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            final float oldTranslationY = child.getTranslationY();

            final int height = dependency.getHeight();
            // Example: a 120 px snackbar at translationY 40 gives -80, so the child rises 80 px;
            // once the snackbar is fully in at 0, the child rises 120 px.
            final float newTranslationY = dependency.getTranslationY() - height;
            child.setTranslationY(newTranslationY);
            // A change is reported only when the translation actually differs from the old value.
            return oldTranslationY != newTranslationY;
        }
        return false;
    }
}
