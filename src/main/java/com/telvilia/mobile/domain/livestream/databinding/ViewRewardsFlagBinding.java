/*
 * Binds the five views of the rewards flag layout: the same container, icon and remaining-text ids
 * used by the raffle flag binding, plus a fail icon and a rewards layout. inflate attaches the
 * layout's views to parent and binds parent as the root. bind checks the five ids in order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.view.DrawableTextView;

public final class ViewRewardsFlagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout eventFlagContainer;

  @NonNull
  public final ImageView eventIcon;

  /**
   * Looked up by R.id.event_remaining, not by an id matching the field name.
   */
  @NonNull
  public final TextView eventRemainingText;

  @NonNull
  public final DrawableTextView failIcon;

  @NonNull
  public final LinearLayout rewardsLayout;

  private ViewRewardsFlagBinding(@NonNull View rootView,
      @NonNull ConstraintLayout eventFlagContainer, @NonNull ImageView eventIcon,
      @NonNull TextView eventRemainingText, @NonNull DrawableTextView failIcon,
      @NonNull LinearLayout rewardsLayout) {
    this.rootView = rootView;
    this.eventFlagContainer = eventFlagContainer;
    this.eventIcon = eventIcon;
    this.eventRemainingText = eventRemainingText;
    this.failIcon = failIcon;
    this.rewardsLayout = rewardsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardsFlagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check, because the non-null annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the views to parent, so the returned view is discarded and parent is
    // bound.
    inflater.inflate(R.layout.view_rewards_flag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRewardsFlagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. If rewards_layout is absent after the other four
    // are found, id equals R.id.rewards_layout when the break lands, and the message names it.
    missingId: {
      id = R.id.event_flag_container;
      ConstraintLayout eventFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventFlagContainer == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_remaining;
      TextView eventRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (eventRemainingText == null) {
        break missingId;
      }

      id = R.id.fail_icon;
      DrawableTextView failIcon = ViewBindings.findChildViewById(rootView, id);
      if (failIcon == null) {
        break missingId;
      }

      id = R.id.rewards_layout;
      LinearLayout rewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field of the new binding is
      // non-null.
      return new ViewRewardsFlagBinding(rootView, eventFlagContainer, eventIcon, eventRemainingText,
          failIcon, rewardsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
