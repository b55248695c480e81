/*
 * Binds the best ranking carousel variant that pages through products with a ViewPager2 and adds a
 * footer slot to the list variant's cover, error text, tabs, header and progress bar. inflate
 * merges the layout into the given parent and binds that parent, so the parent is the root. bind
 * looks up seven ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The pager is looked up under R.id.product_list, the same id the list variant uses
 * for its RecyclerView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.rds.units.FillTab;

public final class ViewPagerBestRankingPagerCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FillTab fillTab;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * The layout must place a ViewPager2 under R.id.product_list; a different view type under that
   * id would fail the generic cast in bind with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ViewPager2 productPager;

  @NonNull
  public final ProgressBar progressBar;

  private ViewPagerBestRankingPagerCarouselBinding(@NonNull View rootView,
      @NonNull ConstraintLayout coverLayout, @NonNull TextView errorMessage,
      @NonNull FillTab fillTab, @NonNull FrameLayout footerContainer,
      @NonNull FrameLayout headerContainer, @NonNull ViewPager2 productPager,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.errorMessage = errorMessage;
    this.fillTab = fillTab;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.productPager = productPager;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerBestRankingPagerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check for the required parent, because the layout is inflated straight into it
    // and it then serves as the root to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is given with no attach flag, the inflated views are attached to the
    // parent, and the binding is then built from the parent.
    inflater.inflate(R.layout.view_pager_best_ranking_pager_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPagerBestRankingPagerCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the order cover, error, tab, footer, header, pager, progress. If only
    // footer_container and progress_bar are missing, footer_container is the one named.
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
      // The lookup uses R.id.product_list even though the field is productPager, so renaming the
      // id in the layout breaks this lookup.
      ViewPager2 productPager = ViewBindings.findChildViewById(rootView, id);
      if (productPager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewPagerBestRankingPagerCarouselBinding(rootView, coverLayout, errorMessage,
          fillTab, footerContainer, headerContainer, productPager, progressBar);
    }
    // This runs only after a break, with id set to the lookup that failed, and turns it into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
