/*
 * Binds a popup layout with a divider and three label component views (a subtitle, a reward
 * message and a reward description) to typed final fields. inflate attaches the layout to the
 * given parent and passes that parent to bind, so the parent becomes the root. bind finds divider,
 * reward_description, reward_message and sub_title by id in that order and constructs the binding
 * only if all four exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewRetailGuaranteePopupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * All view fields are final and set once by the private constructor from views bind has already
   * found.
   */
  @NonNull
  public final Divider divider;

  @NonNull
  public final LabelComponentView rewardDescription;

  @NonNull
  public final LabelComponentView rewardMessage;

  @NonNull
  public final LabelComponentView subTitle;

  private ProductDetailViewRetailGuaranteePopupBinding(@NonNull View rootView,
      @NonNull Divider divider, @NonNull LabelComponentView rewardDescription,
      @NonNull LabelComponentView rewardMessage, @NonNull LabelComponentView subTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rewardDescription = rewardDescription;
    this.rewardMessage = rewardMessage;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRetailGuaranteePopupBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit null check with the message "parent", ahead of inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_retail_guarantee_popup, parent);
    return bind(parent);
  }

  /**
   * reward_description is checked before reward_message, so if both are missing the error names
   * reward_description.
   */
  @NonNull
  public static ProductDetailViewRetailGuaranteePopupBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reward_description;
      LabelComponentView rewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.reward_message;
      LabelComponentView rewardMessage = ViewBindings.findChildViewById(rootView, id);
      if (rewardMessage == null) {
        break missingId;
      }

      id = R.id.sub_title;
      LabelComponentView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new ProductDetailViewRetailGuaranteePopupBinding(rootView, divider,
          rewardDescription, rewardMessage, subTitle);
    }
    // The message is the fixed prefix plus the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
