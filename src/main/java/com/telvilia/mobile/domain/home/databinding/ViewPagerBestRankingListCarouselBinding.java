/*
 * Binds the best ranking list carousel layout, which has a cover, an error text, a tab strip, a
 * header slot, a product RecyclerView and a progress bar. inflate adds the layout's views straight
 * into the given parent and then calls bind on that parent. As a result, the parent itself becomes
 * the root, and every child is looked up under it. bind checks the six ids in a fixed order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.rds.units.FillTab;

public final class ViewPagerBestRankingListCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FillTab fillTab;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ProgressBar progressBar;

  private ViewPagerBestRankingListCarouselBinding(@NonNull View rootView,
      @NonNull ConstraintLayout coverLayout, @NonNull TextView errorMessage,
      @NonNull FillTab fillTab, @NonNull FrameLayout headerContainer,
      @NonNull RecyclerView productList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.errorMessage = errorMessage;
    this.fillTab = fillTab;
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
  public static ViewPagerBestRankingListCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views go directly into it and it becomes the
    // binding root; without it there is nothing to hold them or to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the layout's views to the
    // parent. That is why the next line binds the parent and not a separate layout root.
    inflater.inflate(R.layout.view_pager_best_ranking_list_carousel, parent);
    // Searching the parent also finds any views it already held, so a parent that already has
    // children with these ids may return those instead of the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static ViewPagerBestRankingListCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order below decides which id is reported. For example, if cover_layout is found but
      // error_message and fill_tab are not, the exception names error_message.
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
      FillTab fillTab = ViewBindings.findChildViewById(rootView, id);
      if (fillTab == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewPagerBestRankingListCarouselBinding(rootView, coverLayout, errorMessage,
          fillTab, headerContainer, productList, progressBar);
    }
    // id still holds the failed lookup's value, and the resource name turns it into readable text,
    // such as one ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
