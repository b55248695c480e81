/*
 * View binding for a family-app info row. inflate inflates item_family_app_info and passes the
 * root to bind. bind looks up five required children in a fixed order and wraps them with the
 * ConstraintLayout root. If a child is missing, the lookup stops at that id, skips the remaining
 * children, and throws an error that names the missing id's resource.
 */
package com.telvilia.mobile.domain.eats.databinding;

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

import com.telvilia.mobile.domain.eats.R;

public final class ItemFamilyAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemFamilyAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView logoImage, @NonNull ImageView selectedImage,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.logoImage = logoImage;
    this.selectedImage = selectedImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, while the
    // explicit addView below stays the only attach.
    View root = inflater.inflate(R.layout.item_family_app_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyAppInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both bottomDivider and title are missing, the error
      // names bottomDivider because it is checked first.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.logoImage;
      // The found view is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException, not with the missing-view error.
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so the layout's top element must be a
      // ConstraintLayout.
      return new ItemFamilyAppInfoBinding((ConstraintLayout) rootView, bottomDivider, logoImage,
          selectedImage, subTitle, title);
    }
    // id still holds the last id assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
