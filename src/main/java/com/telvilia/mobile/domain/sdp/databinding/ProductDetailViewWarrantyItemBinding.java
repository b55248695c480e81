/*
 * Gives typed access to the six child views of one warranty item layout: container, description,
 * divider, guideline, icon and title. inflate attaches the layout to a parent and binds that
 * parent. bind resolves the ids in that fixed order and builds the holder only when all six are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

import java.util.Objects;

/**
 * The constructor is private and all fields are final, so views are fixed for the life of a
 * binding.
 */
public final class ProductDetailViewWarrantyItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  /**
   * divider is typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * guideline is a ConstraintLayout helper, yet bind still requires it to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Stores references unchecked; bind passes them in this parameter order.
   */
  private ProductDetailViewWarrantyItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull TextView description, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.divider = divider;
    this.guideline = guideline;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView or a descendant carries all six ids with the expected classes. A view
   * of the wrong class makes the cast throw ClassCastException.
   */
  @NonNull
  public static ProductDetailViewWarrantyItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // The first null lookup leaves this block with id still set to that view's id. For example, a
    // missing guideline exits after three successful lookups, and the error names guideline.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed here, because findViewById already returns View.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six views were found, and they are passed in constructor parameter order.
      return new ProductDetailViewWarrantyItemBinding(rootView, container, description, divider,
          guideline, icon, title);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewWarrantyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.product_detail_view_warranty_item, parent);
    // Binds the parent the layout was attached to, so lookups search all of parent's descendants
    // and getRoot returns parent.
    return bind(parent);
  }
}
