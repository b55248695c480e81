/*
 * Gives typed access to the children of the horizontal image filter item layout, whose root is a
 * ConstraintLayout. inflate creates that root without attaching it, adds it to the parent only
 * when attachToParent is true, and then passes the root to bind. bind searches for badge_text,
 * clear_button, filter_image, filter_name and space one after another, and the first id that has
 * no matching view ends the search with a NullPointerException carrying that id's resource name.
 * On success all five views are stored in final public fields.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;

public final class SearchViewVisualNavHorizontalImageFilterItemBinding implements ViewBinding {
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

  @NonNull
  public final Space space;

  private SearchViewVisualNavHorizontalImageFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeText, @NonNull ImageView clearButton,
      @NonNull RoundedImageView filterImage, @NonNull TextView filterName, @NonNull Space space) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.clearButton = clearButton;
    this.filterImage = filterImage;
    this.filterName = filterName;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewVisualNavHorizontalImageFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; adding the root
    // is left to the separate step below, so inflate returns a binding over the layout's own root
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.search_view_visual_nav_horizontal_image_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewVisualNavHorizontalImageFilterItemBinding bind(@NonNull View rootView) {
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must keep that root type; the five
      // child references are passed in the same order the constructor declares them.
      return new SearchViewVisualNavHorizontalImageFilterItemBinding((ConstraintLayout) rootView,
          badgeText, clearButton, filterImage, filterName, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
