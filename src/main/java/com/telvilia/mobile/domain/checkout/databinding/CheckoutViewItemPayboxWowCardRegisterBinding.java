/*
 * Binds a checkout layout whose top view is a ConstraintLayout to six typed children: a Button, a
 * RelativeLayout, two FlexboxLayouts and two ImageViews. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and hands the new top view to bind. bind finds
 * each child beneath that view in a fixed order. It either returns a binding holding all six or
 * throws naming the first one it could not find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewItemPayboxWowCardRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemRadio;

  @NonNull
  public final RelativeLayout layoutPayboxSelect;

  @NonNull
  public final FlexboxLayout tipsFlexBox;

  @NonNull
  public final FlexboxLayout titleFlexBox;

  @NonNull
  public final ImageView triangleUp;

  @NonNull
  public final ImageView wowCardImage;

  private CheckoutViewItemPayboxWowCardRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemRadio, @NonNull RelativeLayout layoutPayboxSelect,
      @NonNull FlexboxLayout tipsFlexBox, @NonNull FlexboxLayout titleFlexBox,
      @NonNull ImageView triangleUp, @NonNull ImageView wowCardImage) {
    this.rootView = rootView;
    this.itemRadio = itemRadio;
    this.layoutPayboxSelect = layoutPayboxSelect;
    this.tipsFlexBox = tipsFlexBox;
    this.titleFlexBox = titleFlexBox;
    this.triangleUp = triangleUp;
    this.wowCardImage = wowCardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemPayboxWowCardRegisterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // parent's type without attaching; the attach, if wanted, is done by addView below.
    View root = inflater.inflate(R.layout.checkout_view_item_paybox_wow_card_register, parent, false);
    // attachToParent requires a non-null parent; with a null parent, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemPayboxWowCardRegisterBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out to the throw with id still set to that lookup's ID, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.item_radio;
      Button itemRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemRadio == null) {
        break missingId;
      }

      id = R.id.layout_paybox_select;
      RelativeLayout layoutPayboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayboxSelect == null) {
        break missingId;
      }

      id = R.id.tips_flex_box;
      FlexboxLayout tipsFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (tipsFlexBox == null) {
        break missingId;
      }

      id = R.id.title_flex_box;
      FlexboxLayout titleFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (titleFlexBox == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      ImageView triangleUp = ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      id = R.id.wow_card_image;
      ImageView wowCardImage = ViewBindings.findChildViewById(rootView, id);
      if (wowCardImage == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type fails here with a
      // ClassCastException, after all six children were found.
      return new CheckoutViewItemPayboxWowCardRegisterBinding((ConstraintLayout) rootView,
          itemRadio, layoutPayboxSelect, tipsFlexBox, titleFlexBox, triangleUp, wowCardImage);
    }
    // Turns the numeric ID left in id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
