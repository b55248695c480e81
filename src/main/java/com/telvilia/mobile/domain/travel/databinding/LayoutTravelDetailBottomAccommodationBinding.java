/*
 * Binds the layout layout_travel_detail_bottom_accommodation, rooted in a LinearLayout, to two
 * Buttons, an ImageView and two RelativeLayouts found by id. inflate builds the tree from that
 * resource and hands it to bind. bind throws on the first missing child and otherwise builds an
 * instance whose five fields are all non-null.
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

public final class LayoutTravelDetailBottomAccommodationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by button_select. Several fields are named apart from their ids (soldOutButton from
   * button_sold_out, wishIcon from icon_wish, wishLayout from layout_wish_button), so search the
   * layout by id.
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
   * Both this and wishLayout are RelativeLayouts that differ only by id, wish_button versus
   * layout_wish_button, so swapping their lookups would still compile.
   */
  @NonNull
  public final RelativeLayout wishButton;

  private LayoutTravelDetailBottomAccommodationBinding(@NonNull LinearLayout rootView,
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
  public static LayoutTravelDetailBottomAccommodationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it just below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_travel_detail_bottom_accommodation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelDetailBottomAccommodationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in id-name order, button_select through wish_button; if icon_wish and
    // wish_button are both absent, the exception names icon_wish.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new LayoutTravelDetailBottomAccommodationBinding((LinearLayout) rootView, selectButton,
          soldOutButton, wishIcon, wishLayout, wishButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
