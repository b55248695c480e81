/*
 * Binds the benefit popup content view, a ConstraintLayout root holding a title and a contents
 * container. inflate creates the view without attaching it, so bind receives the new root, and
 * adds it to the parent only when asked. bind fails on the first missing child and names it by
 * resource name.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartViewBenefitPopupContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final TextView title;

  private CartViewBenefitPopupContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contents, @NonNull TextView title) {
    this.rootView = rootView;
    this.contents = contents;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewBenefitPopupContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contents;
      LinearLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type raises
      // ClassCastException instead of the missing-view error.
      return new CartViewBenefitPopupContentBinding((ConstraintLayout) rootView, contents, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartViewBenefitPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root and lets parent supply its layout
    // parameters; attaching is then done by addView only when requested.
    View root = inflater.inflate(R.layout.cart_view_benefit_popup_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
