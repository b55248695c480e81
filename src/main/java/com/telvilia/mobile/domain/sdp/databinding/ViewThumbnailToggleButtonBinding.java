/*
 * Binds a toggle control holding product and review TextViews, a background View and a
 * LinearLayout. inflate attaches the layout to a given parent and binds on that parent, so the
 * parent is the root. bind requires all four ids under the root. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first absent one.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ViewThumbnailToggleButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView productButton;

  @NonNull
  public final TextView reviewButton;

  @NonNull
  public final View toggleButtonBackground;

  @NonNull
  public final LinearLayout toggleLayout;

  private ViewThumbnailToggleButtonBinding(@NonNull View rootView,
      @NonNull TextView productButton, @NonNull TextView reviewButton,
      @NonNull View toggleButtonBackground, @NonNull LinearLayout toggleLayout) {
    this.rootView = rootView;
    this.productButton = productButton;
    this.reviewButton = reviewButton;
    this.toggleButtonBackground = toggleButtonBackground;
    this.toggleLayout = toggleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThumbnailToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this check fails fast before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_thumbnail_toggle_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThumbnailToggleButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.product_button;
      TextView productButton = ViewBindings.findChildViewById(rootView, id);
      if (productButton == null) {
        break missingId;
      }

      id = R.id.review_button;
      TextView reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.toggle_button_background;
      // Declared as a plain View, so a view of any class with this id is accepted without a cast
      // failure.
      View toggleButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonBackground == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      // Checked last, so it is named in the error only when the three earlier views were all
      // found.
      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      return new ViewThumbnailToggleButtonBinding(rootView, productButton, reviewButton,
          toggleButtonBackground, toggleLayout);
    }
    // getResourceName gives the package, type and entry of id, for example a name ending in
    // "id/toggle_layout" when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
