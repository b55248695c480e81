/*
 * Binds a layout rooted in a ConstraintLayout, resolving a Divider, a FlexboxLayout and a
 * HeaderUnit beneath it into fields. inflate creates the root without attaching it unless asked,
 * and bind looks up each child by id in order and then casts the root; any missing child ends in a
 * NullPointerException naming its id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;
import com.google.android.flexbox.FlexboxLayout;

public final class SearchViewGiftCardDiscoveryWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Divider dividerTop;

  @NonNull
  public final FlexboxLayout giftCardFlexBox;

  @NonNull
  public final HeaderUnit giftCardHeader;

  private SearchViewGiftCardDiscoveryWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider dividerTop, @NonNull FlexboxLayout giftCardFlexBox,
      @NonNull HeaderUnit giftCardHeader) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.giftCardFlexBox = giftCardFlexBox;
    this.giftCardHeader = giftCardHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewGiftCardDiscoveryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new ConstraintLayout itself, which is what bind casts into
    // the root field; parent only supplies layout params.
    View root = inflater.inflate(R.layout.search_view_gift_card_discovery_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewGiftCardDiscoveryWidgetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups go divider_top, then gift_card_flexBox, then gift_card_header; if the divider is
    // present and the flexbox is absent, id is left at R.id.gift_card_flexBox and the header is
    // never searched.
    missingId: {
      id = R.id.divider_top;
      Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.gift_card_flexBox;
      FlexboxLayout giftCardFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (giftCardFlexBox == null) {
        break missingId;
      }

      id = R.id.gift_card_header;
      HeaderUnit giftCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHeader == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all three children are found.
      return new SearchViewGiftCardDiscoveryWidgetBinding((ConstraintLayout) rootView, dividerTop,
          giftCardFlexBox, giftCardHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
