/*
 * Binds a LinearLayout-rooted layout holding a BottomFloatingContainerView and a FrameLayout to
 * typed fields. inflate builds the view tree detached, adds it to the parent only when asked, then
 * hands the inflated root to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.main.view.common.BottomFloatingContainerView;

public final class MultipleFloatingContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomFloatingContainerView bottomFloatingContainer;

  @NonNull
  public final LinearLayout containerRoot;

  @NonNull
  public final FrameLayout otherFloatingContainer;

  private MultipleFloatingContainerBinding(@NonNull LinearLayout rootView,
      @NonNull BottomFloatingContainerView bottomFloatingContainer,
      @NonNull LinearLayout containerRoot, @NonNull FrameLayout otherFloatingContainer) {
    this.rootView = rootView;
    this.bottomFloatingContainer = bottomFloatingContainer;
    this.containerRoot = containerRoot;
    this.otherFloatingContainer = otherFloatingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleFloatingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new layout root rather than the
    // parent, so bind sees the layout's own root. Parent is still passed so its layout params
    // apply. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.multiple_floating_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleFloatingContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_floating_container;
      BottomFloatingContainerView bottomFloatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloatingContainer == null) {
        break missingId;
      }

      // containerRoot is not looked up. It is the root itself cast to LinearLayout, so it and
      // getRoot() return the same view. A root of another type fails here with ClassCastException.
      LinearLayout containerRoot = (LinearLayout) rootView;

      id = R.id.other_floating_container;
      FrameLayout otherFloatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherFloatingContainer == null) {
        break missingId;
      }

      return new MultipleFloatingContainerBinding((LinearLayout) rootView, bottomFloatingContainer,
          containerRoot, otherFloatingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
