/*
 * Binds a LinearLayoutCompat row with three TextViews: order information, a timer prefix, and the
 * timer text itself. Unlike the bindings that merge into a parent, inflate creates a standalone
 * root and adds it to parent only when asked, then bind reads the three texts from that root. bind
 * can also wrap an existing view, provided its root is a LinearLayoutCompat.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class PromotionTimerOrderInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot hands back the concrete layout and callers need no
   * cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final TextView timerPrefixText;

  @NonNull
  public final TextView timerText;

  private PromotionTimerOrderInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView orderInfo, @NonNull TextView timerPrefixText, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.orderInfo = orderInfo;
    this.timerPrefixText = timerPrefixText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionTimerOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root detached while still using parent, when present, to build
    // its layout parameters.
    View root = inflater.inflate(R.layout.promotion_timer_order_info, parent, false);
    // When attachToParent is false, parent may be null and the caller must add the returned root
    // itself; when it is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionTimerOrderInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // The three texts are checked in this order; if only timer_text is missing, both earlier
    // lookups succeed and the exception names timer_text.
    missingId: {
      id = R.id.order_info;
      TextView orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.timer_prefix_text;
      TextView timerPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (timerPrefixText == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // fails here with a ClassCastException rather than the missing-view message.
      return new PromotionTimerOrderInfoBinding((LinearLayoutCompat) rootView, orderInfo,
          timerPrefixText, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
