/*
 * Binds the checkout_view_item_bullet_list_text layout, whose root must be a ConstraintLayout, to
 * a FrameLayout container and a TextView. inflate creates the layout against an optional parent,
 * attaches it only on request, and hands the new root to bind. bind finds the children by id and
 * stops with a NullPointerException naming the first one that is missing.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemBulletListTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Not a child view: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView text;

  private CheckoutViewItemBulletListTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout layout, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemBulletListTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root of another type therefore throws
      // ClassCastException after container is found but before text is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CheckoutViewItemBulletListTextBinding((ConstraintLayout) rootView, container,
          layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutViewItemBulletListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; it is dereferenced below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_view_item_bullet_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root makes both getRoot and layout refer to the inflated ConstraintLayout.
    return bind(root);
  }
}
