/*
 * Wraps the promotion timer layout in a holder of three Tag views and two TextView separators.
 * inflate builds the tree from the layout resource and hands its root to bind. bind looks up the
 * five children by ID, and only then casts the root to LinearLayout and builds the holder. A
 * missing child ends bind with a NullPointerException naming the first missing ID in lookup order,
 * so later views are not checked.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class CommonViewPromotionTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Tag hourTag;

  @NonNull
  public final Tag minuteTag;

  @NonNull
  public final Tag secondTag;

  @NonNull
  public final TextView separatorOne;

  @NonNull
  public final TextView separatorTwo;

  private CommonViewPromotionTimerBinding(@NonNull LinearLayout rootView, @NonNull Tag hourTag,
      @NonNull Tag minuteTag, @NonNull Tag secondTag, @NonNull TextView separatorOne,
      @NonNull TextView separatorTwo) {
    this.rootView = rootView;
    this.hourTag = hourTag;
    this.minuteTag = minuteTag;
    this.secondTag = secondTag;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewPromotionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. addView attaches the view
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_view_promotion_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewPromotionTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the root, so a root that is not a
      // ViewGroup fails here, on the hour ID.
      id = R.id.promotion_timer_hour;
      Tag hourTag = ViewBindings.findChildViewById(rootView, id);
      if (hourTag == null) {
        break missingId;
      }

      id = R.id.promotion_timer_minute;
      Tag minuteTag = ViewBindings.findChildViewById(rootView, id);
      if (minuteTag == null) {
        break missingId;
      }

      id = R.id.promotion_timer_second;
      Tag secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.promotion_timer_separator_one;
      TextView separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.promotion_timer_separator_two;
      TextView separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      return new CommonViewPromotionTimerBinding((LinearLayout) rootView, hourTag, minuteTag,
          secondTag, separatorOne, separatorTwo);
    }
    // For example, if both separators are absent, the block exits at separator one and only
    // promotion_timer_separator_one is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
