/*
 * Binds the activity_cvs_list layout: a CoordinatorLayout root holding a FrameLayout fragment
 * container and a TopActionBar, both required. inflate builds the tree and always finishes in
 * bind, which looks up the two ids in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.address.presentation.view.widget.TopActionBar;
import com.telvilia.mobile.global.domain.lightspeed.R;

public final class ActivityCvsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TopActionBar topActionBar;

  private ActivityCvsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TopActionBar topActionBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topActionBar = topActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCvsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCvsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_cvs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCvsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block, leaving its id in id for the error message.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.topActionBar;
      TopActionBar topActionBar = ViewBindings.findChildViewById(rootView, id);
      if (topActionBar == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so another root type throws ClassCastException.
      return new ActivityCvsListBinding((CoordinatorLayout) rootView, fragmentContainer,
          topActionBar);
    }
    // Example: if fragment_container is found but topActionBar is not, id holds R.id.topActionBar
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
