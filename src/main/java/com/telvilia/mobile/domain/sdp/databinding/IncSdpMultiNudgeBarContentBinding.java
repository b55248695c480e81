/*
 * Binds an inflated multi nudge bar layout to typed references for its list container, its
 * horizontal scroller and its single-bar frame. inflateAndBind inflates the layout straight into
 * the given parent and then binds the parent itself, so the root held is that parent and the three
 * views are looked up inside it. bind alone does the same lookup on a tree that already exists.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

import java.util.Objects;

public final class IncSdpMultiNudgeBarContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final HorizontalScrollView listScroll;

  @NonNull
  public final FrameLayout oneNudgeBarContainer;

  private IncSdpMultiNudgeBarContentBinding(@NonNull View rootView,
      @NonNull LinearLayout listContainer, @NonNull HorizontalScrollView listScroll,
      @NonNull FrameLayout oneNudgeBarContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.listScroll = listScroll;
    this.oneNudgeBarContainer = oneNudgeBarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSdpMultiNudgeBarContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.nudge_bar_list_container;
      LinearLayout listContainer = (LinearLayout) rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.nudge_bar_list_scroll;
      HorizontalScrollView listScroll = (HorizontalScrollView) rootView.findViewById(id);
      if (listScroll == null) {
        break missingId;
      }

      id = R.id.one_nudge_bar_container;
      FrameLayout oneNudgeBarContainer = (FrameLayout) rootView.findViewById(id);
      if (oneNudgeBarContainer == null) {
        break missingId;
      }

      return new IncSdpMultiNudgeBarContentBinding(rootView, listContainer, listScroll,
          oneNudgeBarContainer);
    }
    // getResourceName turns the numeric id of the first missing view into its full resource name;
    // views are checked in declaration order, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncSdpMultiNudgeBarContentBinding inflateAndBind(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the two-argument inflate attaches to the parent and bind then searches
    // that parent, so a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.inc_sdp_multi_nudge_bar_content, parent);
    return IncSdpMultiNudgeBarContentBinding.bind(parent);
  }
}
