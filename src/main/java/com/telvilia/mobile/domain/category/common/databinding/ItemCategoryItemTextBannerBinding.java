/*
 * View binding for item_category_item_text_banner, rooted at a RoundCornerLayout and exposing its
 * text, image, badge and arrow children as final fields. bind looks each child up by id and throws
 * on the first one missing, naming that id's resource; inflate inflates unattached, adds the view
 * to the parent when asked, and then binds. Unlike a FrameLayout-only binding, this one can fail
 * when the layout lacks a required child.
 */
package com.telvilia.mobile.domain.category.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.category.common.R;

public final class ItemCategoryItemTextBannerBinding implements ViewBinding {
  @NonNull
  private final RoundCornerLayout rootView;

  @NonNull
  public final ConstraintLayout bottomTextLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RoundCornerLayout cornerLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final ImageView rightArrow;

  private ItemCategoryItemTextBannerBinding(@NonNull RoundCornerLayout rootView,
      @NonNull ConstraintLayout bottomTextLayout, @NonNull TextView description,
      @NonNull ImageView imageBackground, @NonNull ImageView imageIcon,
      @NonNull RoundCornerLayout cornerLayout, @NonNull TextView name, @NonNull ImageView newBadge,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.bottomTextLayout = bottomTextLayout;
    this.description = description;
    this.imageBackground = imageBackground;
    this.imageIcon = imageIcon;
    this.cornerLayout = cornerLayout;
    this.name = name;
    this.newBadge = newBadge;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public RoundCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryItemTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_item_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryItemTextBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found; only a complete set of views reaches the return.
    missingId: {
      id = R.id.bottom_text_layout;
      ConstraintLayout bottomTextLayout = rootView.findViewById(id);
      if (bottomTextLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      // cornerLayout is the root view itself rather than a looked-up child, so it can never be
      // missing and refers to the same object as rootView.
      RoundCornerLayout cornerLayout = (RoundCornerLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_badge;
      ImageView newBadge = rootView.findViewById(id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      return new ItemCategoryItemTextBannerBinding((RoundCornerLayout) rootView, bottomTextLayout,
          description, imageBackground, imageIcon, cornerLayout, name, newBadge, rightArrow);
    }
    // Converts the numeric id of the missing view into its resource name in package:type/entry
    // form, for example the entry right_arrow when that arrow is absent, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
