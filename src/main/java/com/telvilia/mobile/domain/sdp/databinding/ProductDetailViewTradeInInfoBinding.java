/*
 * Gives typed access to the nine views of the product_detail_view_trade_in_info layout. bind
 * resolves them by id under a root in a fixed order. If any is absent it throws, naming the first
 * one missing; otherwise it passes all of them to the private constructor as public final fields.
 * inflate attaches the layout to a parent and binds that parent, so the parent is what getRoot
 * returns.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewTradeInInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The image, title and subtitle each come in a plain and a New form. All six are required and
   * exist side by side in the binding; this class does not choose which form is shown.
   */
  @NonNull
  public final ImageView tradeInImage;

  @NonNull
  public final ImageView tradeInImageNew;

  /**
   * A LinearLayout, while the see-more text and end icon are separate fields. A caller changing
   * the row itself and a caller changing its text work on different references.
   */
  @NonNull
  public final LinearLayout tradeInSeeMore;

  @NonNull
  public final ImageView tradeInSeeMoreEndIcon;

  @NonNull
  public final TextView tradeInSeeMoreText;

  @NonNull
  public final TextView tradeInSubTitle;

  @NonNull
  public final TextView tradeInSubTitleNew;

  @NonNull
  public final TextView tradeInTitle;

  @NonNull
  public final TextView tradeInTitleNew;

  /**
   * Only stores its arguments. bind guarantees that each one is non-null before calling it.
   */
  private ProductDetailViewTradeInInfoBinding(@NonNull View rootView,
      @NonNull ImageView tradeInImage, @NonNull ImageView tradeInImageNew,
      @NonNull LinearLayout tradeInSeeMore, @NonNull ImageView tradeInSeeMoreEndIcon,
      @NonNull TextView tradeInSeeMoreText, @NonNull TextView tradeInSubTitle,
      @NonNull TextView tradeInSubTitleNew, @NonNull TextView tradeInTitle,
      @NonNull TextView tradeInTitleNew) {
    this.rootView = rootView;
    this.tradeInImage = tradeInImage;
    this.tradeInImageNew = tradeInImageNew;
    this.tradeInSeeMore = tradeInSeeMore;
    this.tradeInSeeMoreEndIcon = tradeInSeeMoreEndIcon;
    this.tradeInSeeMoreText = tradeInSeeMoreText;
    this.tradeInSubTitle = tradeInSubTitle;
    this.tradeInSubTitleNew = tradeInSubTitleNew;
    this.tradeInTitle = tradeInTitle;
    this.tradeInTitleNew = tradeInTitleNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the nine ids in field order and breaks out at the first null. Example: if
   * trade_in_sub_title_new is missing, the five views before it are found. id then holds
   * R.id.trade_in_sub_title_new, the exception names it, and the two title lookups are skipped.
   */
  @NonNull
  public static ProductDetailViewTradeInInfoBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.trade_in_image;
      ImageView tradeInImage = ViewBindings.findChildViewById(rootView, id);
      if (tradeInImage == null) {
        break missingId;
      }

      id = R.id.trade_in_image_new;
      ImageView tradeInImageNew = ViewBindings.findChildViewById(rootView, id);
      if (tradeInImageNew == null) {
        break missingId;
      }

      id = R.id.trade_in_see_more;
      LinearLayout tradeInSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tradeInSeeMore == null) {
        break missingId;
      }

      id = R.id.trade_in_see_more_end_icon;
      ImageView tradeInSeeMoreEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (tradeInSeeMoreEndIcon == null) {
        break missingId;
      }

      id = R.id.trade_in_see_more_text;
      TextView tradeInSeeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tradeInSeeMoreText == null) {
        break missingId;
      }

      id = R.id.trade_in_sub_title;
      TextView tradeInSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeInSubTitle == null) {
        break missingId;
      }

      id = R.id.trade_in_sub_title_new;
      TextView tradeInSubTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tradeInSubTitleNew == null) {
        break missingId;
      }

      id = R.id.trade_in_title;
      TextView tradeInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeInTitle == null) {
        break missingId;
      }

      id = R.id.trade_in_title_new;
      TextView tradeInTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tradeInTitleNew == null) {
        break missingId;
      }

      // Six of the nine arguments share the ImageView or TextView type. Keeping this order matched
      // to the constructor's parameters is what puts each view into the right field.
      return new ProductDetailViewTradeInInfoBinding(rootView, tradeInImage, tradeInImageNew,
          tradeInSeeMore, tradeInSeeMoreEndIcon, tradeInSeeMoreText, tradeInSubTitle,
          tradeInSubTitleNew, tradeInTitle, tradeInTitleNew);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewTradeInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because @NonNull does not block a null at run time. A null parent fails
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it. The returned view
    // is not kept, because bind works from parent.
    inflater.inflate(R.layout.product_detail_view_trade_in_info, parent);
    return bind(parent);
  }
}
