/*
 * Binds the separate-option layout, whose root is a LinearLayout holding fifteen required
 * descendants. These include price texts and their layouts, purchase-limit views, the option list
 * and search views, a MaxHeightScrollView, and a CheckBox with its FrameLayout. inflate creates
 * the tree from its layout resource and always delegates to bind. bind resolves every child by id
 * before constructing the binding, so a returned binding never holds a null field. Dropping or
 * renaming any of these ids in the layout makes bind throw instead of returning a partial binding.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.DetailTextOptionListView;
import com.telvilia.mobile.domain.travel.ddp.DetailTextOptionSearchView;
import com.telvilia.mobile.domain.travel.ddp.MaxHeightScrollView;

public final class ActivityCoupangDetailSepareteOptionViewBinding implements ViewBinding {
  /**
   * Final and set once in the constructor, like every public field below, so the references stay
   * fixed for the binding's lifetime.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout optionBody;

  @NonNull
  public final MaxHeightScrollView optionLayout;

  @NonNull
  public final RelativeLayout optionPaddingLayout;

  @NonNull
  public final CheckBox optionSoldoutInvisible;

  @NonNull
  public final FrameLayout optionSoldoutInvisibleLayout;

  @NonNull
  public final TextView optionTotalDiscountedPrice;

  @NonNull
  public final TextView optionTotalPrice;

  @NonNull
  public final RelativeLayout optionTotalPriceLayout;

  @NonNull
  public final TextView optionTotalPricePrefix;

  @NonNull
  public final LinearLayout purchaseLimitLayout;

  @NonNull
  public final LinearLayout selectOptionLayout;

  @NonNull
  public final LinearLayout selectedOptionLayout;

  @NonNull
  public final DetailTextOptionListView textOptionListLayout;

  @NonNull
  public final DetailTextOptionSearchView textOptionSearchView;

  @NonNull
  public final TextView textPurchaseLimit;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, after all fifteen
   * lookups succeed.
   */
  private ActivityCoupangDetailSepareteOptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout optionBody, @NonNull MaxHeightScrollView optionLayout,
      @NonNull RelativeLayout optionPaddingLayout, @NonNull CheckBox optionSoldoutInvisible,
      @NonNull FrameLayout optionSoldoutInvisibleLayout,
      @NonNull TextView optionTotalDiscountedPrice, @NonNull TextView optionTotalPrice,
      @NonNull RelativeLayout optionTotalPriceLayout, @NonNull TextView optionTotalPricePrefix,
      @NonNull LinearLayout purchaseLimitLayout, @NonNull LinearLayout selectOptionLayout,
      @NonNull LinearLayout selectedOptionLayout, @NonNull DetailTextOptionListView textOptionListLayout,
      @NonNull DetailTextOptionSearchView textOptionSearchView,
      @NonNull TextView textPurchaseLimit) {
    this.rootView = rootView;
    this.optionBody = optionBody;
    this.optionLayout = optionLayout;
    this.optionPaddingLayout = optionPaddingLayout;
    this.optionSoldoutInvisible = optionSoldoutInvisible;
    this.optionSoldoutInvisibleLayout = optionSoldoutInvisibleLayout;
    this.optionTotalDiscountedPrice = optionTotalDiscountedPrice;
    this.optionTotalPrice = optionTotalPrice;
    this.optionTotalPriceLayout = optionTotalPriceLayout;
    this.optionTotalPricePrefix = optionTotalPricePrefix;
    this.purchaseLimitLayout = purchaseLimitLayout;
    this.selectOptionLayout = selectOptionLayout;
    this.selectedOptionLayout = selectedOptionLayout;
    this.textOptionListLayout = textOptionListLayout;
    this.textOptionSearchView = textOptionSearchView;
    this.textPurchaseLimit = textPurchaseLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupangDetailSepareteOptionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is the
    // view bind must search. parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_coupang_detail_separete_option_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupangDetailSepareteOptionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of field names, not layout order. For example, if
      // option_padding_layout and text_purchase_limit are both absent, the error names
      // option_padding_layout, and every check after it is skipped.
      id = R.id.option_body;
      RelativeLayout optionBody = ViewBindings.findChildViewById(rootView, id);
      if (optionBody == null) {
        break missingId;
      }

      id = R.id.option_layout;
      // findChildViewById is generic, so assigning its result to a project view type casts it. An
      // id attached to a different view class throws ClassCastException rather than the missing-id
      // error.
      MaxHeightScrollView optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.option_padding_layout;
      RelativeLayout optionPaddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionPaddingLayout == null) {
        break missingId;
      }

      // Each lookup searches the descendants of rootView and yields null when the id is not found
      // there, which is the only case that breaks out.
      id = R.id.option_soldout_invisible;
      CheckBox optionSoldoutInvisible = ViewBindings.findChildViewById(rootView, id);
      if (optionSoldoutInvisible == null) {
        break missingId;
      }

      id = R.id.option_soldout_invisible_layout;
      FrameLayout optionSoldoutInvisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionSoldoutInvisibleLayout == null) {
        break missingId;
      }

      id = R.id.option_total_discounted_price;
      TextView optionTotalDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionTotalDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.option_total_price;
      TextView optionTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionTotalPrice == null) {
        break missingId;
      }

      id = R.id.option_total_price_layout;
      RelativeLayout optionTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionTotalPriceLayout == null) {
        break missingId;
      }

      id = R.id.option_total_price_prefix;
      TextView optionTotalPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (optionTotalPricePrefix == null) {
        break missingId;
      }

      id = R.id.purchase_limit_layout;
      LinearLayout purchaseLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLimitLayout == null) {
        break missingId;
      }

      id = R.id.select_option_layout;
      LinearLayout selectOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionLayout == null) {
        break missingId;
      }

      id = R.id.selected_option_layout;
      LinearLayout selectedOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptionLayout == null) {
        break missingId;
      }

      // The last three lookups follow the same pattern. Reordering them changes only which absent
      // id gets reported first, not the result when all are present.
      id = R.id.text_option_list_layout;
      DetailTextOptionListView textOptionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (textOptionListLayout == null) {
        break missingId;
      }

      id = R.id.text_option_search_view;
      DetailTextOptionSearchView textOptionSearchView = ViewBindings.findChildViewById(rootView, id);
      if (textOptionSearchView == null) {
        break missingId;
      }

      id = R.id.text_purchase_limit;
      TextView textPurchaseLimit = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseLimit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root is cast to LinearLayout
      // here, so a root of another type throws ClassCastException after every child check has
      // passed.
      return new ActivityCoupangDetailSepareteOptionViewBinding((LinearLayout) rootView, optionBody,
          optionLayout, optionPaddingLayout, optionSoldoutInvisible, optionSoldoutInvisibleLayout,
          optionTotalDiscountedPrice, optionTotalPrice, optionTotalPriceLayout,
          optionTotalPricePrefix, purchaseLimitLayout, selectOptionLayout, selectedOptionLayout,
          textOptionListLayout, textOptionSearchView, textPurchaseLimit);
    }
    // getResourceName expands the id left by the break into its package:type/entry name, and the
    // NullPointerException carries that text after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
