/*
 * Binds the fragment_rotate_animation layout, tying a FrameLayout root to a RotateAnimationView, a
 * TextView close control, and a guide FrameLayout with its ImageView. inflate inflates detached,
 * optionally adds the root to parent, and delegates to bind. bind finds four children in order and
 * returns the binding or throws on the first one that is absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.RotateAnimationView;

public final class FragmentRotateAnimationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final RotateAnimationView rotateAnimationView;

  @NonNull
  public final TextView rotateCloseButton;

  @NonNull
  public final FrameLayout rotateGuideLayout;

  @NonNull
  public final ImageView rotateGuideImage;

  private FragmentRotateAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull RotateAnimationView rotateAnimationView,
      @NonNull TextView rotateCloseButton, @NonNull FrameLayout rotateGuideLayout,
      @NonNull ImageView rotateGuideImage) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.rotateAnimationView = rotateAnimationView;
    this.rotateCloseButton = rotateCloseButton;
    this.rotateGuideLayout = rotateGuideLayout;
    this.rotateGuideImage = rotateGuideImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRotateAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.fragment_rotate_animation, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRotateAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups, this cast runs first and outside the ID path, so a root of the wrong
      // type fails with ClassCastException before any child is searched. rootContainer then
      // aliases rootView.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.rotate_animation_view;
      RotateAnimationView rotateAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (rotateAnimationView == null) {
        break missingId;
      }

      id = R.id.rotate_close_btn;
      TextView rotateCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateCloseButton == null) {
        break missingId;
      }

      // rotate_guide and rotate_guide_image are looked up separately from the root and searched
      // among all its descendants, so the image does not have to be reached through the guide
      // layout.
      id = R.id.rotate_guide;
      FrameLayout rotateGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotateGuideLayout == null) {
        break missingId;
      }

      id = R.id.rotate_guide_image;
      ImageView rotateGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateGuideImage == null) {
        break missingId;
      }

      return new FragmentRotateAnimationBinding((FrameLayout) rootView, rootContainer,
          rotateAnimationView, rotateCloseButton, rotateGuideLayout, rotateGuideImage);
    }
    // Reached only through a break, when id holds the last ID assigned, which is the one whose
    // lookup returned null. For example, it is R.id.rotate_close_btn when the animation view
    // exists but the close control does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
