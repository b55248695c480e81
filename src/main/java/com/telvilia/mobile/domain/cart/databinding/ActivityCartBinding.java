/*
 * Binds the cart activity layout to typed view references. inflate loads R.layout.activity_cart
 * without attaching it, optionally adds it to a parent, and hands the new root to bind. bind looks
 * up ten required child views by id in a fixed order. It either returns a binding that holds them
 * together with the RelativeLayout root, or throws on the first view that is absent. Every field
 * is final and is set once in the private constructor, so a binding always refers to the views
 * that were found when bind ran.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the narrower type. bind casts the given root to
   * this class, so a layout whose root is another class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout appBarCustomViewContainer;

  @NonNull
  public final AppBarLayout cartAppBarLayout;

  @NonNull
  public final CoordinatorLayout cartCoordinatorLayout;

  @NonNull
  public final FrameLayout cartTabContainer;

  @NonNull
  public final View cartTabDimView;

  @NonNull
  public final TabLayout cartTabLayout;

  @NonNull
  public final View dimView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout loadingProgress;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  /**
   * Private, so bind is the only way to build a binding, and bind passes only views it actually
   * found.
   */
  private ActivityCartBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout appBarCustomViewContainer, @NonNull AppBarLayout cartAppBarLayout,
      @NonNull CoordinatorLayout cartCoordinatorLayout, @NonNull FrameLayout cartTabContainer,
      @NonNull View cartTabDimView, @NonNull TabLayout cartTabLayout, @NonNull View dimView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout loadingProgress,
      @NonNull CoordinatorLayout snackBarContainer) {
    this.rootView = rootView;
    this.appBarCustomViewContainer = appBarCustomViewContainer;
    this.cartAppBarLayout = cartAppBarLayout;
    this.cartCoordinatorLayout = cartCoordinatorLayout;
    this.cartTabContainer = cartTabContainer;
    this.cartTabDimView = cartTabDimView;
    this.cartTabLayout = cartTabLayout;
    this.dimView = dimView;
    this.fragmentContainer = fragmentContainer;
    this.loadingProgress = loadingProgress;
    this.snackBarContainer = snackBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The view is created without parent layout params and is not
    // attached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. When asked to attach, LayoutInflater returns the
    // parent rather than the new view. Adding the view by hand keeps root as the layout's own root
    // for bind, while a non-null parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while id still holds
    // the id that was not found. Reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.app_bar_custom_view_container;
      FrameLayout appBarCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.cart_app_bar_layout;
      AppBarLayout cartAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartAppBarLayout == null) {
        break missingId;
      }

      id = R.id.cart_coordinator_layout;
      CoordinatorLayout cartCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.cart_tab_container;
      FrameLayout cartTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartTabContainer == null) {
        break missingId;
      }

      id = R.id.cart_tab_dim_view;
      View cartTabDimView = ViewBindings.findChildViewById(rootView, id);
      if (cartTabDimView == null) {
        break missingId;
      }

      id = R.id.cart_tab_layout;
      TabLayout cartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartTabLayout == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      FrameLayout loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      return new ActivityCartBinding((RelativeLayout) rootView, appBarCustomViewContainer,
          cartAppBarLayout, cartCoordinatorLayout, cartTabContainer, cartTabDimView, cartTabLayout,
          dimView, fragmentContainer, loadingProgress, snackBarContainer);
    }
    // Runs only after a break. For example, if cart_tab_layout is absent, the first five lookups
    // pass, id is set to R.id.cart_tab_layout, and the message ends with that id's
    // package:type/entry resource name. No later id is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
