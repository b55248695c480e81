/*
 * Gives typed access to the vertical image filter item layout, whose root is a ConstraintLayout
 * holding a badge text, a clear button, a rounded filter image and a filter name. inflate builds
 * the root without attaching it, adds it to the parent only when attachToParent is true, and then
 * passes it to bind. bind resolves the four ids in order and throws a NullPointerException with
 * the resource name of the first one it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;

public final class SearchViewVisualNavVerticalImageFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RoundedImageView filterImage;

  @NonNull
  public final TextView filterName;

  private SearchViewVisualNavVerticalImageFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeText, @NonNull ImageView clearButton,
      @NonNull RoundedImageView filterImage, @NonNull TextView filterName) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.clearButton = clearButton;
    this.filterImage = filterImage;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewVisualNavVerticalImageFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false only shapes the root's layout params; attaching is
    // a separate step, so bind always works on the inflated root.
    View root = inflater.inflate(R.layout.search_view_visual_nav_vertical_image_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewVisualNavVerticalImageFilterItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.filter_image;
      RoundedImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; the four children are passed in
      // constructor order, and a root of another type fails here with a ClassCastException.
      return new SearchViewVisualNavVerticalImageFilterItemBinding((ConstraintLayout) rootView,
          badgeText, clearButton, filterImage, filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
