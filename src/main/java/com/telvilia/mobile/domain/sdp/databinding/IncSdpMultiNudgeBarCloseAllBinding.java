/*
 * Binds a layout whose only bound view is its CardView root, exposed both through getRoot and as
 * the cardView field. inflate builds the tree and passes it to bind. bind does no ID lookups, so
 * it cannot fail on a missing child.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

//from inc_sdp_multi_nudge_bar_close_all.xml
public final class IncSdpMultiNudgeBarCloseAllBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  private IncSdpMultiNudgeBarCloseAllBinding(@NonNull CardView rootView,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSdpMultiNudgeBarCloseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_sdp_multi_nudge_bar_close_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSdpMultiNudgeBarCloseAllBinding bind(@NonNull View rootView) {
    // Checks the root explicitly and throws with the message rootView, rather than reporting a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    CardView cardView = (CardView) rootView;

    return new IncSdpMultiNudgeBarCloseAllBinding((CardView) rootView, cardView);
  }
}
