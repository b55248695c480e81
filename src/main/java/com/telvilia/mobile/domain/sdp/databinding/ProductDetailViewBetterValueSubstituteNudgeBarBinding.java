/*
 * Binds the better value substitute nudge bar layout, whose root is a CardView, to typed fields
 * for its close icon, image, content row and two text lines. Unlike the other bindings here,
 * inflate builds the layout as a separate tree, and bind reads ids from that new root. Those
 * lookups therefore never see other children of the parent. The root is exposed twice: as the
 * private rootView behind getRoot and as the public card field, which are the same object.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewBetterValueSubstituteNudgeBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout nudgeBarContent;

  @NonNull
  public final RoundedImageView nudgeBarImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView productInfo;

  private ProductDetailViewBetterValueSubstituteNudgeBarBinding(@NonNull CardView rootView,
      @NonNull CardView card, @NonNull ImageView closeIcon, @NonNull RoundedImageView nudgeBarImage,
      @NonNull LinearLayout nudgeBarContent, @NonNull TextView itemName,
      @NonNull TextView productInfo) {
    this.rootView = rootView;
    this.card = card;
    this.closeIcon = closeIcon;
    this.nudgeBarImage = nudgeBarImage;
    this.nudgeBarContent = nudgeBarContent;
    this.itemName = itemName;
    this.productInfo = productInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBetterValueSubstituteNudgeBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id lookup and outside the missingId handling. A root that is not
      // a CardView therefore fails with ClassCastException rather than with the missing-view
      // message.
      CardView card = (CardView) rootView;

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_nudge_bar_img;
      RoundedImageView nudgeBarImage = ViewBindings.findChildViewById(rootView, id);
      if (nudgeBarImage == null) {
        break missingId;
      }

      id = R.id.nudge_bar_content;
      LinearLayout nudgeBarContent = ViewBindings.findChildViewById(rootView, id);
      if (nudgeBarContent == null) {
        break missingId;
      }

      id = R.id.tv_nudge_bar_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tv_nudge_bar_product_info;
      TextView productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      return new ProductDetailViewBetterValueSubstituteNudgeBarBinding((CardView) rootView, card,
          closeIcon, nudgeBarImage, nudgeBarContent, itemName, productInfo);
    }
    // getResourceName turns the stored int id into its resource name for the message. For example,
    // when iv_close is absent, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewBetterValueSubstituteNudgeBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build layout params
    // for the root without adding it. The add happens only below, so a null parent works only when
    // attachToParent is false; otherwise parent.addView throws.
    View root = inflater.inflate(R.layout.product_detail_view_better_value_substitute_nudge_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
