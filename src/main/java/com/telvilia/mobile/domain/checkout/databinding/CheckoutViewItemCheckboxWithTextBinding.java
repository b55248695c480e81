/*
 * Binds the checkout_view_item_checkbox_with_text layout, whose root must be a RelativeLayout, to
 * an RdsCheckBoxV2 and a title TextView. inflate builds the view with the optional parent's layout
 * parameters, adds it only when attachToParent is true, and binds the new root. A child that bind
 * cannot find ends in a NullPointerException that carries its resource name.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class CheckoutViewItemCheckboxWithTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RdsCheckBoxV2 checkBtn;

  /**
   * Set to the root view itself rather than to a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView title;

  private CheckoutViewItemCheckboxWithTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RdsCheckBoxV2 checkBtn, @NonNull RelativeLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemCheckboxWithTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_btn;
      RdsCheckBoxV2 checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException once check_btn is found, before title is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckoutViewItemCheckboxWithTextBinding((RelativeLayout) rootView, checkBtn,
          layout, title);
    }
    // The message names check_btn or title, whichever lookup was running when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutViewItemCheckboxWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; it is dereferenced below just when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.checkout_view_item_checkbox_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
