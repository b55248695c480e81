/*
 * Binds the layout layout_travel_detail_bottom, rooted in a LinearLayout, to the same five
 * children, with the same ids and types, as LayoutTravelDetailBottomAccommodationBinding. The two
 * classes differ only in which layout resource inflate uses. bind throws on the first missing
 * child, so every field of an instance is non-null.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class LayoutTravelDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under button_select; field names differ from several ids (soldOutButton from
   * button_sold_out, wishIcon from icon_wish, wishLayout from layout_wish_button).
   */
  @NonNull
  public final Button selectButton;

  @NonNull
  public final Button soldOutButton;

  @NonNull
  public final ImageView wishIcon;

  @NonNull
  public final RelativeLayout wishLayout;

  /**
   * Shares the RelativeLayout type with wishLayout; only the ids wish_button and
   * layout_wish_button keep them apart.
   */
  @NonNull
  public final RelativeLayout wishButton;

  private LayoutTravelDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button selectButton, @NonNull Button soldOutButton, @NonNull ImageView wishIcon,
      @NonNull RelativeLayout wishLayout, @NonNull RelativeLayout wishButton) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.soldOutButton = soldOutButton;
    this.wishIcon = wishIcon;
    this.wishLayout = wishLayout;
    this.wishButton = wishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent gives only layout parameters; the root is added afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_travel_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelDetailBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The failing id stays in id after break. With button_sold_out missing, lookups stop there and
    // the message names it, leaving later ids unchecked.
    missingId: {
      id = R.id.button_select;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.button_sold_out;
      Button soldOutButton = ViewBindings.findChildViewById(rootView, id);
      if (soldOutButton == null) {
        break missingId;
      }

      id = R.id.icon_wish;
      ImageView wishIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishIcon == null) {
        break missingId;
      }

      id = R.id.layout_wish_button;
      RelativeLayout wishLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishLayout == null) {
        break missingId;
      }

      id = R.id.wish_button;
      RelativeLayout wishButton = ViewBindings.findChildViewById(rootView, id);
      if (wishButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-view exception.
      return new LayoutTravelDetailBottomBinding((LinearLayout) rootView, selectButton, soldOutButton,
          wishIcon, wishLayout, wishButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
