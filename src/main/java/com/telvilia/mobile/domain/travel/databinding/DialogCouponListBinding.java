/*
 * Binds the dialog_coupon_list layout: a FrameLayout root holding a close Button, a title TextView
 * and a ListView. The one-argument inflate delegates to the three-argument form with no parent,
 * which inflates the tree and hands it to bind. bind resolves the three children in a fixed order
 * and fails on the first one that is absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class DialogCouponListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView couponDownloadTitleText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout rootContainer;

  private DialogCouponListBinding(@NonNull FrameLayout rootView, @NonNull Button closeButton,
      @NonNull TextView couponDownloadTitleText, @NonNull ListView listView,
      @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.couponDownloadTitleText = couponDownloadTitleText;
    this.listView = listView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached to anything, so the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coupon_download_title_text;
      TextView couponDownloadTitleText = ViewBindings.findChildViewById(rootView, id);
      if (couponDownloadTitleText == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is itself the container, so rootContainer and rootView refer to one FrameLayout.
      // The cast throws ClassCastException if the layout root is a different type, and it runs
      // only after all three children were found.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new DialogCouponListBinding((FrameLayout) rootView, closeButton, couponDownloadTitleText,
          listView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
