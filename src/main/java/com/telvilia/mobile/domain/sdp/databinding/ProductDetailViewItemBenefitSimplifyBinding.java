/*
 * Gives typed access to the four required child views of the
 * product_detail_view_item_benefit_simplify layout. A caller either uses inflate, which adds that
 * layout's views directly into a given parent and then binds the parent, or calls bind on a view
 * that already holds them. bind looks up each child by ID in a fixed order and throws on the first
 * one it cannot find, so a returned instance has every field set. getRoot returns the view that
 * was bound, which after inflate is the caller's parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemBenefitSimplifyBinding implements ViewBinding {
  /**
   * The view handed to bind; it is searched for the children but not created here.
   */
  private final @NonNull View rootView;

  public final @NonNull FrameLayout content;

  public final @NonNull TextView description;

  public final @NonNull FlexboxLayout rdsDescription;

  public final @NonNull TextButton rightButtonRds;

  private ProductDetailViewItemBenefitSimplifyBinding(@NonNull View rootView,
      @NonNull FrameLayout content, @NonNull TextView description,
      @NonNull FlexboxLayout rdsDescription, @NonNull TextButton rightButtonRds) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.rdsDescription = rdsDescription;
    this.rightButtonRds = rightButtonRds;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemBenefitSimplifyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after it can report that view. Example: if content is found but
    // description is not, the block exits with id equal to R.id.description.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.rds_description;
      FlexboxLayout rdsDescription = ViewBindings.findChildViewById(rootView, id);
      if (rdsDescription == null) {
        break missingId;
      }

      id = R.id.right_button_rds;
      TextButton rightButtonRds = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonRds == null) {
        break missingId;
      }

      return new ProductDetailViewItemBenefitSimplifyBinding(rootView, content, description,
          rdsDescription, rightButtonRds);
    }
    // Only reached through a break; the resource name of the first missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemBenefitSimplifyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // inflate puts the layout's views into parent and then binds parent itself, so parent must be
    // non-null; this check stops early with an exception naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No separate root view is returned here, so bind has to find the new children by searching
    // parent.
    inflater.inflate(R.layout.product_detail_view_item_benefit_simplify, parent);
    return bind(parent);
  }
}
