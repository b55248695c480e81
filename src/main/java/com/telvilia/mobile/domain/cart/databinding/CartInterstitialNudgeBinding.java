/*
 * Binds the cart_interstitial_nudge layout, a LinearLayout root, to typed references for a
 * RelativeLayout nudge container, top and bottom arrow images and a title text. inflate creates
 * the tree and hands its root to bind. bind finds all four children by id before building the
 * binding, so callers get either a full set of views or an exception.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartInterstitialNudgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cartNudgeLayout;

  /**
   * Looked up by the id ic_cart_nudge_arrow_bottom, which differs from the field name, so layout
   * changes must keep that id.
   */
  @NonNull
  public final ImageView icArrowBottom;

  @NonNull
  public final ImageView icArrowTop;

  @NonNull
  public final TextView nudgeTitle;

  private CartInterstitialNudgeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cartNudgeLayout, @NonNull ImageView icArrowBottom,
      @NonNull ImageView icArrowTop, @NonNull TextView nudgeTitle) {
    this.rootView = rootView;
    this.cartNudgeLayout = cartNudgeLayout;
    this.icArrowBottom = icArrowBottom;
    this.icArrowTop = icArrowTop;
    this.nudgeTitle = nudgeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartInterstitialNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root. The root is added to parent
    // afterwards only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cart_interstitial_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartInterstitialNudgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The lookup order is cart_nudge_layout, ic_cart_nudge_arrow_bottom, ic_cart_nudge_arrow_top,
    // nudge_title. If only the top arrow is missing, the block exits on the third lookup and the
    // exception names ic_cart_nudge_arrow_top.
    missingId: {
      id = R.id.cart_nudge_layout;
      RelativeLayout cartNudgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartNudgeLayout == null) {
        break missingId;
      }

      id = R.id.ic_cart_nudge_arrow_bottom;
      ImageView icArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (icArrowBottom == null) {
        break missingId;
      }

      id = R.id.ic_cart_nudge_arrow_top;
      ImageView icArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (icArrowTop == null) {
        break missingId;
      }

      id = R.id.nudge_title;
      TextView nudgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nudgeTitle == null) {
        break missingId;
      }

      return new CartInterstitialNudgeBinding((LinearLayout) rootView, cartNudgeLayout,
          icArrowBottom, icArrowTop, nudgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
