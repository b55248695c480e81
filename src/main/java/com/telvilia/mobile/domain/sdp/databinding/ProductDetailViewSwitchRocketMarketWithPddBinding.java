/*
 * Gives typed access to the eight views of the switch layout variant with a delivery flexbox: two
 * RecyclerViews, a content wrapper and container, a placeholder FrameLayout, a
 * DeliveryFlexBoxView, a divider and a plain helper view. Construction only goes through bind,
 * called either directly on an existing view tree or via inflate, which attaches the layout to a
 * parent and binds that parent. bind looks up all eight ids in a fixed order and returns a binding
 * only when every one is found, so no public field is null. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.DeliveryFlexBoxView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewSwitchRocketMarketWithPddBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate this is the caller's parent, which keeps any children it
   * already had besides this layout's views.
   */
  private final View rootView;

  public final RecyclerView cardRecyclerView;

  public final FrameLayout contentAreaWrapper;

  public final ConstraintLayout contentContainer;

  public final View ghostLoggingHelperView;

  public final DeliveryFlexBoxView pddFlexbox;

  public final FrameLayout placeholderContainer;

  public final RecyclerView radioRecyclerView;

  public final Divider rocketMarketWidgetBottomDivider;

  private ProductDetailViewSwitchRocketMarketWithPddBinding(View rootView,
      RecyclerView cardRecyclerView, FrameLayout contentAreaWrapper,
      ConstraintLayout contentContainer, View ghostLoggingHelperView,
      DeliveryFlexBoxView pddFlexbox, FrameLayout placeholderContainer,
      RecyclerView radioRecyclerView, Divider rocketMarketWidgetBottomDivider) {
    this.rootView = rootView;
    this.cardRecyclerView = cardRecyclerView;
    this.contentAreaWrapper = contentAreaWrapper;
    this.contentContainer = contentContainer;
    this.ghostLoggingHelperView = ghostLoggingHelperView;
    this.pddFlexbox = pddFlexbox;
    this.placeholderContainer = placeholderContainer;
    this.radioRecyclerView = radioRecyclerView;
    this.rocketMarketWidgetBottomDivider = rocketMarketWidgetBottomDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches rootView's descendants rather than rootView itself, in alphabetical field
   * order from card_recycler_view to rocket_market_widget_bottom_divider. For example, if
   * pdd_flexbox and placeholder_container are both missing, the message names pdd_flexbox, because
   * the block exits at the first null.
   */
  public static ProductDetailViewSwitchRocketMarketWithPddBinding bind(View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_recycler_view;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_area_wrapper;
      FrameLayout contentAreaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentAreaWrapper == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ghost_logging_helper_view;
      View ghostLoggingHelperView = ViewBindings.findChildViewById(rootView, id);
      if (ghostLoggingHelperView == null) {
        break missingId;
      }

      id = R.id.pdd_flexbox;
      // The lookup is generic, so the found view is cast to DeliveryFlexBoxView on assignment. A
      // view with this id but of another type throws ClassCastException rather than the
      // missing-view error.
      DeliveryFlexBoxView pddFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (pddFlexbox == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      FrameLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.radio_recycler_view;
      RecyclerView radioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (radioRecyclerView == null) {
        break missingId;
      }

      id = R.id.rocket_market_widget_bottom_divider;
      Divider rocketMarketWidgetBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (rocketMarketWidgetBottomDivider == null) {
        break missingId;
      }

      return new ProductDetailViewSwitchRocketMarketWithPddBinding(rootView, cardRecyclerView,
          contentAreaWrapper, contentContainer, ghostLoggingHelperView, pddFlexbox,
          placeholderContainer, radioRecyclerView, rocketMarketWidgetBottomDivider);
    }
    // This point is reached only through a break, so id is the one that failed; getResourceName
    // gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductDetailViewSwitchRocketMarketWithPddBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached straight to parent, so bind must be handed parent itself to
    // find them.
    inflater.inflate(R.layout.product_detail_view_switch_rocket_market_with_pdd, parent);
    return bind(parent);
  }
}
