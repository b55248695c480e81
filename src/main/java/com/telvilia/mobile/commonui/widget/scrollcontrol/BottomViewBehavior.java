/*
 * Moves a bottom view in step with the app bar. When the bar scrolls up, the child is translated
 * down by the same fraction of the child's own height. The same offset is passed to the cart
 * tooltip wrapper taken from the application's Hilt entry point.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.google.android.material.appbar.AppBarLayout;

import dagger.hilt.android.EntryPointAccessors;

public class BottomViewBehavior extends CoordinatorLayout.Behavior<View> {
    private final CartTooltipWrapper cartTooltipWrapper;

    public BottomViewBehavior(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // A behavior declared in a layout is created through this constructor, so the wrapper is
        // fetched from the application-level entry point here.
        CommonUiModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class);
        cartTooltipWrapper = entryPoint.getCartTooltipWrapper();
    }

    @Override
    public boolean layoutDependsOn(@NonNull final CoordinatorLayout parent, @NonNull final View child, @NonNull final View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull final CoordinatorLayout parent, @NonNull final View child, @NonNull final View dependency) {
        // Example: an app bar with top -100 and height 400, above a 200 px child, gives an offset
        // of -50, and the child moves down 50 px.
        final float scrolledOffset = ((float) dependency.getTop() / dependency.getMeasuredHeight()) * child.getMeasuredHeight();
        child.setTranslationY(-scrolledOffset);
        cartTooltipWrapper.onTabMenuScrolled((int) scrolledOffset);
        return false;
    }
}
