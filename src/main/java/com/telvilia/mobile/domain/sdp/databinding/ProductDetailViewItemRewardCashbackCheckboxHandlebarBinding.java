/*
 * Binds the reward cashback checkbox handlebar layout by finding an RdsCheckBoxV2, a content
 * TextView and the ConstraintLayout content_layout under the given root, in that order. inflate
 * attaches the layout to the caller's parent and binds the parent. bind builds the binding only
 * when all three are present, otherwise throwing a NullPointerException with the missing id's
 * resource name.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class ProductDetailViewItemRewardCashbackCheckboxHandlebarBinding implements
    ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Must be an RdsCheckBoxV2 in the layout; a view of another class under R.id.check_box makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RdsCheckBoxV2 checkBox;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ProductDetailViewItemRewardCashbackCheckboxHandlebarBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkBox, @NonNull TextView content,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.content = content;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemRewardCashbackCheckboxHandlebarBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here is what lets bind find the views under parent.
    inflater.inflate(R.layout.product_detail_view_item_reward_cashback_checkbox_handlebar, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemRewardCashbackCheckboxHandlebarBinding bind(
      @NonNull View rootView) {
    int id;
    // For example, with check_box and content present but content_layout absent, the third test
    // breaks with id set to R.id.content_layout, so the message names content_layout.
    missingId: {
      id = R.id.check_box;
      RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ProductDetailViewItemRewardCashbackCheckboxHandlebarBinding(rootView, checkBox,
          content, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
