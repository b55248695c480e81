/*
 * Binds a live category item, which is a rounded image, a name label and a state badge. inflate
 * merges the layout into the given parent and binds against it, and bind throws for the first of
 * the three ids that is missing.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;

public final class ViewLiveCategoryItemBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound from live_category_image, a project RoundedImageView, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  /**
   * Bound from live_state_badge.
   */
  @NonNull
  public final ImageView stateBadge;

  private ViewLiveCategoryItemBinding(@NonNull View rootView,
      @NonNull RoundedImageView categoryImage, @NonNull TextView categoryName,
      @NonNull ImageView stateBadge) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.stateBadge = stateBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is where the layout is inflated and what the binding keeps as its root, so it must be
    // present.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_category_item, parent);
    // Binding parent means getRoot returns the caller's container, not a view owned by the item.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent: image, then name, then
    // badge.
    missingId: {
      id = R.id.live_category_image;
      RoundedImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.live_category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.live_state_badge;
      ImageView stateBadge = ViewBindings.findChildViewById(rootView, id);
      if (stateBadge == null) {
        break missingId;
      }

      return new ViewLiveCategoryItemBinding(rootView, categoryImage, categoryName, stateBadge);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
