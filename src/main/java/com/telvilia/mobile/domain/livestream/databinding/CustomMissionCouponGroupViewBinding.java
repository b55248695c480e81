/*
 * View binding for custom_mission_coupon_group_view that inflates into a required parent and binds
 * seven children under it: a constraint Group, a dot view, a coupon LinearLayout, three TextViews
 * and a Tag. bind checks them in field order and throws for the first missing one, naming its full
 * resource name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Tag;

/**
 * A view binding for the layout file named {@code custom_mission_coupon_group_view.xml}.
 */
public final class CustomMissionCouponGroupViewBinding implements ViewBinding {
  /**
   * Root is the parent passed to inflate or the view passed to bind; it is not cast to any layout
   * type.
   */
  private final View rootView;

  /**
   * androidx Group, a constraint helper that sets visibility for the views it references; bind
   * requires it like any other child.
   */
  public final Group countdownTimeGroup;

  /**
   * Typed only as View, so any view class under the dot ID is accepted.
   */
  public final View dot;

  public final LinearLayout missionCouponGroupItemCouponContainer;

  public final TextView missionCouponGroupItemDesc;

  /**
   * The view under this ID must be a Tag or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  public final Tag missionCouponGroupItemTag;

  public final TextView missionCouponGroupItemTarget;

  public final TextView missionCouponGroupItemTime;

  private CustomMissionCouponGroupViewBinding(View rootView, Group countdownTimeGroup, View dot,
      LinearLayout missionCouponGroupItemCouponContainer, TextView missionCouponGroupItemDesc,
      Tag missionCouponGroupItemTag, TextView missionCouponGroupItemTarget,
      TextView missionCouponGroupItemTime) {
    this.rootView = rootView;
    this.countdownTimeGroup = countdownTimeGroup;
    this.dot = dot;
    this.missionCouponGroupItemCouponContainer = missionCouponGroupItemCouponContainer;
    this.missionCouponGroupItemDesc = missionCouponGroupItemDesc;
    this.missionCouponGroupItemTag = missionCouponGroupItemTag;
    this.missionCouponGroupItemTarget = missionCouponGroupItemTarget;
    this.missionCouponGroupItemTime = missionCouponGroupItemTime;
  }

  /**
   * Returns the root of the inflated hierarchy.
   *
   * @return The inflated root view.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomMissionCouponGroupViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Null parent throws with message parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent during this call.
    inflater.inflate(R.layout.custom_mission_coupon_group_view, parent);
    return bind(parent);
  }

  /**
   * Seven lookups in a fixed order; each is only attempted if all earlier ones succeeded.
   */
  public static CustomMissionCouponGroupViewBinding bind(View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.countdown_time_group;
      Group countdownTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimeGroup == null) {
        break missingId;
      }

      // The dot check accepts any View subtype, so only its absence, not its class, can fail here.
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.mission_coupon_group_item_coupon_container;
      LinearLayout missionCouponGroupItemCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionCouponGroupItemCouponContainer == null) {
        break missingId;
      }

      id = R.id.mission_coupon_group_item_desc;
      TextView missionCouponGroupItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (missionCouponGroupItemDesc == null) {
        break missingId;
      }

      id = R.id.mission_coupon_group_item_tag;
      Tag missionCouponGroupItemTag = ViewBindings.findChildViewById(rootView, id);
      if (missionCouponGroupItemTag == null) {
        break missingId;
      }

      id = R.id.mission_coupon_group_item_target;
      TextView missionCouponGroupItemTarget = ViewBindings.findChildViewById(rootView, id);
      if (missionCouponGroupItemTarget == null) {
        break missingId;
      }

      id = R.id.mission_coupon_group_item_time;
      TextView missionCouponGroupItemTime = ViewBindings.findChildViewById(rootView, id);
      if (missionCouponGroupItemTime == null) {
        break missingId;
      }

      // Built only after all seven views are found, so the binding never holds a null field.
      return new CustomMissionCouponGroupViewBinding(rootView, countdownTimeGroup, dot,
          missionCouponGroupItemCouponContainer, missionCouponGroupItemDesc,
          missionCouponGroupItemTag, missionCouponGroupItemTarget, missionCouponGroupItemTime);
    }
    // Example: if both the tag and time views are absent, id still holds
    // mission_coupon_group_item_tag when the block is left, so the message names the tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
