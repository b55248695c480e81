/*
 * Holds typed references to the eight child views of the view_streamer_info layout, so callers can
 * reach them without repeated id lookups. inflate adds the layout's views directly under the given
 * parent and hands that parent to bind, so the parent itself becomes the root. bind resolves each
 * child id in a fixed order and either returns a fully populated binding or throws, so every
 * public field of a returned instance is non-null.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.SubscribeView;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class ViewStreamerInfoBinding implements ViewBinding {
  /**
   * The view passed to bind; for bindings made by inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so callers get generic View methods here but nothing widget-specific.
   */
  @NonNull
  public final View coumallClickArea;

  @NonNull
  public final View divider;

  @NonNull
  public final SubscribeView followSubscribe;

  @NonNull
  public final RoundedImageView streamerAvatar;

  @NonNull
  public final TextView streamerDescription;

  @NonNull
  public final TextView streamerName;

  @NonNull
  public final TooltipV2 subscribeTooltip;

  @NonNull
  public final TextView tvCoumallEntrance;

  private ViewStreamerInfoBinding(@NonNull View rootView, @NonNull View coumallClickArea,
      @NonNull View divider, @NonNull SubscribeView followSubscribe,
      @NonNull RoundedImageView streamerAvatar, @NonNull TextView streamerDescription,
      @NonNull TextView streamerName, @NonNull TooltipV2 subscribeTooltip,
      @NonNull TextView tvCoumallEntrance) {
    this.rootView = rootView;
    this.coumallClickArea = coumallClickArea;
    this.divider = divider;
    this.followSubscribe = followSubscribe;
    this.streamerAvatar = streamerAvatar;
    this.streamerDescription = streamerDescription;
    this.streamerName = streamerName;
    this.subscribeTooltip = subscribeTooltip;
    this.tvCoumallEntrance = tvCoumallEntrance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreamerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, which is
    // why the result is ignored and parent is bound instead.
    inflater.inflate(R.layout.view_streamer_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStreamerInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null; the return inside it runs only when
    // all eight succeed.
    missingId: {
      id = R.id.coumall_click_area;
      View coumallClickArea = ViewBindings.findChildViewById(rootView, id);
      if (coumallClickArea == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow_subscribe;
      // The found view is assigned to SubscribeView, so a different view class under
      // follow_subscribe fails with ClassCastException rather than a missing-view error.
      SubscribeView followSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (followSubscribe == null) {
        break missingId;
      }

      id = R.id.streamer_avatar;
      RoundedImageView streamerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (streamerAvatar == null) {
        break missingId;
      }

      id = R.id.streamer_description;
      TextView streamerDescription = ViewBindings.findChildViewById(rootView, id);
      if (streamerDescription == null) {
        break missingId;
      }

      id = R.id.streamer_name;
      TextView streamerName = ViewBindings.findChildViewById(rootView, id);
      if (streamerName == null) {
        break missingId;
      }

      id = R.id.subscribe_tooltip;
      TooltipV2 subscribeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTooltip == null) {
        break missingId;
      }

      id = R.id.tv_coumall_entrance;
      TextView tvCoumallEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoumallEntrance == null) {
        break missingId;
      }

      return new ViewStreamerInfoBinding(rootView, coumallClickArea, divider, followSubscribe,
          streamerAvatar, streamerDescription, streamerName, subscribeTooltip, tvCoumallEntrance);
    }
    // getResourceName gives the full package:type/entry name, so a missing divider yields a
    // message ending in :id/divider; once one view is missing, later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
