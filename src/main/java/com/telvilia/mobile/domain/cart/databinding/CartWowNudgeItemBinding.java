/*
 * Wraps the LinearLayout root of the cart_wow_nudge_item layout and exposes fifteen child views as
 * public final fields. The children include layouts, a benefits RecyclerView, a MessageBox, text
 * views, images and a CheckBox. inflate creates the tree and delegates to bind, which resolves
 * each id in a fixed order. The private constructor runs only when all fifteen are present, so
 * every field of a returned binding is non-null. Most ids carry a wow_nudge_ prefix that the field
 * names drop; the mapping in bind is the place to check when renaming layout ids.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class CartWowNudgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topArea;

  /**
   * Bound from id wow_benefits.
   */
  @NonNull
  public final RecyclerView benefits;

  @NonNull
  public final TextView deleteButton;

  /**
   * MessageBox comes from the rds.units package; the generic findViewById assignment in bind
   * throws ClassCastException if the wow_nudge_detail view is a different type.
   */
  @NonNull
  public final MessageBox detail;

  @NonNull
  public final TextView detailText;

  /**
   * Bound from id wow_nudge_detail_v2 as a ConstraintLayout, separate from the MessageBox detail
   * and the TextView detailText.
   */
  @NonNull
  public final ConstraintLayout detailV2;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView moreDetail;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView price;

  /**
   * Bound from id wow_nudge_select; a CheckBox, so any CheckBox subclass with that id also fits.
   */
  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind; the sixteen parameters are positional, so adding or
   * reordering a view means changing this signature and the call in bind together.
   */
  private CartWowNudgeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topArea, @NonNull RecyclerView benefits,
      @NonNull TextView deleteButton, @NonNull MessageBox detail, @NonNull TextView detailText,
      @NonNull ConstraintLayout detailV2, @NonNull TextView finalPrice, @NonNull ImageView image,
      @NonNull LinearLayout infoContainer, @NonNull TextView legalText,
      @NonNull TextView moreDetail, @NonNull ImageView moreIcon, @NonNull TextView price,
      @NonNull CheckBox select, @NonNull TextView title) {
    this.rootView = rootView;
    this.topArea = topArea;
    this.benefits = benefits;
    this.deleteButton = deleteButton;
    this.detail = detail;
    this.detailText = detailText;
    this.detailV2 = detailV2;
    this.finalPrice = finalPrice;
    this.image = image;
    this.infoContainer = infoContainer;
    this.legalText = legalText;
    this.moreDetail = moreDetail;
    this.moreIcon = moreIcon;
    this.price = price;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartWowNudgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false stops the inflater
    // attaching, leaving that to the branch below.
    View root = inflater.inflate(R.layout.cart_wow_nudge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartWowNudgeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run top_area, benefits, delete button, detail, detail text, detail_v2, final price,
    // image, info container, legal text, more detail, more icon, price, select, title. Only the
    // first missing one is reported. For example, if price and title are both absent, the fourteen
    // lookups before price still run and price alone is named.
    missingId: {
      id = R.id.top_area;
      RelativeLayout topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.wow_benefits;
      RecyclerView benefits = rootView.findViewById(id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.wow_nudge_delete_btn;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.wow_nudge_detail;
      MessageBox detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.wow_nudge_detail_text;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.wow_nudge_detail_v2;
      ConstraintLayout detailV2 = rootView.findViewById(id);
      if (detailV2 == null) {
        break missingId;
      }

      id = R.id.wow_nudge_final_price;
      TextView finalPrice = rootView.findViewById(id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.wow_nudge_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.wow_nudge_info_container;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.wow_nudge_legal_text;
      TextView legalText = rootView.findViewById(id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.wow_nudge_more_detail;
      TextView moreDetail = rootView.findViewById(id);
      if (moreDetail == null) {
        break missingId;
      }

      id = R.id.wow_nudge_more_icon;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.wow_nudge_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.wow_nudge_select;
      CheckBox select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.wow_nudge_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new CartWowNudgeItemBinding((LinearLayout) rootView, topArea, benefits, deleteButton,
          detail, detailText, detailV2, finalPrice, image, infoContainer, legalText, moreDetail,
          moreIcon, price, select, title);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
