/*
 * Binds a ConstraintLayout filter item that holds a badge text, a RoundedImageView icon, a name
 * text, a clear image and a Space. The binding comes either from an existing view or from
 * inflating the layout first. bind resolves the five children in that order and throws a
 * NullPointerException naming the first one it cannot find. inflate inflates without attaching,
 * optionally adds the result to parent, and then calls bind.
 */
package com.telvilia.mobile.domain.search.databinding;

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

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.search.R;

public final class SearchViewVisualNavBrandFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final RoundedImageView brandIcon;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView clearButton;

  /**
   * Required like every other field, so a layout without R.id.space cannot be bound.
   */
  @NonNull
  public final Space space;

  private SearchViewVisualNavBrandFilterItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView badgeText, @NonNull RoundedImageView brandIcon,
      @NonNull TextView brandName, @NonNull ImageView clearButton, @NonNull Space space) {
    this.root = root;
    this.badgeText = badgeText;
    this.brandIcon = brandIcon;
    this.brandName = brandName;
    this.clearButton = clearButton;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchViewVisualNavBrandFilterItemBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so the error message names exactly the child that
    // was not found.
    int id;
    missingId: {
      // If badge_text is absent, the block exits at once and the message names badge_text,
      // whatever else is also missing.
      id = R.id.badge_text;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.brand_icon;
      RoundedImageView brandIcon = rootView.findViewById(id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type throws
      // ClassCastException only once every child has been found.
      return new SearchViewVisualNavBrandFilterItemBinding((ConstraintLayout) rootView, badgeText,
          brandIcon, brandName, clearButton, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchViewVisualNavBrandFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params, because attaching is turned off here.
    View root = inflater.inflate(R.layout.search_view_visual_nav_brand_filter_item, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
