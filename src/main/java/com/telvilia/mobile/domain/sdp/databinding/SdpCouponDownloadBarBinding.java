/*
 * Binds a coupon download bar layout with a ConstraintLayout root. It exposes the close button,
 * coordinator layout, coupon recycler view, download-all container button, error view, loading
 * view, header and footer dividers, and a message row made of icon, layout and title. inflate
 * builds the tree detached, adds it to parent only when asked, then calls bind. bind finds the
 * eleven children by id in a fixed order, stops at the first missing one and reports it by name in
 * a NullPointerException. The root itself also fills containerLayout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class SdpCouponDownloadBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView couponScrollView;

  @NonNull
  public final ContainerButton downloadAllRds;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView msgTitle;

  /**
   * Set from the root view in bind rather than from a lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private SdpCouponDownloadBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView couponScrollView,
      @NonNull ContainerButton downloadAllRds, @NonNull CommonErrorView errorView,
      @NonNull View footerDivider, @NonNull View headerDivider, @NonNull FrameLayout loadingView,
      @NonNull ImageView msgIcon, @NonNull LinearLayout msgLayout, @NonNull TextView msgTitle,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.coordinatorLayout = coordinatorLayout;
    this.couponScrollView = couponScrollView;
    this.downloadAllRds = downloadAllRds;
    this.errorView = errorView;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.loadingView = loadingView;
    this.msgIcon = msgIcon;
    this.msgLayout = msgLayout;
    this.msgTitle = msgTitle;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpCouponDownloadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that match the parent's
    // type. The view is not added to parent here.
    View root = inflater.inflate(R.layout.sdp_coupon_download_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpCouponDownloadBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error path knows which view was missing. For
    // example, a layout without msg_icon passes the first eight lookups, breaks at the ninth, and
    // the message names msg_icon.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.coupon_scroll_view;
      RecyclerView couponScrollView = ViewBindings.findChildViewById(rootView, id);
      if (couponScrollView == null) {
        break missingId;
      }

      id = R.id.download_all_rds;
      // findChildViewById returns the found view as the declared type, so a view of a different
      // class under this id fails with ClassCastException rather than null.
      ContainerButton downloadAllRds = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllRds == null) {
        break missingId;
      }

      id = R.id.error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.msg_icon;
      ImageView msgIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // containerLayout comes from casting the root, not from a lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all eleven lookups have succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new SdpCouponDownloadBarBinding((ConstraintLayout) rootView, btnClose,
          coordinatorLayout, couponScrollView, downloadAllRds, errorView, footerDivider,
          headerDivider, loadingView, msgIcon, msgLayout, msgTitle, containerLayout);
    }
    // Converts the id that failed into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
