/*
 * Binds the ContainerButton with id simple_player_finish_btn under a FrameLayout root. inflate
 * creates layout_simple_player_finish_layout without attaching it, adds it to the parent only when
 * attachToParent is true, and binds the inflated view.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class LayoutSimplePlayerFinishLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContainerButton finishButton;

  private LayoutSimplePlayerFinishLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ContainerButton finishButton) {
    this.rootView = rootView;
    this.finishButton = finishButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimplePlayerFinishLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simple_player_finish_btn;
      ContainerButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the button is found, so a missing button is
      // reported by its id before any ClassCastException can arise.
      return new LayoutSimplePlayerFinishLayoutBinding((FrameLayout) rootView, finishButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSimplePlayerFinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView below is the only
    // place where the view joins parent.
    View root = inflater.inflate(R.layout.layout_simple_player_finish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
