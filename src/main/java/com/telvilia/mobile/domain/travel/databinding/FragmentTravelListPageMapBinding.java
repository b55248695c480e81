/*
 * Binds the travel list map page, whose root is a LockDrawerLayout, to typed fields for its list,
 * map container, two image buttons, drawer filter, search header, loading indicator and
 * empty-state view. inflate builds the tree from its layout resource and optionally attaches it.
 * bind then looks up nine descendants by id in a fixed order and passes them, with the root, to
 * the private constructor. The first id whose lookup returns null ends the lookups and is reported
 * in a NullPointerException, so every field of a returned instance is set.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelDrawerFilterView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListMapSearchHeaderView;

public final class FragmentTravelListPageMapBinding implements ViewBinding {
  @NonNull
  private final LockDrawerLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TravelEmptyView layoutTravelEmpty;

  /**
   * Refers to the same LockDrawerLayout as rootView; bind assigns it by casting the root rather
   * than by looking up an id.
   */
  @NonNull
  public final LockDrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout mapFragmentContainer;

  @NonNull
  public final ImageButton mapSearchButton;

  @NonNull
  public final ImageButton moveToList;

  @NonNull
  public final CoupangProgressBar nextDataProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TravelDrawerFilterView travelDrawerFilterView;

  @NonNull
  public final TravelListMapSearchHeaderView travelMapSearchHeaderView;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private FragmentTravelListPageMapBinding(@NonNull LockDrawerLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull TravelEmptyView layoutTravelEmpty,
      @NonNull LockDrawerLayout drawerLayout, @NonNull RelativeLayout mapFragmentContainer,
      @NonNull ImageButton mapSearchButton, @NonNull ImageButton moveToList,
      @NonNull CoupangProgressBar nextDataProgressBar, @NonNull RecyclerView recyclerView,
      @NonNull TravelDrawerFilterView travelDrawerFilterView,
      @NonNull TravelListMapSearchHeaderView travelMapSearchHeaderView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutTravelEmpty = layoutTravelEmpty;
    this.drawerLayout = drawerLayout;
    this.mapFragmentContainer = mapFragmentContainer;
    this.mapSearchButton = mapSearchButton;
    this.moveToList = moveToList;
    this.nextDataProgressBar = nextDataProgressBar;
    this.recyclerView = recyclerView;
    this.travelDrawerFilterView = travelDrawerFilterView;
    this.travelMapSearchHeaderView = travelMapSearchHeaderView;
  }

  @Override
  @NonNull
  public LockDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelListPageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; when attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_travel_list_page_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelListPageMapBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Despite its name, layoutRoot is a LinearLayout found by id under the root, separate from
      // the LockDrawerLayout that getRoot returns.
      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_travel_empty;
      TravelEmptyView layoutTravelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravelEmpty == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LockDrawerLayout throws
      // ClassCastException only after layout_root and layout_travel_empty are found. If
      // layout_travel_empty is missing, the NullPointerException comes first.
      LockDrawerLayout drawerLayout = (LockDrawerLayout) rootView;

      id = R.id.map_fragment_container;
      RelativeLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.map_search_button;
      ImageButton mapSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchButton == null) {
        break missingId;
      }

      id = R.id.move_to_list;
      ImageButton moveToList = ViewBindings.findChildViewById(rootView, id);
      if (moveToList == null) {
        break missingId;
      }

      id = R.id.next_data_progress_bar;
      CoupangProgressBar nextDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextDataProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.travel_drawer_filter_view;
      TravelDrawerFilterView travelDrawerFilterView = ViewBindings.findChildViewById(rootView, id);
      if (travelDrawerFilterView == null) {
        break missingId;
      }

      id = R.id.travel_map_search_header_view;
      TravelListMapSearchHeaderView travelMapSearchHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (travelMapSearchHeaderView == null) {
        break missingId;
      }

      // The root is cast again here and is the same object as drawerLayout, so the instance holds
      // two references to one view.
      return new FragmentTravelListPageMapBinding((LockDrawerLayout) rootView, layoutRoot,
          layoutTravelEmpty, drawerLayout, mapFragmentContainer, mapSearchButton, moveToList,
          nextDataProgressBar, recyclerView, travelDrawerFilterView, travelMapSearchHeaderView);
    }
    // The message carries the full resource name of the first missing id. For example, if the
    // RecyclerView is absent but the earlier views exist, the name for recycler_view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
