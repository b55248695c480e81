/*
 * Binds the item_category_subcategory layout, a ConstraintLayout root holding an ImageView, a
 * CardView and a TextView. inflate builds the tree and hands its root to bind. bind looks up the
 * three children by id and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing id. The field names drop the category_ prefix
 * that the ids carry.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.category.R;

public final class ItemCategorySubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView subcategoryImage;

  @NonNull
  public final CardView subcategoryImageCard;

  @NonNull
  public final TextView subcategoryName;

  private ItemCategorySubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView subcategoryImage, @NonNull CardView subcategoryImageCard,
      @NonNull TextView subcategoryName) {
    this.rootView = rootView;
    this.subcategoryImage = subcategoryImage;
    this.subcategoryImageCard = subcategoryImageCard;
    this.subcategoryName = subcategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and parent is used only for layout parameters.
    // Parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_category_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySubcategoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run image, card, name. If the card and the name are both missing, id is
    // R.id.category_subcategory_image_card at the break and only the card is reported.
    missingId: {
      id = R.id.category_subcategory_image;
      ImageView subcategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryImage == null) {
        break missingId;
      }

      id = R.id.category_subcategory_image_card;
      CardView subcategoryImageCard = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryImageCard == null) {
        break missingId;
      }

      id = R.id.category_subcategory_name;
      TextView subcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryName == null) {
        break missingId;
      }

      return new ItemCategorySubcategoryBinding((ConstraintLayout) rootView, subcategoryImage,
          subcategoryImageCard, subcategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
