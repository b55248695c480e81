/*
 * Binds a banner section with a title area, a label tag, a description, an action button, a
 * LegoContainerView and a triangle image. bind resolves fifteen required children under the root
 * in a fixed order, from action_button to triangle_guideline. It stops at the first absent id and
 * throws a NullPointerException carrying that id's resource name. When every child is found, it
 * builds an immutable holder of typed references. inflate merges the layout's views into a
 * required parent and binds that parent, so getRoot returns the parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewCommonBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This field is typed as ButtonComponentView, so the view under R.id.action_button must be of
   * that class or binding fails with ClassCastException.
   */
  @NonNull
  public final ButtonComponentView actionButton;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final FlexboxLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout labelContainer;

  @NonNull
  public final Tag labelTag;

  @NonNull
  public final ImageView moreImage;

  /**
   * This view is only located here; nothing in this class fills or configures it.
   */
  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleAndDescription;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView triangle;

  /**
   * Declared as a plain View, so any view class is accepted for R.id.triangle_guideline.
   */
  @NonNull
  public final View triangleGuideline;

  private ProductDetailViewCommonBannerBinding(@NonNull View rootView,
      @NonNull ButtonComponentView actionButton,
      @NonNull ConstraintLayout bannerContainer, @NonNull FlexboxLayout container,
      @NonNull TextView description, @NonNull TextView label,
      @NonNull FrameLayout labelContainer, @NonNull Tag labelTag, @NonNull ImageView moreImage,
      @NonNull LegoContainerView sduiPriceInfo, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull LinearLayout titleAndDescription,
      @NonNull ConstraintLayout titleContainer, @NonNull ImageView triangle,
      @NonNull View triangleGuideline) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerContainer = bannerContainer;
    this.container = container;
    this.description = description;
    this.label = label;
    this.labelContainer = labelContainer;
    this.labelTag = labelTag;
    this.moreImage = moreImage;
    this.sduiPriceInfo = sduiPriceInfo;
    this.subTitle = subTitle;
    this.title = title;
    this.titleAndDescription = titleAndDescription;
    this.titleContainer = titleContainer;
    this.triangle = triangle;
    this.triangleGuideline = triangleGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewCommonBannerBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported. For example, if both label and
    // triangle are absent, the break happens at label and the message names it, because triangle
    // is never reached.
    missingId: {
      id = R.id.action_button;
      ButtonComponentView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FlexboxLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_container;
      FrameLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.labelTag;
      Tag labelTag = ViewBindings.findChildViewById(rootView, id);
      if (labelTag == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      // Custom view classes such as Tag and LegoContainerView are checked the same way: a null
      // result breaks out, and a wrong class throws ClassCastException.
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_and_description;
      LinearLayout titleAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleAndDescription == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.triangle_guideline;
      View triangleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (triangleGuideline == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several parameters share
      // types such as TextView and ConstraintLayout, so a swap would still compile but wire the
      // wrong view to a field.
      return new ProductDetailViewCommonBannerBinding(rootView, actionButton, bannerContainer,
          container, description, label, labelContainer, labelTag, moreImage, sduiPriceInfo,
          subTitle, title, titleAndDescription, titleContainer, triangle, triangleGuideline);
    }
    // Converting the id to a resource name makes the message readable. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind(parent) below uses the parent as the root, so the parent cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_common_banner, parent);
    return bind(parent);
  }

}
