/*
 * Contract for a layout around the product detail scroll view. It records bottom component heights
 * keyed by BottomComponentKeys and moves the scroll view's top margin, either immediately or with
 * animation. DefaultImpls supplies two shared bodies: reading the current top margin from the
 * layout params, and turning a call with omitted callbacks into the full four-argument animated
 * setter.
 */
package com.telvilia.mobile.domain.sdp.util;

import android.view.ViewGroup;

import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ProductDetailScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AtfScrollerLayoutManager {

    @NotNull
    ProductDetailScrollView getScrollView();

    void clearBottomComponents();

    int getBottomComponentHeight(@NotNull BottomComponentKeys key);

    int getTotalBottomComponentHeight();

    void setBottomComponentHeight(@NotNull BottomComponentKeys key, int height);

    void removeBottomComponent(@NotNull BottomComponentKeys key);

    int getScrollPosition();

    void setScrollViewTopMargin(int newTopMargin);

    int getScrollViewTopMargin();

    void setScrollViewTopMarginWithAnimation(int endValue,
                                             @Nullable Function1<? super Float, Unit> onUpdate,
                                             @Nullable Function0<Unit> onFinish,
                                             @Nullable Function0<Unit> onCancel);

    /*****************************************************************************
     * DEFAULT Impl
     *****************************************************************************/
    final class DefaultImpls {
        /**
         * Returns 0 when the scroll view has no layout params or has params without margins,
         * because instanceof is false both for null and for plain LayoutParams.
         */
        public static int getScrollViewTopMargin(final AtfScrollerLayoutManager manager) {
            ViewGroup.MarginLayoutParams params;
            ViewGroup.LayoutParams layoutParams = manager.getScrollView().getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                params = null;
            }
            return params != null ? params.topMargin : 0;
        }

        /**
         * A non-null handler is rejected with UnsupportedOperationException. Otherwise each set
         * mask bit marks an omitted argument, which is replaced by null before delegating.
         */
        public static void setScrollViewTopMarginWithAnimation$default(AtfScrollerLayoutManager manager, int endValue, Function1 onUpdate, Function0 onFinish, Function0 onCancel, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setScrollViewTopMarginWithAnimation");
            } else {
                // Bits 2, 4 and 8 map to onUpdate, onFinish and onCancel, and endValue is never
                // defaulted. With a mask of 6, onUpdate and onFinish become null while the given
                // onCancel is kept.
                if ((defaultMask & 2) != 0) {
                    onUpdate = null;
                }

                if ((defaultMask & 4) != 0) {
                    onFinish = null;
                }

                if ((defaultMask & 8) != 0) {
                    onCancel = null;
                }

                manager.setScrollViewTopMarginWithAnimation(endValue, onUpdate, onFinish, onCancel);
            }
        }
    }
}
