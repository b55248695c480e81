/*
 * Binds the purchase fragment layout, whose ConstraintLayout root holds eighteen required child
 * views, among them a custom price view, a slide action view, a container button, guidelines and a
 * barrier. inflate builds the tree from its layout resource without attaching, optionally adds it
 * to parent, and passes the root to bind. bind checks each child by ID in a fixed order and either
 * returns a binding whose fields are all non-null or throws a NullPointerException naming the
 * first missing ID. getRoot returns the same root object that the container field holds.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.view.OneClickPurchasePriceView;
import com.telvilia.mobile.domain.order.view.SlideActionView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class FragmentOneClickPurchaseBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind obtains it by casting the view it receives, so it is
   * the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout disclaimerArea;

  @NonNull
  public final LinearLayout disclaimerAreaOnTop;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final CoupangProgressBar loadingProgressbar;

  /**
   * findViewById returns whatever view carries this ID, so a view of a different class under
   * price_view makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final OneClickPurchasePriceView priceView;

  @NonNull
  public final View priceViewDivider;

  @NonNull
  public final ContainerButton purchaseButton;

  @NonNull
  public final ConstraintLayout purchaseButtonLayout;

  @NonNull
  public final TextView purchaseButtonText;

  @NonNull
  public final TextView purchaseCashReceipt;

  @NonNull
  public final LinearLayout purchaseInfoContainer;

  @NonNull
  public final SlideActionView purchaseSlideToAction;

  @NonNull
  public final TextView purchaseTerms;

  /**
   * Refers to the same ConstraintLayout as rootView, taken from a cast of the root in bind rather
   * than from an ID lookup, so it is never the missing view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout topOpenHandleView;

  private FragmentOneClickPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout disclaimerArea,
      @NonNull LinearLayout disclaimerAreaOnTop, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull CoupangProgressBar loadingProgressbar,
      @NonNull OneClickPurchasePriceView priceView, @NonNull View priceViewDivider,
      @NonNull ContainerButton purchaseButton, @NonNull ConstraintLayout purchaseButtonLayout,
      @NonNull TextView purchaseButtonText, @NonNull TextView purchaseCashReceipt,
      @NonNull LinearLayout purchaseInfoContainer, @NonNull SlideActionView purchaseSlideToAction,
      @NonNull TextView purchaseTerms, @NonNull ConstraintLayout container,
      @NonNull FrameLayout topOpenHandleView) {
    this.rootView = rootView;
    this.background = background;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.disclaimerArea = disclaimerArea;
    this.disclaimerAreaOnTop = disclaimerAreaOnTop;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.loadingProgressbar = loadingProgressbar;
    this.priceView = priceView;
    this.priceViewDivider = priceViewDivider;
    this.purchaseButton = purchaseButton;
    this.purchaseButtonLayout = purchaseButtonLayout;
    this.purchaseButtonText = purchaseButtonText;
    this.purchaseCashReceipt = purchaseCashReceipt;
    this.purchaseInfoContainer = purchaseInfoContainer;
    this.purchaseSlideToAction = purchaseSlideToAction;
    this.purchaseTerms = purchaseTerms;
    this.container = container;
    this.topOpenHandleView = topOpenHandleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction; the field is final, so every call yields the same
    // instance.
    return rootView;
  }

  @NonNull
  public static FragmentOneClickPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_one_click_purchase, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneClickPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the failed ID; for
    // example, if disclaimer_area_on_top is absent, the fifth lookup breaks out, the remaining
    // thirteen never run, and that name is reported.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The Barrier and both Guidelines are layout helpers that draw nothing, yet they are still
      // required, so removing any of them from the layout makes bind throw.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer_area;
      LinearLayout disclaimerArea = rootView.findViewById(id);
      if (disclaimerArea == null) {
        break missingId;
      }

      id = R.id.disclaimer_area_on_top;
      LinearLayout disclaimerAreaOnTop = rootView.findViewById(id);
      if (disclaimerAreaOnTop == null) {
        break missingId;
      }

      id = R.id.guideline_begin;
      Guideline guidelineBegin = rootView.findViewById(id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      CoupangProgressBar loadingProgressbar = rootView.findViewById(id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.price_view;
      OneClickPurchasePriceView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.price_view_divider;
      View priceViewDivider = rootView.findViewById(id);
      if (priceViewDivider == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      ContainerButton purchaseButton = rootView.findViewById(id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.purchase_button_layout;
      ConstraintLayout purchaseButtonLayout = rootView.findViewById(id);
      if (purchaseButtonLayout == null) {
        break missingId;
      }

      id = R.id.purchase_button_text;
      TextView purchaseButtonText = rootView.findViewById(id);
      if (purchaseButtonText == null) {
        break missingId;
      }

      id = R.id.purchase_cash_receipt;
      TextView purchaseCashReceipt = rootView.findViewById(id);
      if (purchaseCashReceipt == null) {
        break missingId;
      }

      id = R.id.purchase_info_container;
      LinearLayout purchaseInfoContainer = rootView.findViewById(id);
      if (purchaseInfoContainer == null) {
        break missingId;
      }

      // The slide action view is a custom type; like every other child it is required, so a layout
      // without it cannot be bound.
      id = R.id.purchase_slide_to_action;
      SlideActionView purchaseSlideToAction = rootView.findViewById(id);
      if (purchaseSlideToAction == null) {
        break missingId;
      }

      id = R.id.purchase_terms;
      TextView purchaseTerms = rootView.findViewById(id);
      if (purchaseTerms == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.purchase_terms; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast, before top_open_handle_view is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.top_open_handle_view;
      FrameLayout topOpenHandleView = rootView.findViewById(id);
      if (topOpenHandleView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is cast again for the rootView
      // argument, giving the same object as container.
      return new FragmentOneClickPurchaseBinding((ConstraintLayout) rootView, background, barrier,
          contentLayout, disclaimerArea, disclaimerAreaOnTop, guidelineBegin, guidelineEnd,
          loadingProgressbar, priceView, priceViewDivider, purchaseButton, purchaseButtonLayout,
          purchaseButtonText, purchaseCashReceipt, purchaseInfoContainer, purchaseSlideToAction,
          purchaseTerms, container, topOpenHandleView);
    }
    // getResourceName yields the full package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
