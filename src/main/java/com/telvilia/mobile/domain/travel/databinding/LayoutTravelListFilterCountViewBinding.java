/*
 * Binds the list filter count layout, giving typed access to a filter label and a badge text under
 * a LinearLayout root. inflate creates the tree and hands it to bind, which requires both ids and
 * throws naming the first one missing.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class LayoutTravelListFilterCountViewBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFilter;

  @NonNull
  public final TextView textFilterBadge;

  private LayoutTravelListFilterCountViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textFilter, @NonNull TextView textFilterBadge) {
    this.rootView = rootView;
    this.textFilter = textFilter;
    this.textFilterBadge = textFilterBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it; the root is
   * inflated unattached so bind receives the layout root.
   */
  @NonNull
  public static LayoutTravelListFilterCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travel_list_filter_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so a break leaves it naming the missing view; text_filter is
   * checked before text_filter_badge.
   */
  @NonNull
  public static LayoutTravelListFilterCountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_filter;
      TextView textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.text_filter_badge;
      TextView textFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (textFilterBadge == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutTravelListFilterCountViewBinding((LinearLayout) rootView, textFilter,
          textFilterBadge);
    }
    // Only a break reaches this; the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
