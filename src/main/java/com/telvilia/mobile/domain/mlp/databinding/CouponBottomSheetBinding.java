/*
 * Binds the coupon bottom sheet layout, a FrameLayout root that holds a content container, a list,
 * an empty-state container, a progress bar and a CoordinatorLayout for snack bars. Both inflate
 * overloads lead to bind, which looks up the five children in order. The first missing child
 * throws a NullPointerException naming its id.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.mlp.R;

public final class CouponBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not one of the five child fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final CoupangProgressBar progressBar;

  /**
   * A CoordinatorLayout is bound here, so snack bars can be anchored to it instead of to the
   * sheet's root.
   */
  @NonNull
  public final CoordinatorLayout snackBarContainer;

  private CouponBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView contentList,
      @NonNull FrameLayout emptyContainer, @NonNull CoupangProgressBar progressBar,
      @NonNull CoordinatorLayout snackBarContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.emptyContainer = emptyContainer;
    this.progressBar = progressBar;
    this.snackBarContainer = snackBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent. With a null parent, the inflater does not apply the
   * root's layout_ attributes, so the caller must give the tree layout params when it attaches it.
   */
  @NonNull
  public static CouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the sheet's FrameLayout even when a parent is given.
    View root = inflater.inflate(R.layout.coupon_bottom_sheet, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps to the throw; id still holds the id that was not found.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new CouponBottomSheetBinding((FrameLayout) rootView, contentContainer, contentList,
          emptyContainer, progressBar, snackBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
