/*
 * Binds the named child views of the option-table tab item layout to typed, final fields, so
 * callers reach them without repeated lookups. inflate expands the layout resource straight into
 * the given parent and then passes that parent to bind, so the parent becomes the binding's root.
 * bind searches the root for eight required IDs in a fixed order. It builds the binding only when
 * all eight resolve, and otherwise throws with the resource name of the first ID it could not
 * find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductDetailViewOptionTableTabItemImageInsideTextOutsideBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the parent ViewGroup, not a view returned by
   * inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final View optionBorder;

  @NonNull
  public final RoundedImageView optionImage;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final Tag popularTag;

  @NonNull
  public final View spaceBelowOptionImage;

  private ProductDetailViewOptionTableTabItemImageInsideTextOutsideBinding(@NonNull View rootView,
      @NonNull ConstraintLayout containerView, @NonNull TextView description,
      @NonNull TextView description2, @NonNull View optionBorder,
      @NonNull RoundedImageView optionImage, @NonNull TextView optionTitle,
      @NonNull Tag popularTag, @NonNull View spaceBelowOptionImage) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.description = description;
    this.description2 = description2;
    this.optionBorder = optionBorder;
    this.optionImage = optionImage;
    this.optionTitle = optionTitle;
    this.popularTag = popularTag;
    this.spaceBelowOptionImage = spaceBelowOptionImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemImageInsideTextOutsideBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens, because
    // @NonNull alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views under parent because parent is non-null. Its
    // return value is ignored, and the lookups below run against parent.
    inflater.inflate(R.layout.product_detail_view_option_table_tab_item_image_inside_text_outside, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewOptionTableTabItemImageInsideTextOutsideBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // Every break leaves id holding the ID just tried, and the lines after the block turn that ID
    // into a readable name. The return inside the block is the only way out when every lookup
    // succeeds.
    missingId: {
      id = R.id.container_view;
      // The found view is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of reaching the missing-ID path.
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.option_border;
      View optionBorder = ViewBindings.findChildViewById(rootView, id);
      if (optionBorder == null) {
        break missingId;
      }

      id = R.id.option_image;
      RoundedImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.popular_tag;
      Tag popularTag = ViewBindings.findChildViewById(rootView, id);
      if (popularTag == null) {
        break missingId;
      }

      id = R.id.space_below_option_image;
      View spaceBelowOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceBelowOptionImage == null) {
        break missingId;
      }

      return new ProductDetailViewOptionTableTabItemImageInsideTextOutsideBinding(rootView,
          containerView, description, description2, optionBorder, optionImage, optionTitle,
          popularTag, spaceBelowOptionImage);
    }
    // getResourceName gives the package-qualified type/entry form. For example, a missing
    // description_2 is reported with its package and id/ prefix rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
