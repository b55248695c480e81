/*
 * Keeps typed references to fourteen required views of one leveled price-and-PDD option: price and
 * discount texts, a highlight tab, a progress bar and its container, delivery and shipping-fee
 * flex layouts, a countdown timer and three ConstraintLayouts. bind finds each view by ID under a
 * given root, in alphabetical ID order, and throws a NullPointerException naming the first one
 * absent; inflate attaches the layout to a parent and binds that parent. All fields are final and
 * filled once by the private constructor, which only bind calls.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.MaxLineFlexBoxLayout;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.TimeCountDownView;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewPriceAndPddLeveledItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is whatever bind was given, so after inflate it is the parent and also
   * holds any children the parent already had.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaxLineFlexBoxLayout deliveryInfo;

  @NonNull
  public final TextView discountBenefitUnderPrice;

  @NonNull
  public final TextView discountRateAndAnchorPrice;

  @NonNull
  public final TextView highlightTab;

  @NonNull
  public final ConstraintLayout layoutOptionBody;

  /**
   * A descendant of rootView, never rootView itself, because the lookup does not check the root's
   * own ID; after inflate, getRoot returns the parent while this field is the layout_root view
   * inside it.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceTitleContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final FlexboxLayout shippingFeeFlexbox;

  @NonNull
  public final TextView textPriceDescription;

  @NonNull
  public final TimeCountDownView timerView;

  private ProductDetailViewPriceAndPddLeveledItemBinding(@NonNull View rootView,
      @NonNull MaxLineFlexBoxLayout deliveryInfo, @NonNull TextView discountBenefitUnderPrice,
      @NonNull TextView discountRateAndAnchorPrice, @NonNull TextView highlightTab,
      @NonNull ConstraintLayout layoutOptionBody, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView percentage, @NonNull TextView price,
      @NonNull ConstraintLayout priceTitleContainer, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarContainer, @NonNull FlexboxLayout shippingFeeFlexbox,
      @NonNull TextView textPriceDescription, @NonNull TimeCountDownView timerView) {
    this.rootView = rootView;
    this.deliveryInfo = deliveryInfo;
    this.discountBenefitUnderPrice = discountBenefitUnderPrice;
    this.discountRateAndAnchorPrice = discountRateAndAnchorPrice;
    this.highlightTab = highlightTab;
    this.layoutOptionBody = layoutOptionBody;
    this.layoutRoot = layoutRoot;
    this.percentage = percentage;
    this.price = price;
    this.priceTitleContainer = priceTitleContainer;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.shippingFeeFlexbox = shippingFeeFlexbox;
    this.textPriceDescription = textPriceDescription;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPriceAndPddLeveledItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below, so all fourteen checks share one throw site.
    missingId: {
      id = R.id.delivery_info;
      // The generic result is cast to the declared type at this assignment, so a view with this ID
      // but an unrelated class throws ClassCastException rather than the missing-view exception.
      MaxLineFlexBoxLayout deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.discount_benefit_under_price;
      TextView discountBenefitUnderPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountBenefitUnderPrice == null) {
        break missingId;
      }

      id = R.id.discount_rate_and_anchor_price;
      TextView discountRateAndAnchorPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountRateAndAnchorPrice == null) {
        break missingId;
      }

      id = R.id.highlight_tab;
      TextView highlightTab = ViewBindings.findChildViewById(rootView, id);
      if (highlightTab == null) {
        break missingId;
      }

      id = R.id.layout_option_body;
      ConstraintLayout layoutOptionBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionBody == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title_container;
      ConstraintLayout priceTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.shipping_fee_flexbox;
      FlexboxLayout shippingFeeFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeFlexbox == null) {
        break missingId;
      }

      id = R.id.text_price_description;
      TextView textPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPriceDescription == null) {
        break missingId;
      }

      // Checked last: a missing timer_view is reported only when all thirteen earlier IDs were
      // found, and each call names at most one missing view.
      id = R.id.timer_view;
      TimeCountDownView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      return new ProductDetailViewPriceAndPddLeveledItemBinding(rootView, deliveryInfo,
          discountBenefitUnderPrice, discountRateAndAnchorPrice, highlightTab, layoutOptionBody,
          layoutRoot, percentage, price, priceTitleContainer, progressBar, progressBarContainer,
          shippingFeeFlexbox, textPriceDescription, timerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names,
    // for example, the percentage entry when that view is absent, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewPriceAndPddLeveledItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent stops here with the message
    // parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Since the layout is attached to parent and bind then searches all of parent, inflating into
    // a parent that already holds this layout leaves two views per ID, and the first match in
    // child order is the one bound.
    inflater.inflate(R.layout.product_detail_view_price_and_pdd_leveled_item, parent);
    return bind(parent);
  }
}
