/*
 * Holds typed references to the views that cart_free_fruit_pager adds to an existing container: a
 * ViewPager2 for cards, a page indicator, a header with a title and a badge, a background view and
 * a footer divider. inflate places the layout's views straight into the given parent and then
 * binds that parent. As a result, the root of this binding is the caller's container rather than a
 * newly created view. bind finds each of the seven required children by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CartFreeFruitPagerBinding implements ViewBinding {
  /**
   * The view that bind was called with. After inflate, this is the parent that was passed in. It
   * is never cast, so any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ViewPager2 cardViewPager;

  @NonNull
  public final Divider cartFooterDivider;

  @NonNull
  public final AppCompatImageView headerBadge;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final PageIndicator indicator;

  private CartFreeFruitPagerBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull ViewPager2 cardViewPager, @NonNull Divider cartFooterDivider,
      @NonNull AppCompatImageView headerBadge, @NonNull LinearLayout headerContainer,
      @NonNull AppCompatTextView headerTitle, @NonNull PageIndicator indicator) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cardViewPager = cardViewPager;
    this.cartFooterDivider = cartFooterDivider;
    this.headerBadge = headerBadge;
    this.headerContainer = headerContainer;
    this.headerTitle = headerTitle;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFreeFruitPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cart_free_fruit_pager, parent);
    // Binds parent, not the inflater's return value, so the lookups run over all of parent's
    // children, including any that were there before inflation.
    return bind(parent);
  }

  @NonNull
  public static CartFreeFruitPagerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path can name the one that failed. For example,
    // with bg_view and card_view_pager present but no cart_footer_divider, the message names
    // cart_footer_divider.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.card_view_pager;
      ViewPager2 cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      id = R.id.cart_footer_divider;
      Divider cartFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (cartFooterDivider == null) {
        break missingId;
      }

      id = R.id.header_badge;
      AppCompatImageView headerBadge = ViewBindings.findChildViewById(rootView, id);
      if (headerBadge == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new CartFreeFruitPagerBinding(rootView, bgView, cardViewPager, cartFooterDivider,
          headerBadge, headerContainer, headerTitle, indicator);
    }
    // Converts the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
