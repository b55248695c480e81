/*
 * Binds a reward row whose LinearLayout root holds an icon, a title and a description. inflate
 * creates the row detached, optionally adds it to the parent, then calls bind, which checks
 * iv_reward_icon, tv_reward_desc and tv_reward_title in that order and throws a
 * NullPointerException naming the first missing one.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class RaffleRewardItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRewardIcon;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvRewardTitle;

  private RaffleRewardItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRewardIcon, @NonNull TextView tvRewardDesc,
      @NonNull TextView tvRewardTitle) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleRewardItemNewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path after the block names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_reward_icon;
      AppCompatImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all three children were found.
      return new RaffleRewardItemNewBinding((LinearLayout) rootView, ivRewardIcon, tvRewardDesc,
          tvRewardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RaffleRewardItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs, and uses
    // parent only for layout params.
    View root = inflater.inflate(R.layout.raffle_reward_item_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return RaffleRewardItemNewBinding.bind(root);
  }
}
