/*
 * Binds one cart_dialog_separate_checkout_item layout: a ConstraintLayout root holding a radio
 * button option, an option flexbox, a tag container, a framed image RecyclerView and three text
 * views for count, category and total price. inflate needs a non-null parent and always passes its
 * result through bind. bind resolves the eight children in a fixed order and stops at the first
 * absent one, so a returned binding has every field set. The fields are final, so a holder keeping
 * this binding keeps the same view objects throughout.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.google.android.flexbox.FlexboxLayout;

public final class CartDialogSeparateCheckoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutRvImages;

  @NonNull
  public final LinearLayout llScTagContainer;

  @NonNull
  public final FlexboxLayout optionContainer;

  @NonNull
  public final RdsRadioButtonV2 rbScOption;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvScItemCounts;

  @NonNull
  public final TextView tvScProductCategory;

  @NonNull
  public final TextView tvScTotalPrice;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private CartDialogSeparateCheckoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutRvImages, @NonNull LinearLayout llScTagContainer,
      @NonNull FlexboxLayout optionContainer, @NonNull RdsRadioButtonV2 rbScOption,
      @NonNull RecyclerView rvImageList, @NonNull TextView tvScItemCounts,
      @NonNull TextView tvScProductCategory, @NonNull TextView tvScTotalPrice) {
    this.rootView = rootView;
    this.layoutRvImages = layoutRvImages;
    this.llScTagContainer = llScTagContainer;
    this.optionContainer = optionContainer;
    this.rbScOption = rbScOption;
    this.rvImageList = rvImageList;
    this.tvScItemCounts = tvScItemCounts;
    this.tvScProductCategory = tvScProductCategory;
    this.tvScTotalPrice = tvScTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogSeparateCheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own ConstraintLayout for bind; parent only supplies
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.cart_dialog_separate_checkout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogSeparateCheckoutItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.layout_rv_images;
      FrameLayout layoutRvImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutRvImages == null) {
        break missingId;
      }

      id = R.id.ll_sc_tag_container;
      LinearLayout llScTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScTagContainer == null) {
        break missingId;
      }

      id = R.id.option_container;
      FlexboxLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.rb_sc_option;
      RdsRadioButtonV2 rbScOption = ViewBindings.findChildViewById(rootView, id);
      if (rbScOption == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tv_sc_item_counts;
      TextView tvScItemCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvScItemCounts == null) {
        break missingId;
      }

      id = R.id.tv_sc_product_category;
      TextView tvScProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvScProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_sc_total_price;
      TextView tvScTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvScTotalPrice == null) {
        break missingId;
      }

      // rootView must be the item's ConstraintLayout root; passing a parent or a child view of
      // another type fails this cast with ClassCastException.
      return new CartDialogSeparateCheckoutItemBinding((ConstraintLayout) rootView, layoutRvImages,
          llScTagContainer, optionContainer, rbScOption, rvImageList, tvScItemCounts,
          tvScProductCategory, tvScTotalPrice);
    }
    // Worked case: if the first seven lookups succeed and tv_sc_total_price is absent, id is
    // R.id.tv_sc_total_price, and getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
