/*
 * Binds the fragment_travel_select_product_view layout to typed fields: a LinearLayout root, a
 * nested title bar binding and a TravelRecyclerViewContainer. Callers either use inflate, which
 * inflates the layout and then hands the view to bind, or call bind on a view they already have.
 * bind looks up each required child by ID in a fixed order and throws a NullPointerException
 * naming the first missing ID.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.databinding.TitlebarLayoutBinding;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;

public final class FragmentTravelSelectProductViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitlebarLayoutBinding layoutTitleBar;

  @NonNull
  public final TravelRecyclerViewContainer travelRecyclerView;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private FragmentTravelSelectProductViewBinding(@NonNull LinearLayout rootView,
      @NonNull TitlebarLayoutBinding layoutTitleBar,
      @NonNull TravelRecyclerViewContainer travelRecyclerView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.travelRecyclerView = travelRecyclerView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelSelectProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the layout's own root; when
    // attachToParent is true the caller must pass a non-null parent for addView to work.
    View root = inflater.inflate(R.layout.fragment_travel_select_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelSelectProductViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The title bar child is wrapped in its own binding class, so callers reach its views
      // through that binding rather than through a raw View.
      TitlebarLayoutBinding binding_layoutTitleBar = TitlebarLayoutBinding.bind(layoutTitleBar);

      id = R.id.travel_recycler_view;
      TravelRecyclerViewContainer travelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (travelRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new FragmentTravelSelectProductViewBinding((LinearLayout) rootView, binding_layoutTitleBar,
          travelRecyclerView, parentLayout);
    }
    // id still holds the last ID tried, so the message names the first missing child; with the
    // title bar present but the recycler absent, id is R.id.travel_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
