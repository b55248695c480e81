/*
 * Binds the brandshop_fragment_product_list layout to typed view fields. inflate creates the tree
 * unattached, optionally adds it to the parent, and delegates to bind. bind finds ten required
 * children by ID, treats the root itself as the LockDrawerLayout, and builds the binding through
 * the private constructor. All fields are final and assigned once, so callers either get every
 * view or an exception naming the first one that is missing.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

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

import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;
import com.telvilia.mobile.domain.brandshop.R;

public final class BrandshopFragmentProductListBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final LockDrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutContainer;

  @NonNull
  public final DrawerFilterView drawerFilterView;

  @NonNull
  public final LockDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout dummyHeaderView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final LinearLayout headerView;

  /**
   * Found under R.id.layout_listview, a different ID from the one used for recyclerView.
   */
  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final LinearLayout topButtonLayout;

  @NonNull
  public final ImageView topButton;

  /**
   * The last two parameters are topButton then topButtonLayout, the reverse of their field order.
   * Their differing types make a swapped call fail to compile.
   */
  private BrandshopFragmentProductListBinding(@NonNull LockDrawerLayout rootView,
      @NonNull LinearLayout bottomLayoutContainer,
      @NonNull DrawerFilterView drawerFilterView, @NonNull LockDrawerLayout drawerLayout,
      @NonNull LinearLayout dummyHeaderView, @NonNull LinearLayout footerView,
      @NonNull LinearLayout headerView, @NonNull RelativeLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull ImageView topButton, @NonNull LinearLayout topButtonLayout) {
    this.rootView = rootView;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.drawerFilterView = drawerFilterView;
    this.drawerLayout = drawerLayout;
    this.dummyHeaderView = dummyHeaderView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.snackBarContainer = snackBarContainer;
    this.topButtonLayout = topButtonLayout;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public LockDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static BrandshopFragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. parent is
    // still passed so the inflater can derive layout params from it.
    View root = inflater.inflate(R.layout.brandshop_fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandshopFragmentProductListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out here, leaving id at the ID that was not found.
    missingId: {
      id = R.id.bottom_layout_container;
      LinearLayout bottomLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutContainer == null) {
        break missingId;
      }

      id = R.id.drawer_filter_view;
      DrawerFilterView drawerFilterView = ViewBindings.findChildViewById(rootView, id);
      if (drawerFilterView == null) {
        break missingId;
      }

      // The root is cast without a lookup. This runs only after bottom_layout_container and
      // drawer_filter_view were found, so a root of the wrong type with either missing reports the
      // missing view, not ClassCastException.
      LockDrawerLayout drawerLayout = (LockDrawerLayout) rootView;

      id = R.id.layout_dummy_header_view;
      LinearLayout dummyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dummyHeaderView == null) {
        break missingId;
      }

      id = R.id.layout_footer_view;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.layout_header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layout_listview;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.top_button;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.top_button_layout;
      LinearLayout topButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (topButtonLayout == null) {
        break missingId;
      }

      // Reached only when all ten children exist.
      return new BrandshopFragmentProductListBinding((LockDrawerLayout) rootView,
          bottomLayoutContainer, drawerFilterView, drawerLayout, dummyHeaderView, footerView,
          headerView, listLayout, recyclerView, snackBarContainer, topButton, topButtonLayout);
    }
    // Example: if snack_bar_container is absent, seven lookups succeed first and id stays at
    // R.id.snack_bar_container. Its resource name, not the integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
