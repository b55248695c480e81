/*
 * Binds a LinearLayout-rooted layout with a list, a swipe-refresh layout and a switch bar made of
 * a wrapper ConstraintLayout with previous and next buttons. bind checks five required IDs in
 * order and builds the binding only if all of them are present. Otherwise it throws, naming the
 * first missing ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class FragmentLiveHomeFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under calendar_container_switch_next; the field name drops the calendar prefix of its
   * ID.
   */
  @NonNull
  public final ContainerButton switchNextButton;

  @NonNull
  public final ContainerButton switchPreButton;

  @NonNull
  public final ConstraintLayout switchWrapper;

  /**
   * Uses commmon_list, the same three-m ID as the pick-detail binding's list, not the common_list
   * of the main binding.
   */
  @NonNull
  public final RecyclerView commonList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLiveHomeFollowBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerButton switchNextButton, @NonNull ContainerButton switchPreButton,
      @NonNull ConstraintLayout switchWrapper, @NonNull RecyclerView commonList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.switchNextButton = switchNextButton;
    this.switchPreButton = switchPreButton;
    this.switchWrapper = switchWrapper;
    this.commonList = commonList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveHomeFollowBinding bind(@NonNull View rootView) {
    // Each assignment below marks which lookup is running so the code after the label can report
    // it.
    int id;
    missingId: {
      id = R.id.calendar_container_switch_next;
      ContainerButton switchNextButton = ViewBindings.findChildViewById(rootView, id);
      if (switchNextButton == null) {
        break missingId;
      }

      id = R.id.calendar_container_switch_pre;
      ContainerButton switchPreButton = ViewBindings.findChildViewById(rootView, id);
      if (switchPreButton == null) {
        break missingId;
      }

      // The wrapper is looked up after both buttons, so if the whole switch bar were absent the
      // error would name calendar_container_switch_next.
      id = R.id.calendar_container_switch_wrapper;
      ConstraintLayout switchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (switchWrapper == null) {
        break missingId;
      }

      id = R.id.commmon_list;
      RecyclerView commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentLiveHomeFollowBinding((LinearLayout) rootView, switchNextButton,
          switchPreButton, switchWrapper, commonList, swipeRefresh);
    }
    // Throws a NullPointerException instead of returning null, so callers never receive a partly
    // bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
