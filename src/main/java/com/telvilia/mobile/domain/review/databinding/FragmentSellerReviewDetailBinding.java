/*
 * Binds the seller review detail layout. inflate builds it from
 * R.layout.fragment_seller_review_detail, and bind resolves eight required children: a
 * RecyclerView, a TabMenu, filter and empty-state views, a snackbar CoordinatorLayout, a plain
 * View and others. These are stored with the RelativeLayout root. bind runs the lookups in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so no public field
 * of a built binding is null.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewEmptyView;
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewFilterView;

public final class FragmentSellerReviewDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goToTopButton;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final TabMenu tabMenu;

  @NonNull
  public final SellerReviewEmptyView viewEmpty;

  @NonNull
  public final SellerReviewFilterView viewFilter;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewTitleShadow;

  /**
   * Private; bind is the only caller, and it calls this only after every child has been found.
   */
  private FragmentSellerReviewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView goToTopButton, @NonNull LinearLayout layoutFilter,
      @NonNull RecyclerView recyclerContent, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull TabMenu tabMenu, @NonNull SellerReviewEmptyView viewEmpty,
      @NonNull SellerReviewFilterView viewFilter, @NonNull View viewTitleShadow) {
    this.rootView = rootView;
    this.goToTopButton = goToTopButton;
    this.layoutFilter = layoutFilter;
    this.recyclerContent = recyclerContent;
    this.snackBarContainer = snackBarContainer;
    this.tabMenu = tabMenu;
    this.viewEmpty = viewEmpty;
    this.viewFilter = viewFilter;
    this.viewTitleShadow = viewTitleShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent, if given, only supplies layout params; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_seller_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerReviewDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so the code after the block knows which view broke the
    // chain. For example, with layout_filter missing: goToTopButton is found, id becomes
    // R.id.layout_filter, the lookup returns null, and control jumps past the return.
    missingId: {
      id = R.id.go_to_top_button;
      ImageView goToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (goToTopButton == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.view_empty;
      SellerReviewEmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_filter;
      SellerReviewFilterView viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      id = R.id.view_title_shadow;
      View viewTitleShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleShadow == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSellerReviewDetailBinding((RelativeLayout) rootView, goToTopButton,
          layoutFilter, recyclerContent, snackBarContainer, tabMenu, viewEmpty, viewFilter,
          viewTitleShadow);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
