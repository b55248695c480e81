/*
 * Binds a radio-option row rooted in a LinearLayout and exposes five children as final fields: a
 * badge FrameLayout, a badge ImageView, a flexbox, an RdsRadioButtonV2 and a LegoContainerView
 * badge. inflate builds the view tree and calls bind. bind looks up the children by ID in a fixed
 * order, throws naming the first absent one, and otherwise builds the binding through the private
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemSwitchRocketMarketRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  @NonNull
  public final LegoContainerView sduiBadge;

  private ItemSwitchRocketMarketRadioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout badgeContainer, @NonNull ImageView badgeImage,
      @NonNull FlexboxLayout flexbox, @NonNull RdsRadioButtonV2 radioButton,
      @NonNull LegoContainerView sduiBadge) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeImage = badgeImage;
    this.flexbox = flexbox;
    this.radioButton = radioButton;
    this.sduiBadge = sduiBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchRocketMarketRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the returned view is then the
    // layout's LinearLayout root, which bind casts to.
    View root = inflater.inflate(R.layout.item_switch_rocket_market_radio, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchRocketMarketRadioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its ID is reported below.
    int id;
    // Example: if badge_image is absent, badge_container is found first and id is then set to
    // R.id.badge_image. That lookup returns null, and the break leaves id at that value, so the
    // message below names badge_image. flexbox, radioButton and sdui_badge are not searched.
    missingId: {
      id = R.id.badge_container;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ItemSwitchRocketMarketRadioBinding((LinearLayout) rootView, badgeContainer,
          badgeImage, flexbox, radioButton, sduiBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
