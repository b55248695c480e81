/*
 * Ties the popup layout's views to typed fields. inflate creates the layout, attaches it to the
 * parent only on request, and passes the root to bind. bind looks up each required child by id and
 * hands them all to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so every binding holds all six views.
 */
package com.telvilia.mobile.domain.webview.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.webview.common.R;

/**
 * Binds layout_overseas_ip_restriction_popup: a close icon, the scrolling notice with a gradient
 * over each of its edges, and the confirm and cancel buttons.
 */
public final class LayoutOverseasIpRestrictionPopupBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View gradientOverlayBottom;

  @NonNull
  public final View gradientOverlayTop;

  @NonNull
  public final ScrollView scrollView;

  private LayoutOverseasIpRestrictionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView closeButton,
      @NonNull TextView confirmButton, @NonNull View gradientOverlayBottom,
      @NonNull View gradientOverlayTop, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.gradientOverlayBottom = gradientOverlayBottom;
    this.gradientOverlayTop = gradientOverlayTop;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static LayoutOverseasIpRestrictionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverseasIpRestrictionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand below, so the returned root is
    // the layout's own view rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_overseas_ip_restriction_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverseasIpRestrictionPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.gradient_overlay_bottom;
      View gradientOverlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlayBottom == null) {
        break missingId;
      }

      id = R.id.gradient_overlay_top;
      View gradientOverlayTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlayTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
      return new LayoutOverseasIpRestrictionPopupBinding((LinearLayout) rootView, cancelButton,
          closeButton, confirmButton, gradientOverlayBottom, gradientOverlayTop, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view, for example one ending in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
