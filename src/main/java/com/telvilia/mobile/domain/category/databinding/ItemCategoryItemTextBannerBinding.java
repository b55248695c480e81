/*
 * Binds the item_category_item_text_banner layout, whose root is a RoundCornerLayout, to typed
 * fields for its text, image and layout children. inflate creates the tree and delegates to bind.
 * bind resolves seven children by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The content field is the root itself, so rootView and content are one
 * object and getRoot returns it.
 */
package com.telvilia.mobile.domain.category.databinding;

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

import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.category.R;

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
  public final RoundCornerLayout content;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final ImageView rightArrow;

  private ItemCategoryItemTextBannerBinding(@NonNull RoundCornerLayout rootView,
      @NonNull ConstraintLayout bottomTextLayout, @NonNull TextView description,
      @NonNull ImageView imageBackground, @NonNull ImageView imageIcon,
      @NonNull RoundCornerLayout content, @NonNull TextView name, @NonNull ImageView newBadge,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.bottomTextLayout = bottomTextLayout;
    this.description = description;
    this.imageBackground = imageBackground;
    this.imageIcon = imageIcon;
    this.content = content;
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
    // The inflater gets the parent only for layout parameters. The child is added afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_item_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryItemTextBannerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first miss. So when both description and name are
    // absent, id is R.id.description at the break and only description is reported.
    missingId: {
      id = R.id.bottom_text_layout;
      ConstraintLayout bottomTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // content needs no lookup because it is the root. This cast throws ClassCastException, not
      // the missing-view error, if the root is some other view type, and it leaves id at
      // R.id.image_icon.
      RoundCornerLayout content = (RoundCornerLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_badge;
      ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new ItemCategoryItemTextBannerBinding((RoundCornerLayout) rootView, bottomTextLayout,
          description, imageBackground, imageIcon, content, name, newBadge, rightArrow);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message
    // such as one ending in id/new_badge when newBadge was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
