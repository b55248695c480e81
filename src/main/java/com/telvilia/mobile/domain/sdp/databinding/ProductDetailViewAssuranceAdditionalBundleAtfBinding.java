/*
 * Gives typed access to the ten child views of the
 * product_detail_view_assurance_additional_bundle_atf layout: a check box and its frame, a
 * guideline, two images, four text views and an option container. A caller either hands an already
 * inflated view to bind, or calls inflate, which adds the layout's views to a parent and then
 * binds that parent. bind resolves each id in a fixed order and throws on the first one it cannot
 * find, so any instance it returns holds all ten views.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

import java.util.Objects;

public final class ProductDetailViewAssuranceAdditionalBundleAtfBinding implements ViewBinding {
  /**
   * Root given to bind; after inflate it is the parent group passed in, not a view created from
   * the layout, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up by the checkbox_option id, not an id spelled like the field; checkboxLayout and
   * optionLayout likewise come from layout_checkbox and layout_option.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final FrameLayout checkboxLayout;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the sole way to build one and each argument has already passed its null
   * check.
   */
  private ProductDetailViewAssuranceAdditionalBundleAtfBinding(@NonNull View rootView,
      @NonNull CheckBox checkBox, @NonNull Guideline guideline, @NonNull ImageView imageIcon,
      @NonNull ImageView imageInfo, @NonNull FrameLayout checkboxLayout,
      @NonNull ConstraintLayout optionLayout, @NonNull TextView textChange,
      @NonNull TextView textDescription, @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.guideline = guideline;
    this.imageIcon = imageIcon;
    this.imageInfo = imageInfo;
    this.checkboxLayout = checkboxLayout;
    this.optionLayout = optionLayout;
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
  public static ProductDetailViewAssuranceAdditionalBundleAtfBinding bind(@NonNull View rootView) {
    // Set to each id just before it is looked up, so after a failed lookup breaks out it still
    // names the missing view for the message below.
    int id;
    // Each lookup searches rootView and its descendants; the first null skips the remaining
    // lookups and the return. For example, if image_info is absent, checkbox_option, guideline and
    // image_icon are found, id stays at image_info, and the exception names that resource.
    missingId: {
      id = R.id.checkbox_option;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = rootView.findViewById(id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.layout_checkbox;
      FrameLayout checkboxLayout = rootView.findViewById(id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.layout_option;
      ConstraintLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.text_change;
      TextView textChange = rootView.findViewById(id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ProductDetailViewAssuranceAdditionalBundleAtfBinding(rootView, checkBox, guideline,
          imageIcon, imageInfo, checkboxLayout, optionLayout, textChange, textDescription,
          textPrice, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewAssuranceAdditionalBundleAtfBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the new views to parent, so bind
    // searches parent and the binding's root is the caller's group.
    inflater.inflate(R.layout.product_detail_view_assurance_additional_bundle_atf, parent);
    return bind(parent);
  }
}
