/*
 * Binds a horizontal pager section: a ConstraintLayout root holding a RecyclerView, a dot page
 * indicator and a loading progress bar. inflate builds the tree, and bind resolves the three
 * children by id, building the instance only when all are found and otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;

public final class ItemHorizontalPagerSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotPageIndicator pagerIndicator;

  @NonNull
  public final CoupangProgressBar pagerLoading;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemHorizontalPagerSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotPageIndicator pagerIndicator, @NonNull CoupangProgressBar pagerLoading,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.pagerLoading = pagerLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalPagerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the inflater return the inflated root for bind; attaching, when asked, happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_pager_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPagerSectionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id for the error message.
    int id;
    // Field names drop the horizontal_ prefix of their ids, so search the layout for
    // horizontal_pager_indicator, horizontal_pager_loading and horizontal_recycler_view, not the
    // field names.
    missingId: {
      id = R.id.horizontal_pager_indicator;
      DotPageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.horizontal_pager_loading;
      CoupangProgressBar pagerLoading = ViewBindings.findChildViewById(rootView, id);
      if (pagerLoading == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemHorizontalPagerSectionBinding((ConstraintLayout) rootView, pagerIndicator,
          pagerLoading, recyclerView);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
