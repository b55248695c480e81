/*
 * Binds the travel option handler layout under a RelativeLayout root: title bar, option list,
 * button and footer layouts, total and discounted price texts, cancel, reservation and
 * wowSignUpButton buttons, and a closed-sale and no-results layout. inflate builds the tree and
 * optionally attaches it. bind looks up ten descendants in a fixed order, wraps the title bar in
 * its own TitlebarLayoutBinding, and stops at the first missing id with a NullPointerException
 * naming it. The root is exposed twice, through getRoot and as rootContainer.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.databinding.TitlebarLayoutBinding;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelClosedSaleAndNoResultsFoundsLayout;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class FragmentTravelOptionHandlerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * Held as a nested binding rather than a View, so the title bar is used through its own binding
   * object.
   */
  @NonNull
  public final TitlebarLayoutBinding layoutTitleBar;

  @NonNull
  public final TravelClosedSaleAndNoResultsFoundsLayout noResultsFoundsClosedSaleLayout;

  @NonNull
  public final RecyclerView optionHandlerRecyclerView;

  @NonNull
  public final Button reservationButton;

  @NonNull
  public final TravelTextView totalDiscountedPriceText;

  @NonNull
  public final TravelTextView totalPriceText;

  /**
   * Same view as rootView; bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ContainerButton wowSignUpButton;

  private FragmentTravelOptionHandlerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button cancelButton,
      @NonNull LinearLayout layoutFooter, @NonNull TitlebarLayoutBinding layoutTitleBar,
      @NonNull TravelClosedSaleAndNoResultsFoundsLayout noResultsFoundsClosedSaleLayout,
      @NonNull RecyclerView optionHandlerRecyclerView, @NonNull Button reservationButton,
      @NonNull TravelTextView totalDiscountedPriceText, @NonNull TravelTextView totalPriceText,
      @NonNull RelativeLayout rootContainer, @NonNull ContainerButton wowSignUpButton) {
    // Called only from bind, after each looked-up view and the nested title bar binding exist.
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.layoutFooter = layoutFooter;
    this.layoutTitleBar = layoutTitleBar;
    this.noResultsFoundsClosedSaleLayout = noResultsFoundsClosedSaleLayout;
    this.optionHandlerRecyclerView = optionHandlerRecyclerView;
    this.reservationButton = reservationButton;
    this.totalDiscountedPriceText = totalDiscountedPriceText;
    this.totalPriceText = totalPriceText;
    this.rootContainer = rootContainer;
    this.wowSignUpButton = wowSignUpButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelOptionHandlerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; the addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travel_option_handler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelOptionHandlerViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above and before the remaining lookups. If
      // it throws, that happens before any later missing view here can be reported.
      TitlebarLayoutBinding binding_layoutTitleBar = TitlebarLayoutBinding.bind(layoutTitleBar);

      id = R.id.no_results_founds_closed_sale_layout;
      TravelClosedSaleAndNoResultsFoundsLayout noResultsFoundsClosedSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundsClosedSaleLayout == null) {
        break missingId;
      }

      id = R.id.option_handler_recycler_view;
      RecyclerView optionHandlerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionHandlerRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservation_button;
      Button reservationButton = ViewBindings.findChildViewById(rootView, id);
      if (reservationButton == null) {
        break missingId;
      }

      id = R.id.total_discounted_price_text;
      TravelTextView totalDiscountedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountedPriceText == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      TravelTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-RelativeLayout root throws ClassCastException
      // only after every earlier lookup passes, and before wow_sign_up_button is checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.wow_sign_up_button;
      ContainerButton wowSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (wowSignUpButton == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and rootContainer end up as the same
      // object.
      return new FragmentTravelOptionHandlerViewBinding((RelativeLayout) rootView, buttonLayout,
          cancelButton, layoutFooter, binding_layoutTitleBar, noResultsFoundsClosedSaleLayout,
          optionHandlerRecyclerView, reservationButton, totalDiscountedPriceText, totalPriceText,
          rootContainer, wowSignUpButton);
    }
    // Names the first missing id in lookup order. For example, if total_price_text and
    // wow_sign_up_button are both absent, only total_price_text appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
