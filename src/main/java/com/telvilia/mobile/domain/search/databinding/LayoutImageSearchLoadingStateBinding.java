/*
 * Gives typed access to a loading layout whose single child is an animation view under a
 * FrameLayout root. bind, the only factory, takes an already inflated view, finds that child by id
 * and wraps both.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvilia.mobile.domain.search.R;

public final class LayoutImageSearchLoadingStateBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot returns the root without callers needing a further cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottieAnimation;

  private LayoutImageSearchLoadingStateBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loadingLottieAnimation) {
    this.rootView = rootView;
    this.loadingLottieAnimation = loadingLottieAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSearchLoadingStateBinding bind(@NonNull View rootView) {
    // Looks up the required direct child; "id" holds it if it was missing when the block is left.
    int id;
    // With only one lookup, loading_lottie_animation is the only id that can reach the throw
    // below.
    missingId: {
      id = R.id.loading_lottie_animation;
      LottieAnimationView loadingLottieAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingLottieAnimation == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child was found.
      return new LayoutImageSearchLoadingStateBinding((FrameLayout) rootView,
          loadingLottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
