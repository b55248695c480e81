/*
 * Binds the dialog_message layout: a ConstraintLayout root with title, message, left and right
 * button TextViews and a plain spacer View, all required. Only the three-argument inflate exists,
 * so callers always state the parent and whether to attach. It ends in bind, which looks up the
 * five ids in order and throws a NullPointerException naming the first missing one.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.global.domain.lightspeed.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView titleView;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull TextView messageView, @NonNull View spaceView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.messageView = messageView;
    this.spaceView = spaceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root only when attachToParent is true leaves parent untouched otherwise; true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block, leaving its id in id for the error message.
    missingId: {
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      // spaceView is typed only as View, so any view class under this id satisfies the lookup.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so another root type throws ClassCastException.
      return new DialogMessageBinding((ConstraintLayout) rootView, btnLeft, btnRight, messageView,
          spaceView, titleView);
    }
    // Example: if btnLeft and btnRight exist but messageView does not, id holds R.id.messageView
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
