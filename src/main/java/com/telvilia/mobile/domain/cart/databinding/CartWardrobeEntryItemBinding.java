/*
 * Wraps the LinearLayout root of the cart_wardrobe_entry_item layout and exposes two images and
 * two text views as public final fields. inflate builds the tree and passes it to bind. bind
 * resolves the four ids in order and constructs the binding only if all are found. Field names
 * differ from layout ids, so the mapping in bind is the reference when editing the layout.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.R;

public final class CartWardrobeEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id iv_wardrobe_arrow.
   */
  @NonNull
  public final ImageView wardrobeArrow;

  /**
   * Bound from id iv_wardrobe_badge_icon.
   */
  @NonNull
  public final ImageView wardrobeBadgeIcon;

  /**
   * Bound from id tv_wardrobe.
   */
  @NonNull
  public final TextView wardrobeText;

  /**
   * Bound from id tv_wardrobe_count.
   */
  @NonNull
  public final TextView wardrobeCount;

  /**
   * Private; bind supplies the arguments in this order after null-checking each one.
   */
  private CartWardrobeEntryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView wardrobeArrow, @NonNull ImageView wardrobeBadgeIcon,
      @NonNull TextView wardrobeText, @NonNull TextView wardrobeCount) {
    this.rootView = rootView;
    this.wardrobeArrow = wardrobeArrow;
    this.wardrobeBadgeIcon = wardrobeBadgeIcon;
    this.wardrobeText = wardrobeText;
    this.wardrobeCount = wardrobeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartWardrobeEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only contributes layout params; the explicit addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.cart_wardrobe_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartWardrobeEntryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Order is arrow, badge icon, text, count; the first absent id stops the search, so a layout
    // missing both texts reports only tv_wardrobe.
    missingId: {
      id = R.id.iv_wardrobe_arrow;
      ImageView wardrobeArrow = rootView.findViewById(id);
      if (wardrobeArrow == null) {
        break missingId;
      }

      id = R.id.iv_wardrobe_badge_icon;
      ImageView wardrobeBadgeIcon = rootView.findViewById(id);
      if (wardrobeBadgeIcon == null) {
        break missingId;
      }

      id = R.id.tv_wardrobe;
      TextView wardrobeText = rootView.findViewById(id);
      if (wardrobeText == null) {
        break missingId;
      }

      id = R.id.tv_wardrobe_count;
      TextView wardrobeCount = rootView.findViewById(id);
      if (wardrobeCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new CartWardrobeEntryItemBinding((LinearLayout) rootView, wardrobeArrow,
          wardrobeBadgeIcon, wardrobeText, wardrobeCount);
    }
    // The resource name in package:type/entry form identifies which of the four ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
