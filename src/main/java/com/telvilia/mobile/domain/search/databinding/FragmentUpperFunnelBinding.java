/*
 * Wraps an existing upper-funnel layout whose root is a NestedScrollView and exposes its header
 * section and list. Only bind is offered, so callers inflate the layout themselves and pass the
 * root in.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class FragmentUpperFunnelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView upperFunnelList;

  private FragmentUpperFunnelBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout headerSection, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView upperFunnelList) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.scrollView = scrollView;
    this.upperFunnelList = upperFunnelList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpperFunnelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_headerSection;
      LinearLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      // The scroll view is the root itself and not a child, so no lookup happens. The cast throws
      // ClassCastException for any other root type, and because it follows the header lookup, a
      // missing header is reported first.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.rv_upper_funnel;
      RecyclerView upperFunnelList = ViewBindings.findChildViewById(rootView, id);
      if (upperFunnelList == null) {
        break missingId;
      }

      // getRoot and the scrollView field return the same NestedScrollView instance.
      return new FragmentUpperFunnelBinding((NestedScrollView) rootView, headerSection, scrollView,
          upperFunnelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
