/*
 * Binds the two TextViews of the view_room_lucky_reward_item layout, named rewardArrow and
 * rewardDesc. inflate puts the layout's views directly into the required parent and then binds
 * against that parent, so the parent becomes the root. bind throws a NullPointerException naming
 * whichever of the two IDs it cannot find first.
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

public final class ViewRoomLuckyRewardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView rewardArrow;

  @NonNull
  public final TextView rewardDesc;

  private ViewRoomLuckyRewardItemBinding(@NonNull View rootView, @NonNull TextView rewardArrow,
      @NonNull TextView rewardDesc) {
    this.rootView = rootView;
    this.rewardArrow = rewardArrow;
    this.rewardDesc = rewardDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomLuckyRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime check backs up the NonNull annotation, since the views must be inflated into an
    // existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches straight to parent, and the returned view is not kept.
    inflater.inflate(R.layout.view_room_lucky_reward_item, parent);
    // Binding against parent means getRoot will return the caller's container, not a view from the
    // reward layout.
    return bind(parent);
  }

  @NonNull
  public static ViewRoomLuckyRewardItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.reward_arrow;
      TextView rewardArrow = ViewBindings.findChildViewById(rootView, id);
      if (rewardArrow == null) {
        break missingId;
      }

      id = R.id.reward_desc;
      TextView rewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc == null) {
        break missingId;
      }

      // Both lookups succeeded, so the binding is built around the uncast root.
      return new ViewRoomLuckyRewardItemBinding(rootView, rewardArrow, rewardDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
