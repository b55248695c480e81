/*
 * Binds the popup_fragment_throttle_auto_retry layout, whose root is a ConstraintLayout holding a
 * FlexboxLayout. Both inflate overloads end in bind, which finds the flexbox by id. The root is
 * exposed twice: as the private rootView returned by getRoot and as the public container field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class PopupFragmentThrottleAutoRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ConstraintLayout container;

  private PopupFragmentThrottleAutoRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root stays detached and no parent supplies
   * its layout params.
   */
  @NonNull
  public static PopupFragmentThrottleAutoRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static PopupFragmentThrottleAutoRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.popup_fragment_throttle_auto_retry, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PopupFragmentThrottleAutoRetryBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Only the flexbox is looked up, so a missing flexbox_layout is the one failure that reaches
    // the throw below.
    missingId: {
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // container is the same object as rootView; no id lookup is made for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PopupFragmentThrottleAutoRetryBinding((ConstraintLayout) rootView, flexboxLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
