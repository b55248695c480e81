/*
 * Binds a carousel layout that combines a FillTab, a ViewPager2 product list, header and footer
 * FrameLayouts, a cover ConstraintLayout, an error TextView and a ProgressBar. inflate fills the
 * parent and binds against it, so getRoot returns that parent. bind looks up all seven ids in the
 * order written and throws, naming the first one it cannot find. A returned binding therefore has
 * every field set.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.units.FillTab;

public final class ViewBestRankingPagerCarouselV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final TextView errorMessage;

  /**
   * FillTab comes from the rds units package; the view at fill_tab must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final FillTab fillTab;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Bound from product_list; despite the field name, its type is ViewPager2.
   */
  @NonNull
  public final ViewPager2 productList;

  @NonNull
  public final ProgressBar progressBar;

  private ViewBestRankingPagerCarouselV2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout coverLayout, @NonNull TextView errorMessage,
      @NonNull FillTab fillTab, @NonNull FrameLayout footerContainer,
      @NonNull FrameLayout headerContainer, @NonNull ViewPager2 productList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.errorMessage = errorMessage;
    this.fillTab = fillTab;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.productList = productList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBestRankingPagerCarouselV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_best_ranking_pager_carousel_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBestRankingPagerCarouselV2Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break the message reports the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.cover_layout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.fill_tab;
      // findChildViewById is generic, so the result is cast to FillTab here. A view of another
      // type at this id throws ClassCastException instead of breaking to the error path.
      FillTab fillTab = ViewBindings.findChildViewById(rootView, id);
      if (fillTab == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.product_list;
      ViewPager2 productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two FrameLayouts share a
      // type, so swapping them would compile silently.
      return new ViewBestRankingPagerCarouselV2Binding(rootView, coverLayout, errorMessage, fillTab,
          footerContainer, headerContainer, productList, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
