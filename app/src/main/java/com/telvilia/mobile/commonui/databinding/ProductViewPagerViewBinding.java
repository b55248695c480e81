/*
 * Binds four children that are added directly under a parent the caller supplies: a page
 * indicator, next and previous image buttons, and a ViewPager2. inflate adds the layout's children
 * into parent and then binds parent itself, so getRoot returns that parent rather than a newly
 * created view. bind checks the children in a fixed order and throws on the first one it cannot
 * find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;

public final class ProductViewPagerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicator indicator;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ViewPager2 productViewPager;

  private ProductViewPagerViewBinding(@NonNull View rootView, @NonNull PageIndicator indicator,
      @NonNull ImageView nextButton, @NonNull ImageView previousButton,
      @NonNull ViewPager2 productViewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.productViewPager = productViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate below attaches its result to parent, so a null parent has nowhere
    // to go; this check reports it as "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_view_pager_view, parent);
    // parent is bound, not the inflated result, because the child views now live beneath parent.
    return bind(parent);
  }

  @NonNull
  public static ProductViewPagerViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if indicator and next_button resolve but
      // previous_button does not, id is left at R.id.previous_button and product_view_pager is
      // never searched.
      id = R.id.indicator;
      PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.product_view_pager;
      ViewPager2 productViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productViewPager == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any container type can serve as the root
      // here.
      return new ProductViewPagerViewBinding(rootView, indicator, nextButton, previousButton,
          productViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
