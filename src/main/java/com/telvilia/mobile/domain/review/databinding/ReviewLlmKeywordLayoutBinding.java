/*
 * Binds the review_llm_keyword_layout layout to five typed fields: two plain View fields, an
 * ImageView, a FlexboxLayout and a LegoContainerView. bind looks each up by ID under the given
 * root, in a fixed order, and builds the binding only when all five exist. inflate attaches the
 * layout to a parent and binds that parent, so the parent becomes the root.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.review.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ReviewLlmKeywordLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so whatever class the layout uses for click_area, callers get just the
   * base View API here.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView compactIcon;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final View sduiClickArea;

  @NonNull
  public final LegoContainerView sduiLayout;

  private ReviewLlmKeywordLayoutBinding(@NonNull View rootView, @NonNull View clickArea,
      @NonNull ImageView compactIcon, @NonNull FlexboxLayout flexboxLayout,
      @NonNull View sduiClickArea, @NonNull LegoContainerView sduiLayout) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.compactIcon = compactIcon;
    this.flexboxLayout = flexboxLayout;
    this.sduiClickArea = sduiClickArea;
    this.sduiLayout = sduiLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLlmKeywordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Because id is reassigned before every lookup, the throw below always names the view that
    // stopped the chain. If click_area and compact_icon exist but flexbox_layout does not, the
    // message names flexbox_layout, and sdui_click_area and sdui_layout are never searched.
    missingId: {
      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.compact_icon;
      ImageView compactIcon = ViewBindings.findChildViewById(rootView, id);
      if (compactIcon == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.sdui_click_area;
      View sduiClickArea = ViewBindings.findChildViewById(rootView, id);
      if (sduiClickArea == null) {
        break missingId;
      }

      id = R.id.sdui_layout;
      // The found view is assigned straight to LegoContainerView. A view with this ID but of
      // another class would fail with a cast error, not with the missing-view exception.
      LegoContainerView sduiLayout = ViewBindings.findChildViewById(rootView, id);
      if (sduiLayout == null) {
        break missingId;
      }

      return new ReviewLlmKeywordLayoutBinding(rootView, clickArea, compactIcon, flexboxLayout,
          sduiClickArea, sduiLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewLlmKeywordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent rather than returned as a separate tree, which is why
    // parent is what gets bound.
    inflater.inflate(R.layout.review_llm_keyword_layout, parent);
    return ReviewLlmKeywordLayoutBinding.bind(parent);
  }
}
