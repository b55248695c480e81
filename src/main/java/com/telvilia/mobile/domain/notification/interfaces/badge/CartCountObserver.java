/*
 * Lifecycle-aware contract for keeping cart count badges in activities current.
 * subscribeToCartCount starts listening, and the update methods redraw the count directly, with an
 * animation and an optional end listener, or in a given view id.
 */
package com.telvilia.mobile.domain.notification.interfaces.badge;

import android.animation.Animator;
import android.app.Activity;

import androidx.annotation.IdRes;
import androidx.lifecycle.LifecycleObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartCountObserver extends LifecycleObserver {
    void subscribeToCartCount();

    void updateCartCount(@NotNull Activity context, long cartCount);

    void updateCartCountWithAnimation(@NotNull Activity context, long cartCount, @Nullable Animator.AnimatorListener endListener);

    void updateResCartCount(@NotNull Activity context, long cartCount, @IdRes int resId);

    void setCartCountMvpView(@NotNull CartCountMvpView mvpView);

}
