/*
 * Binds the empty-state layout, a LinearLayout root holding an image and a text. inflate builds
 * the layout detached, attaches it to parent only when asked, and then hands its root to bind.
 * bind looks up both children and throws a NullPointerException that names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewRoomBottomDialogEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playerDialogEmptyImg;

  @NonNull
  public final TextView playerDialogEmptyText;

  private ViewRoomBottomDialogEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playerDialogEmptyImg, @NonNull TextView playerDialogEmptyText) {
    this.rootView = rootView;
    this.playerDialogEmptyImg = playerDialogEmptyImg;
    this.playerDialogEmptyText = playerDialogEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBottomDialogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout's own root rather than parent, which is
    // the view bind needs. parent is still passed so that the root's layout params are resolved
    // against it, and attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.view_room_bottom_dialog_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBottomDialogEmptyBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // If the image is missing, id stays at R.id.player_dialog_empty_img and the text is never
    // looked up.
    missingId: {
      id = R.id.player_dialog_empty_img;
      ImageView playerDialogEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogEmptyImg == null) {
        break missingId;
      }

      id = R.id.player_dialog_empty_text;
      TextView playerDialogEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogEmptyText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewRoomBottomDialogEmptyBinding((LinearLayout) rootView, playerDialogEmptyImg,
          playerDialogEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
