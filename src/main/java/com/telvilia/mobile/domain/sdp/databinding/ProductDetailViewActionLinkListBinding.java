/*
 * Binds the product_detail_view_action_link_list layout, whose root is a LinearLayout. Under it
 * are wish, eGift and share entries, each made of a LinearLayout container, an icon view and a
 * TextView, plus two views typed only as View, a Divider and a content LinearLayout. inflate
 * either attaches the new root to a parent or leaves it detached. bind then checks all thirteen
 * child IDs in order and throws, naming the first one that is missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.share.ProductDetailShareView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewActionLinkListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; bind casts the passed view to
   * establish this.
   */
  private final LinearLayout rootView;

  public final LinearLayout contentContainer;

  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup; the same applies
   * to dividerWishEgift.
   */
  public final View dividerEgiftShare;

  public final View dividerWishEgift;

  public final LinearLayout egiftContainer;

  public final ImageView egiftIcon;

  public final TextView egiftText;

  public final LinearLayout shareContainer;

  public final ProductDetailShareView shareIcon;

  public final TextView shareText;

  public final Divider topDivider;

  public final LinearLayout wishContainer;

  public final ImageView wishIcon;

  public final TextView wishText;

  private ProductDetailViewActionLinkListBinding(LinearLayout rootView,
      LinearLayout contentContainer, View dividerEgiftShare, View dividerWishEgift,
      LinearLayout egiftContainer, ImageView egiftIcon, TextView egiftText,
      LinearLayout shareContainer, ProductDetailShareView shareIcon, TextView shareText,
      Divider topDivider, LinearLayout wishContainer, ImageView wishIcon, TextView wishText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dividerEgiftShare = dividerEgiftShare;
    this.dividerWishEgift = dividerWishEgift;
    this.egiftContainer = egiftContainer;
    this.egiftIcon = egiftIcon;
    this.egiftText = egiftText;
    this.shareContainer = shareContainer;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.topDivider = topDivider;
    this.wishContainer = wishContainer;
    this.wishIcon = wishIcon;
    this.wishText = wishText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProductDetailViewActionLinkListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters for the new root
    // without adding it. attachToParent then decides whether addView runs, and a null parent works
    // only when the flag is false.
    View root = inflater.inflate(R.layout.product_detail_view_action_link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the new root rather than the parent, so only views inside this layout are
    // searched.
    return bind(root);
  }

  public static ProductDetailViewActionLinkListBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups follow field order. If contentContainer is missing, the message names
      // content_container no matter what else is absent.
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider_egift_share;
      View dividerEgiftShare = ViewBindings.findChildViewById(rootView, id);
      if (dividerEgiftShare == null) {
        break missingId;
      }

      id = R.id.divider_wish_egift;
      View dividerWishEgift = ViewBindings.findChildViewById(rootView, id);
      if (dividerWishEgift == null) {
        break missingId;
      }

      id = R.id.egift_container;
      LinearLayout egiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (egiftContainer == null) {
        break missingId;
      }

      id = R.id.egift_icon;
      ImageView egiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (egiftIcon == null) {
        break missingId;
      }

      id = R.id.egift_text;
      TextView egiftText = ViewBindings.findChildViewById(rootView, id);
      if (egiftText == null) {
        break missingId;
      }

      id = R.id.share_container;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ProductDetailShareView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.wish_container;
      LinearLayout wishContainer = ViewBindings.findChildViewById(rootView, id);
      if (wishContainer == null) {
        break missingId;
      }

      id = R.id.wish_icon;
      ImageView wishIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishIcon == null) {
        break missingId;
      }

      id = R.id.wish_text;
      TextView wishText = ViewBindings.findChildViewById(rootView, id);
      if (wishText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all thirteen lookups succeed. A root that is not a
      // LinearLayout passes every check and then fails with ClassCastException instead of the
      // missing-ID message.
      return new ProductDetailViewActionLinkListBinding((LinearLayout) rootView, contentContainer,
          dividerEgiftShare, dividerWishEgift, egiftContainer, egiftIcon, egiftText, shareContainer,
          shareIcon, shareText, topDivider, wishContainer, wishIcon, wishText);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
