/*
 * Exposes nine child views of the product_detail_view_insurance_reposition_item_view layout,
 * several of them custom widget classes, as fields of one object. bind resolves them one id at a
 * time beneath a root view and builds the instance only when all nine are present. inflate
 * attaches the layout to a parent first and then binds that parent. The fields are final, so they
 * keep pointing at the views found at bind time even if the tree changes later.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ProductDetailViewInsuranceRepositionItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 checkboxOption;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageTitleEndIcon;

  @NonNull
  public final FlowLayoutV2 layoutOption;

  @NonNull
  public final TextButton textChange;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * Takes the views in the same order as the lookups in bind. Several parameters share a type
   * (three ImageViews, three TextViews), so reordering them would still compile but would swap the
   * fields.
   */
  private ProductDetailViewInsuranceRepositionItemViewBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkboxOption, @NonNull ImageView imageIcon,
      @NonNull ImageView imageInfo, @NonNull ImageView imageTitleEndIcon,
      @NonNull FlowLayoutV2 layoutOption, @NonNull TextButton textChange,
      @NonNull TextView textDescription, @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.checkboxOption = checkboxOption;
    this.imageIcon = imageIcon;
    this.imageInfo = imageInfo;
    this.imageTitleEndIcon = imageTitleEndIcon;
    this.layoutOption = layoutOption;
    this.textChange = textChange;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewInsuranceRepositionItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_option;
      // The lookup result is cast to the declared type at this assignment. A view with this id
      // that is not an RdsCheckBoxV2 therefore causes a ClassCastException here instead of the
      // missing-view error below.
      RdsCheckBoxV2 checkboxOption = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOption == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.image_title_end_icon;
      ImageView imageTitleEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleEndIcon == null) {
        break missingId;
      }

      id = R.id.layout_option;
      FlowLayoutV2 layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.text_change;
      TextButton textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // text_title is the last of nine checks; reaching the return below means every earlier
      // lookup found a view.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ProductDetailViewInsuranceRepositionItemViewBinding(rootView, checkboxOption,
          imageIcon, imageInfo, imageTitleEndIcon, layoutOption, textChange, textDescription,
          textPrice, textTitle);
    }
    // Reached only by a break. getResourceName converts the numeric id into its full resource
    // name, so the message identifies which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewInsuranceRepositionItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent, so the bind call that follows searches
    // parent's subtree.
    inflater.inflate(R.layout.product_detail_view_insurance_reposition_item_view, parent);
    return ProductDetailViewInsuranceRepositionItemViewBinding.bind(parent);
  }
}
