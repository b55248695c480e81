/*
 * Binds a list view and a progress bar found under a FrameLayout root to final fields. It throws
 * if either view is absent, so both fields of a returned binding are non-null.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.ScrollChangeRecycleView;

public final class FragmentProgramListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ScrollChangeRecycleView commonList;

  public final CoupangProgressBar commonCoverProgressBar;

  private FragmentProgramListBinding(FrameLayout rootView, ScrollChangeRecycleView commonList,
      CoupangProgressBar commonCoverProgressBar) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.commonCoverProgressBar = commonCoverProgressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentProgramListBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The id looked up is commmon_list as spelled in R. The layout must declare that exact id
      // for the field commonList to bind.
      id = R.id.commmon_list;
      ScrollChangeRecycleView commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.common_cover_progressbar;
      CoupangProgressBar commonCoverProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (commonCoverProgressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after both lookups
      // have already passed.
      return new FragmentProgramListBinding((FrameLayout) rootView, commonList,
          commonCoverProgressBar);
    }
    // id still holds whichever of the two lookups failed. If both views are missing, commmon_list
    // is the one named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
