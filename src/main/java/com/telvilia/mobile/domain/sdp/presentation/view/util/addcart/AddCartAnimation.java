/*
 * Declares a cart animation that is started in a direction and then either completed with a
 * dismiss listener or cancelled. A static helper picks a default direction from a bit mask before
 * it starts the animation.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util.addcart;

import android.content.DialogInterface;

import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;

import org.jetbrains.annotations.NotNull;

public interface AddCartAnimation {
    void startAnimation(@NotNull final CartAnimationDialog.AtcAnimationDirection direction);

    void completeAnimation(@NotNull final DialogInterface.OnDismissListener dismissListener);

    void cancelAnimation();

    final class DefaultImpls {
        // Bit 0 of the mask selects the default direction.
        public static void startAnimationDefault(AddCartAnimation animation,
                CartAnimationDialog.AtcAnimationDirection direction, int mask, Object marker) {
            // A non-null marker throws UnsupportedOperationException before any animation starts,
            // so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startAnimation");
            }
            // Example: mask 1 or 3 starts with TOP_RIGHT whatever direction was passed, while mask
            // 0 or 2 forwards direction unchanged.
            animation.startAnimation((mask & 1) != 0 ? CartAnimationDialog.AtcAnimationDirection.TOP_RIGHT : direction);
        }
    }
}
