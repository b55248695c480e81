/*
 * Binds a checkout item layout whose root is a RelativeLayout and exposes its check box and three
 * text views. inflate creates the layout under the given parent without attaching it, attaches it
 * only when asked, and passes the new root to bind. bind looks up the four children by id and
 * throws naming the first one missing.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class RluxCheckoutSelectTypeItemViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the concrete type. bind performs the cast once
   * when it builds the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkBox;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView title;

  private RluxCheckoutSelectTypeItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RdsCheckBoxV2 checkBox, @NonNull TextView description, @NonNull TextView notice,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.description = description;
    this.notice = notice;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxCheckoutSelectTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout params for the root, while
    // leaving attachment to the flag below. The returned view is the new root itself, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.rlux_checkout_select_type_item_view, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RluxCheckoutSelectTypeItemViewBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.check_box;
      RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a RelativeLayout. A view of another type that has
      // all four children throws ClassCastException here instead of the missing-view error.
      return new RluxCheckoutSelectTypeItemViewBinding((RelativeLayout) rootView, checkBox,
          description, notice, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
