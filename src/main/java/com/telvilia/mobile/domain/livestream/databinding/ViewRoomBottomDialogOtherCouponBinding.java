/*
 * Binds the other-coupon dialog layout, which has the same five children as the normal-coupon one:
 * announcement header, icon, title, list header and RecyclerView, under a ConstraintLayout root.
 * Views flow either from inflate, which builds the layout detached, adds it to parent only if
 * asked and then binds, or from bind called on an existing root. bind stops at the first child it
 * cannot find and throws a NullPointerException carrying that ID's resource name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewRoomBottomDialogOtherCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout announceHeader;

  @NonNull
  public final ImageView announceIcon;

  @NonNull
  public final TextView announceTitle;

  @NonNull
  public final LinearLayout dialogListHeader;

  @NonNull
  public final RecyclerView playerDialogListRv;

  /**
   * Private constructor, reachable only from bind once every child reference is known to be
   * non-null.
   */
  private ViewRoomBottomDialogOtherCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout announceHeader, @NonNull ImageView announceIcon,
      @NonNull TextView announceTitle, @NonNull LinearLayout dialogListHeader,
      @NonNull RecyclerView playerDialogListRv) {
    this.rootView = rootView;
    this.announceHeader = announceHeader;
    this.announceIcon = announceIcon;
    this.announceTitle = announceTitle;
    this.dialogListHeader = dialogListHeader;
    this.playerDialogListRv = playerDialogListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBottomDialogOtherCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's own top view rather than parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.view_room_bottom_dialog_other_coupon, parent, false);
    // The attach step is separate from inflation, and parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBottomDialogOtherCouponBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The lookup order decides which ID is reported. With both announce_icon and
    // player_dialog_list_rv missing, only announce_icon is named, because the block exits there.
    missingId: {
      id = R.id.announce_header;
      LinearLayout announceHeader = ViewBindings.findChildViewById(rootView, id);
      if (announceHeader == null) {
        break missingId;
      }

      id = R.id.announce_icon;
      ImageView announceIcon = ViewBindings.findChildViewById(rootView, id);
      if (announceIcon == null) {
        break missingId;
      }

      id = R.id.announce_title;
      TextView announceTitle = ViewBindings.findChildViewById(rootView, id);
      if (announceTitle == null) {
        break missingId;
      }

      id = R.id.dialog_list_header;
      LinearLayout dialogListHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogListHeader == null) {
        break missingId;
      }

      id = R.id.player_dialog_list_rv;
      RecyclerView playerDialogListRv = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListRv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens last, so a wrong root type is only noticed
      // when every child exists.
      return new ViewRoomBottomDialogOtherCouponBinding((ConstraintLayout) rootView, announceHeader,
          announceIcon, announceTitle, dialogListHeader, playerDialogListRv);
    }
    // Converts the failing numeric ID to its resource name, so the exception text shows a readable
    // ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
