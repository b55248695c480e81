/*
 * Binds the delivery benefit group layout that carries an image on the right of each option: two
 * ConstraintLayout containers, two RadioButton options, an ImageView per option and a title.
 * inflate attaches the layout's views to the given parent and then calls bind on that parent. bind
 * resolves all seven ids in a fixed order and returns a binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first id that was absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RadioButton;

public final class ProductDetailViewDeliveryBenefitGroupWithIconBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which is the caller's parent when the binding comes from
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout containerFirst;

  @NonNull
  public final ConstraintLayout containerSecond;

  @NonNull
  public final RadioButton optionFirst;

  @NonNull
  public final ImageView optionFirstRightImage;

  @NonNull
  public final RadioButton optionSecond;

  @NonNull
  public final ImageView optionSecondRightImage;

  @NonNull
  public final TextView title;

  private ProductDetailViewDeliveryBenefitGroupWithIconBinding(@NonNull View rootView,
      @NonNull ConstraintLayout containerFirst, @NonNull ConstraintLayout containerSecond,
      @NonNull RadioButton optionFirst, @NonNull ImageView optionFirstRightImage,
      @NonNull RadioButton optionSecond, @NonNull ImageView optionSecondRightImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.optionFirst = optionFirst;
    this.optionFirstRightImage = optionFirstRightImage;
    this.optionSecond = optionSecond;
    this.optionSecondRightImage = optionSecondRightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewDeliveryBenefitGroupWithIconBinding bind(
      @NonNull View rootView) {
    // Rewritten before each lookup so the failure message can name the id that broke out of the
    // block.
    int id;
    missingId: {
      id = R.id.delivery_benefit_option_container_first;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view carrying this id but not a ConstraintLayout fails with ClassCastException rather than
      // with the missing-view message.
      ConstraintLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_container_second;
      ConstraintLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_first;
      RadioButton optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      // Each image is looked up right after its own option, so the failure order runs first
      // option, its image, then second option and its image.
      id = R.id.delivery_benefit_option_first_right_image;
      ImageView optionFirstRightImage = ViewBindings.findChildViewById(rootView, id);
      if (optionFirstRightImage == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_second;
      RadioButton optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_option_second_right_image;
      ImageView optionSecondRightImage = ViewBindings.findChildViewById(rootView, id);
      if (optionSecondRightImage == null) {
        break missingId;
      }

      id = R.id.delivery_benefit_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewDeliveryBenefitGroupWithIconBinding(rootView, containerFirst,
          containerSecond, optionFirst, optionFirstRightImage, optionSecond,
          optionSecondRightImage, title);
    }
    // Example: with every view present except delivery_benefit_option_second_right_image, id holds
    // that id here and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewDeliveryBenefitGroupWithIconBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards the parent because inflated views are attached to it and it is handed to bind as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without a separate attach flag, the views from the layout become children of parent, and the
    // new binding's getRoot returns parent.
    inflater.inflate(R.layout.product_detail_view_delivery_benefit_group_with_icon, parent);
    return bind(parent);
  }
}
