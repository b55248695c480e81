/*
 * Binds a follow list screen rooted in a ConstraintLayout, with a FollowListView, a progress bar,
 * a Toggle and a LinearLayout top container. bind resolves these four children one after another
 * and stops at the first absent ID to report it. Otherwise it casts the root and builds the
 * binding through the private constructor.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.livehome.follow.list.FollowListView;
import com.telvilia.mobile.rds.parts.Toggle;

public final class FragmentFollowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowListView followListView;

  @NonNull
  public final CoupangProgressBar progressBar;

  /**
   * Bound from push_toggle; the layout must declare a Toggle or a subclass under this ID, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toggle pushToggle;

  @NonNull
  public final LinearLayout topContainer;

  private FragmentFollowListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowListView followListView, @NonNull CoupangProgressBar progressBar,
      @NonNull Toggle pushToggle, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.followListView = followListView;
    this.progressBar = progressBar;
    this.pushToggle = pushToggle;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.follow_list_view;
      FollowListView followListView = ViewBindings.findChildViewById(rootView, id);
      if (followListView == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.push_toggle;
      Toggle pushToggle = ViewBindings.findChildViewById(rootView, id);
      if (pushToggle == null) {
        break missingId;
      }

      // topContainer is a camel-case ID, unlike the snake-case IDs above, and must be spelled
      // exactly that way in the layout.
      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new FragmentFollowListBinding((ConstraintLayout) rootView, followListView, progressBar,
          pushToggle, topContainer);
    }
    // Converts the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
