/*
 * Inflates the fragment_one_touch_purchase layout and binds its LinearLayout root to ten named
 * descendants. These are layout sections, a recycler view, a progress bar, top handle views, a
 * snack bar coordinator and a touch blocker. The single inflate overload always inflates
 * unattached and then calls bind. bind checks each id in a fixed order and throws
 * NullPointerException with the resource name of the first missing one. The root itself is also
 * published as the container field.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.checkout.R;

public final class FragmentOneTouchPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout fixedSections;

  @NonNull
  public final CoupangProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout topCloseHandleView;

  @NonNull
  public final FrameLayout topOpenHandleView;

  @NonNull
  public final FrameLayout topSection;

  @NonNull
  public final CoordinatorLayout topSnackBarContainer;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying the touch_blocker_view id.
   */
  @NonNull
  public final View touchBlockerView;

  private FragmentOneTouchPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout fixedSections, @NonNull CoupangProgressBar loadingProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout container,
      @NonNull FrameLayout topCloseHandleView, @NonNull FrameLayout topOpenHandleView,
      @NonNull FrameLayout topSection, @NonNull CoordinatorLayout topSnackBarContainer,
      @NonNull View touchBlockerView) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.contentLayout = contentLayout;
    this.fixedSections = fixedSections;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerView = recyclerView;
    this.container = container;
    this.topCloseHandleView = topCloseHandleView;
    this.topOpenHandleView = topOpenHandleView;
    this.topSection = topSection;
    this.topSnackBarContainer = topSnackBarContainer;
    this.touchBlockerView = touchBlockerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneTouchPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, then adds the root only when
    // attachToParent is true. That case needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_one_touch_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTouchPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null and breaks out, id
    // still identifies the missing view for the message below.
    missingId: {
      id = R.id.center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fixed_sections;
      LinearLayout fixedSections = ViewBindings.findChildViewById(rootView, id);
      if (fixedSections == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      // The lookup result is cast to the assignment target, so a view with this id but of another
      // class throws ClassCastException rather than returning null.
      CoupangProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after the first five ids passed but before the last five are
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.top_close_handle_view;
      FrameLayout topCloseHandleView = ViewBindings.findChildViewById(rootView, id);
      if (topCloseHandleView == null) {
        break missingId;
      }

      id = R.id.top_open_handle_view;
      FrameLayout topOpenHandleView = ViewBindings.findChildViewById(rootView, id);
      if (topOpenHandleView == null) {
        break missingId;
      }

      id = R.id.top_section;
      FrameLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.top_snack_bar_container;
      CoordinatorLayout topSnackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSnackBarContainer == null) {
        break missingId;
      }

      id = R.id.touch_blocker_view;
      View touchBlockerView = ViewBindings.findChildViewById(rootView, id);
      if (touchBlockerView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, so both refer to one LinearLayout.
      return new FragmentOneTouchPurchaseBinding((LinearLayout) rootView, centerLayout, contentLayout,
          fixedSections, loadingProgressBar, recyclerView, container, topCloseHandleView,
          topOpenHandleView, topSection, topSnackBarContainer, touchBlockerView);
    }
    // getResourceName yields the full package-qualified name, so the message shows which layout id
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
