/*
 * Gives typed, final access to eleven child views of the product_detail_view_item_benefit layout,
 * among them two EllipsizeTextView descriptions, a MessageBox, a ContainerButton and several
 * layouts. An instance comes from bind, which resolves each id beneath a root view in a fixed
 * order and throws on the first one absent. It can also come from inflate, which first attaches
 * the layout to a parent and then binds that parent. The constructor runs only after all eleven
 * lookups succeed, so code holding an instance can use every field without null checks.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.EllipsizeTextView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewItemBenefitBinding implements ViewBinding {
  /**
   * This is the view given to bind. It is not itself one of the eleven looked-up views, since the
   * lookups search beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EllipsizeTextView description;

  @NonNull
  public final FlexboxLayout descriptionLayout;

  @NonNull
  public final EllipsizeTextView descriptionTips;

  @NonNull
  public final MessageBox messageboxTimer;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final ContainerButton rightButtonRds;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final TextView rightDescription;

  @NonNull
  public final TextView rightDescriptionFontscale;

  /**
   * Several parameters share a type, for example rightDescription and rightDescriptionFontscale,
   * or badge and rightButton. The arguments in bind must follow this exact order, or fields are
   * silently swapped.
   */
  private ProductDetailViewItemBenefitBinding(@NonNull View rootView, @NonNull ImageView badge,
      @NonNull ConstraintLayout content, @NonNull EllipsizeTextView description,
      @NonNull FlexboxLayout descriptionLayout, @NonNull EllipsizeTextView descriptionTips,
      @NonNull MessageBox messageboxTimer, @NonNull ImageView rightButton,
      @NonNull ContainerButton rightButtonRds, @NonNull LinearLayout rightContent,
      @NonNull TextView rightDescription, @NonNull TextView rightDescriptionFontscale) {
    this.rootView = rootView;
    this.badge = badge;
    this.content = content;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTips = descriptionTips;
    this.messageboxTimer = messageboxTimer;
    this.rightButton = rightButton;
    this.rightButtonRds = rightButtonRds;
    this.rightContent = rightContent;
    this.rightDescription = rightDescription;
    this.rightDescriptionFontscale = rightDescriptionFontscale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // content is typed ConstraintLayout. A view with this id of another class fails with a
      // ClassCastException at this assignment rather than with the missing-view error.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      EllipsizeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_layout;
      FlexboxLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_tips;
      EllipsizeTextView descriptionTips = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTips == null) {
        break missingId;
      }

      id = R.id.messagebox_timer;
      MessageBox messageboxTimer = ViewBindings.findChildViewById(rootView, id);
      if (messageboxTimer == null) {
        break missingId;
      }

      // right_button and right_button_rds are separate ids with separate types, so the layout must
      // contain both for bind to succeed.
      id = R.id.right_button;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button_rds;
      ContainerButton rightButtonRds = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonRds == null) {
        break missingId;
      }

      id = R.id.right_content;
      LinearLayout rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_description;
      TextView rightDescription = ViewBindings.findChildViewById(rootView, id);
      if (rightDescription == null) {
        break missingId;
      }

      // This is the last of the eleven checks. Example: if only right_description_fontscale is
      // missing, ten lookups succeed, the break fires here and the message names
      // right_description_fontscale.
      id = R.id.right_description_fontscale;
      TextView rightDescriptionFontscale = ViewBindings.findChildViewById(rootView, id);
      if (rightDescriptionFontscale == null) {
        break missingId;
      }

      return new ProductDetailViewItemBenefitBinding(rootView, badge, content, description,
          descriptionLayout, descriptionTips, messageboxTimer, rightButton, rightButtonRds,
          rightContent, rightDescription, rightDescriptionFontscale);
    }
    // Reached only through a break, never after the return above, so id here is always the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, so the failure names the argument instead of
    // occurring later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, which is why bind is then called on parent rather than on a
    // returned view.
    inflater.inflate(R.layout.product_detail_view_item_benefit, parent);
    return ProductDetailViewItemBenefitBinding.bind(parent);
  }
}
