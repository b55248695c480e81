/*
 * Binds the reward info box and winner name text of a raffle reward item layout whose views are
 * added straight into a parent. inflate adds the layout's children to the given parent and then
 * hands that parent to bind, so the binding's root is the parent rather than a new view.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class RaffleRewardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageBox rewardInfo;

  @NonNull
  public final TextView winnerNameList;

  private RaffleRewardItemBinding(@NonNull View rootView, @NonNull MessageBox rewardInfo,
      @NonNull TextView winnerNameList) {
    this.rootView = rootView;
    this.rewardInfo = rewardInfo;
    this.winnerNameList = winnerNameList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RaffleRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path; id keeps the last
    // ID tried, so the message names the first missing view, e.g. reward_info if both are absent.
    missingId: {
      id = R.id.reward_info;
      MessageBox rewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfo == null) {
        break missingId;
      }

      id = R.id.winner_name_list;
      TextView winnerNameList = ViewBindings.findChildViewById(rootView, id);
      if (winnerNameList == null) {
        break missingId;
      }

      return new RaffleRewardItemBinding(rootView, rewardInfo, winnerNameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RaffleRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the annotation is not enforced; without a parent there is nothing
    // to inflate the children into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so the next line binds parent itself
    // instead of a returned view.
    inflater.inflate(R.layout.raffle_reward_item, parent);
    return RaffleRewardItemBinding.bind(parent);
  }
}
