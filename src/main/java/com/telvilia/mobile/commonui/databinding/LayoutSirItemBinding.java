/*
 * Holds typed references to a ConstraintLayout item with three guidelines and several children: a
 * rounded image, a productAttrs container, a widgetHeader text, a QuickAddToCartGroupView and four
 * attribute texts. inflate builds the layout_sir_item tree and passes its root to bind. bind
 * checks eleven children by id in a fixed order and throws, naming the first one it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;

/**
 * Only one inflate overload exists here, so callers must always give a parent and say whether to
 * attach.
 */
public final class LayoutSirItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final LinearLayoutCompat productAttrs;

  @NonNull
  public final AppCompatTextView widgetHeader;

  @NonNull
  public final QuickAddToCartGroupView widgetQatc;

  /**
   * The attribute fields are declared, stored and looked up in the alphabetical order of their ids
   * (four, one, three, two), not in numeric order.
   */
  @NonNull
  public final AppCompatTextView attributeFour;

  @NonNull
  public final AppCompatTextView attributeOne;

  @NonNull
  public final AppCompatTextView attributeThree;

  @NonNull
  public final AppCompatTextView attributeTwo;

  /**
   * Argument order must match the call in bind exactly. Many arguments share a type (five text
   * views, three guidelines), so a swap would still compile and would wire the wrong view to a
   * field.
   */
  private LayoutSirItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull RoundedImageView itemImage, @NonNull LinearLayoutCompat productAttrs,
      @NonNull AppCompatTextView widgetHeader, @NonNull QuickAddToCartGroupView widgetQatc,
      @NonNull AppCompatTextView attributeFour, @NonNull AppCompatTextView attributeOne,
      @NonNull AppCompatTextView attributeThree, @NonNull AppCompatTextView attributeTwo) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.itemImage = itemImage;
    this.productAttrs = productAttrs;
    this.widgetHeader = widgetHeader;
    this.widgetQatc = widgetQatc;
    this.attributeFour = attributeFour;
    this.attributeOne = attributeOne;
    this.attributeThree = attributeThree;
    this.attributeTwo = attributeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params to the inflater, and attaching is done by addView
   * afterwards. That call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutSirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the item root rather than parent, and bind must cast that
    // root to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_sir_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that has these ids beneath it. The root must be a ConstraintLayout for the
   * final cast.
   */
  @NonNull
  public static LayoutSirItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id left at that lookup's id.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the id names. For example, with both
      // iv_item_image and tv_attribute_two missing, the message names iv_item_image.
      id = R.id.iv_item_image;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.sir_product_attrs;
      LinearLayoutCompat productAttrs = ViewBindings.findChildViewById(rootView, id);
      if (productAttrs == null) {
        break missingId;
      }

      id = R.id.sir_widget_header;
      AppCompatTextView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      id = R.id.sir_widget_qatc;
      QuickAddToCartGroupView widgetQatc = ViewBindings.findChildViewById(rootView, id);
      if (widgetQatc == null) {
        break missingId;
      }

      id = R.id.tv_attribute_four;
      AppCompatTextView attributeFour = ViewBindings.findChildViewById(rootView, id);
      if (attributeFour == null) {
        break missingId;
      }

      id = R.id.tv_attribute_one;
      AppCompatTextView attributeOne = ViewBindings.findChildViewById(rootView, id);
      if (attributeOne == null) {
        break missingId;
      }

      id = R.id.tv_attribute_three;
      AppCompatTextView attributeThree = ViewBindings.findChildViewById(rootView, id);
      if (attributeThree == null) {
        break missingId;
      }

      id = R.id.tv_attribute_two;
      AppCompatTextView attributeTwo = ViewBindings.findChildViewById(rootView, id);
      if (attributeTwo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new LayoutSirItemBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          guidelineTop, itemImage, productAttrs, widgetHeader, widgetQatc, attributeFour,
          attributeOne, attributeThree, attributeTwo);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
