/*
 * Gives typed access to the child views of an inflated layout whose root is a CoordinatorLayout,
 * including a RecyclerView and a MessageBox. The static bind method looks up each required child
 * by resource id in a fixed order and throws a NullPointerException naming the first missing one.
 * Otherwise it passes the cast root and all views to the private constructor. getRoot then returns
 * that root, and no other state is kept.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.units.MessageBox;

/**
 * Fields are final and assigned once, so each instance reflects exactly the view tree handed to
 * bind.
 */
public final class DialogPreviewCouponListBinding implements ViewBinding {
  /**
   * Kept as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * bind needs the inflated root to be of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final TextView couponListTitle;

  @NonNull
  public final MessageBox couponTipsMsgBox;

  @NonNull
  public final CheckedTextView subscribeAction;

  private DialogPreviewCouponListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView cancelAction,
      @NonNull ImageView closeIcon, @NonNull RecyclerView couponList,
      @NonNull TextView couponListTitle, @NonNull MessageBox couponTipsMsgBox,
      @NonNull CheckedTextView subscribeAction) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cancelAction = cancelAction;
    this.closeIcon = closeIcon;
    this.couponList = couponList;
    this.couponListTitle = couponListTitle;
    this.couponTipsMsgBox = couponTipsMsgBox;
    this.subscribeAction = subscribeAction;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A null lookup breaks out of this block, skipping the return, and reaches the throw with id
    // still naming that view; if cancel_action and coupon_list were both absent, only
    // cancel_action is reported.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.coupon_list;
      // The generic result is cast to RecyclerView on assignment, so a view of another class under
      // coupon_list fails here with ClassCastException rather than the missing-view error.
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.coupon_list_title;
      TextView couponListTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponListTitle == null) {
        break missingId;
      }

      id = R.id.coupon_tips_msg_box;
      MessageBox couponTipsMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (couponTipsMsgBox == null) {
        break missingId;
      }

      id = R.id.subscribe_action;
      CheckedTextView subscribeAction = ViewBindings.findChildViewById(rootView, id);
      if (subscribeAction == null) {
        break missingId;
      }

      // The root is cast only once all seven lookups have succeeded, so a root of the wrong class
      // surfaces as ClassCastException at this point.
      return new DialogPreviewCouponListBinding((CoordinatorLayout) rootView, bottomContainer,
          cancelAction, closeIcon, couponList, couponListTitle, couponTipsMsgBox, subscribeAction);
    }
    // Resolves the id to its resource name so the message names the view, for example one ending
    // in id/subscribe_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
