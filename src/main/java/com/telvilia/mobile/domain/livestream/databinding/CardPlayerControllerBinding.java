/*
 * View binding for card_player_controller whose layout is inflated directly into a caller-supplied
 * parent, which then serves as the binding's root. bind checks four child IDs in order, learn-more
 * text, mute button, play button, duration text, and throws for the first one absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

/**
 * A view binding for the layout file named {@code card_player_controller.xml}.
 */
public final class CardPlayerControllerBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever parent or view was passed in, not a view created by
   * this layout.
   */
  private final View rootView;

  public final TextView btnLearnMore;

  public final ImageButton ibMuteState;

  public final ImageButton ibPlayButton;

  public final TextView tvDuration;

  private CardPlayerControllerBinding(View rootView, TextView btnLearnMore, ImageButton ibMuteState,
      ImageButton ibPlayButton, TextView tvDuration) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.ibMuteState = ibMuteState;
    this.ibPlayButton = ibPlayButton;
    this.tvDuration = tvDuration;
  }

  /**
   * Returns the root of the inflated hierarchy.
   *
   * @return The inflated root view.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  public static CardPlayerControllerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Parent is mandatory since the layout's views go into it and it becomes the root; null fails
    // here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // immediately.
    inflater.inflate(R.layout.card_player_controller, parent);
    // Binding parent rather than a new view means every lookup runs over parent's children.
    return bind(parent);
  }

  public static CardPlayerControllerBinding bind(View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_learn_more;
      TextView btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.ib_mute_state;
      ImageButton ibMuteState = ViewBindings.findChildViewById(rootView, id);
      if (ibMuteState == null) {
        break missingId;
      }

      id = R.id.ib_play_button;
      ImageButton ibPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayButton == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new CardPlayerControllerBinding(rootView, btnLearnMore, ibMuteState, ibPlayButton,
          tvDuration);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
